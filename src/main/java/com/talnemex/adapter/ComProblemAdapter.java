/*
 * Backs a list of question rows built from ComProblemData. Each row shows a title and a
 * collapsible content section with an up or down arrow. The expanded state is stored by position
 * in a SparseBooleanArray: getView applies it on each bind, so recycled rows show their own state,
 * and a tap on a row flips the section and records the new state. getItem and getItemId both
 * return the position.
 */
package com.talnemex.adapter;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.javabean.ComProblemData;

import java.util.ArrayList;

public class ComProblemAdapter extends BaseAdapter {
    private Activity context;
    /**
     * The constructor replaces this initializer with the caller's list, which must be non-null
     * because getCount calls size on it.
     */
    private ArrayList<ComProblemData> comProblemList = new ArrayList<>();
    /**
     * SparseBooleanArray.get returns false for a position never stored, so every row starts
     * collapsed. Keys are positions, so if the list changes order, the stored state stays with the
     * position and not with the item.
     */
    private SparseBooleanArray expandedPositions = new SparseBooleanArray();

    public ComProblemAdapter(Activity context, ArrayList<ComProblemData> comProblemList) {
        this.context = context;
        this.comProblemList = comProblemList;
    }

    @Override
    public int getCount() {
        return comProblemList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the ComProblemData at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        View layout;
        // A new row is inflated only when there is no view to reuse, and its ViewHolder is kept in
        // the view tag so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            layout = LayoutInflater.from(context).inflate(R.layout.item_comproblem_adapter, null);
            holder.tv_problem_title = (TextView) layout.findViewById(R.id.tv_problem_title);
            holder.tv_problem_content = (TextView) layout.findViewById(R.id.tv_problem_content);
            holder.rl_problem_list = (RelativeLayout) layout.findViewById(R.id.rl_problem_list);
            holder.img_problem = (ImageView) layout.findViewById(R.id.img_problem);
            layout.setTag(holder);
        } else {
            layout = convertView;
            holder = (ViewHolder) layout.getTag();
        }

        ComProblemData comProblemData = comProblemList.get(position);
        holder.tv_problem_title.setText(comProblemData.getTitle());
        holder.tv_problem_content.setText(comProblemData.getContent());
        // Both branches set visibility and icon, because a recycled view may still show the
        // previous row's state.
        if (expandedPositions.get(position)) {
            holder.rl_problem_list.setVisibility(View.VISIBLE);
            holder.img_problem.setImageResource(R.drawable.btn_up_hide);
        } else {
            holder.rl_problem_list.setVisibility(View.GONE);
            holder.img_problem.setImageResource(R.drawable.hoemenu_arrow_down);
        }


        // The listener is set again on every bind so that it acts on this row's holder. The
        // expanded state is kept per position in expandedPositions and applied on every bind.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the current visibility to decide the toggle. It matches expandedPositions
                // because the bind above applied the stored state.
                if (holder.rl_problem_list.getVisibility() == View.VISIBLE) {
                    holder.rl_problem_list.setVisibility(View.GONE);
                    holder.img_problem.setImageResource(R.drawable.hoemenu_arrow_down);
                    expandedPositions.put(position, false);
                } else {
                    holder.rl_problem_list.setVisibility(View.VISIBLE);
                    holder.img_problem.setImageResource(R.drawable.btn_up_hide);
                    expandedPositions.put(position, true);
                }
            }
        });

        return layout;
    }

    class ViewHolder {
        private TextView tv_problem_title;
        private TextView tv_problem_content;
        private RelativeLayout rl_problem_list;
        private ImageView img_problem;
    }
}
