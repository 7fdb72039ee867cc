/*
 * Shows team members in a RecyclerView, one OneTeamData per row. Each row shows a masked nickname,
 * the creation date from ConstantsUtils.getStrTime, the phone number passed through getXingPhone
 * and a square avatar loaded from a fixed host. Every bind attaches click and long-click handlers
 * that forward to the OnItemClickListener, but only if one is set at that moment. Call
 * setOnItemClickListener before rows are bound, or rebind the rows, for clicks to reach it. The
 * adapter holds the caller's list reference, so the caller owns the data.
 */
package com.talnemex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.javabean.OneTeamData;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.ImgLoadUtils;

import java.util.ArrayList;

public class RecyclerOneTeamViewAdapter extends RecyclerView.Adapter<RecyclerOneTeamViewAdapter.ViewHolder> {

    /**
     * Replaced in the constructor by the caller's list, so the empty default list is used only
     * until the constructor runs.
     */
    private ArrayList<OneTeamData> oneTeamDataList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public RecyclerOneTeamViewAdapter(Context context, ArrayList<OneTeamData> oneTeamDataList) {
        this.oneTeamDataList = oneTeamDataList;
        this.mContext = context;
        // Builds the inflater once from the context, and onCreateViewHolder reuses it for every
        // row.
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * 创建监听
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Takes effect only for rows bound after this call, because setOnListtener reads the field
        // during onBindViewHolder.
        this.mOnItemClickListener = listener;
    }

    //创建新View，被LayoutManager所用
    @Override
    public RecyclerOneTeamViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false applies the RecyclerView's layout params and
        // leaves attaching the row to the RecyclerView.
        View v = mLayoutInflater.inflate(R.layout.item_oneteam_adapter, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(RecyclerOneTeamViewAdapter.ViewHolder viewHolder, int position) {
        OneTeamData oneTeamData = oneTeamDataList.get(position);
        // Masks the first character of the nickname. For example, "abc" becomes "bc" after
        // substring(1) and is shown as "*bc". A one-character name shows only "*". A null or empty
        // nickname clears the field.
        if (oneTeamData.getNickname() != null && !oneTeamData.getNickname().isEmpty()) {
            String nickname = oneTeamData.getNickname();
            nickname = nickname.substring(1,nickname.length());
            viewHolder.tv_oneteam_name.setText("*" + nickname);
        } else {
            viewHolder.tv_oneteam_name.setText("");
        }
        // Each field is cleared when its value is null, because holders are recycled and would
        // otherwise still show the previous row's text.
        if (oneTeamData.getCreate_time() != null) {
            viewHolder.tv_oneteam_data.setText(ConstantsUtils.getStrTime(oneTeamData.getCreate_time()));
        } else {
            viewHolder.tv_oneteam_data.setText("");
        }
        if (oneTeamData.getTel() != null) {
            viewHolder.tv_oneteam_tel.setText(ConstantsUtils.getXingPhone(oneTeamData.getTel()));
        } else {
            viewHolder.tv_oneteam_tel.setText("");
        }
        //图片
        if (oneTeamData.getImgpath() != null) {
            // The avatar URL is the fixed host prefix joined to the relative imgpath.
            ImgLoadUtils.displaySquareImg(viewHolder.img_oneteam_head,"http://server.example/" + oneTeamData.getImgpath());
        } else {
            // Clears the image so a recycled holder does not keep the last member's avatar.
            viewHolder.img_oneteam_head.setImageDrawable(null);
        }
        // Handlers are set again on every bind, replacing the ones from the holder's earlier
        // position.
        setOnListtener(viewHolder);
    }

    @Override
    public int getItemCount() {
        return oneTeamDataList.size();
    }

    /**
     * Looks up the four child views once, when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_oneteam_name, tv_oneteam_data, tv_oneteam_tel;
        ImageView img_oneteam_head;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_oneteam_name = (TextView) itemView.findViewById(R.id.tv_oneteam_name);
            tv_oneteam_tel = (TextView) itemView.findViewById(R.id.tv_oneteam_tel);
            tv_oneteam_data = (TextView) itemView.findViewById(R.id.tv_oneteam_data);
            img_oneteam_head = (ImageView) itemView.findViewById(R.id.img_oneteam_head);
        }
    }

    protected void setOnListtener(RecyclerView.ViewHolder holder) {
        //判断是否设置了监听器
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not saved at bind time, so it
                    // gives the row's index at that moment.
                    int position = holder.getPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so the normal click handler does not
                    // also fire.
                    return true;
                }
            });
        }
    }

    /**
     * 添加Item的事件
     */
    public interface OnItemClickListener {
        /**
         * Both methods receive the row's itemView and its position at the time of the event.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
