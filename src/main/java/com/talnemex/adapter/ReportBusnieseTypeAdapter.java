/*
 * Lists report reasons from ReportOrderType, one per row, showing each item's datavalue. Tapping a
 * row while the activity's type frame (fl_report_busniese_type) is visible hides that frame and
 * copies the row's text into the activity's reason field (et_report_busniese_reson). Because of
 * this, the hosting activity's layout must contain both views.
 */
package com.talnemex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.javabean.ReportOrderType;

import java.util.ArrayList;

/**
 * Desc：举报商家类型列表
 */
public class ReportBusnieseTypeAdapter extends BaseAdapter {

    /**
     * Inflates rows, and its findViewById locates the frame and the reason field that the click
     * handler changes.
     */
    private Activity context;

    //举报类型集合
    private ArrayList<ReportOrderType> reportOrderTypeList = new ArrayList<ReportOrderType>();

    public ReportBusnieseTypeAdapter(Activity context, ArrayList<ReportOrderType> reportOrderTypeList) {
        this.context = context;
        this.reportOrderTypeList = reportOrderTypeList;
    }

    @Override
    public int getCount() {
        return reportOrderTypeList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index rather than the ReportOrderType, so getItem callers receive an
        // Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the layout's root layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_order_type_adapter, null);
            viewHolder.tv_report_order_type = (TextView) convertView.findViewById(R.id.tv_report_order_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ReportOrderType reportOrderType = reportOrderTypeList.get(position);
        viewHolder.tv_report_order_type.setText(reportOrderType.getDatavalue());
        // Both views are looked up again in the activity on every getView. If the activity's
        // layout lacks them, these calls give null, and the tap handler fails.
        final EditText et_report_busniese_reson = (EditText) context.findViewById(R.id.et_report_busniese_reson);
        final FrameLayout fl_report_busniese_type = (FrameLayout) context.findViewById(R.id.fl_report_busniese_type);
        // A final copy lets the anonymous listener use the holder.
        final ViewHolder finalHolder = viewHolder;
        // A new listener is set on every getView, replacing the one left from the reused view's
        // earlier position, so a tap acts on the row shown now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored unless the type frame is visible, so a second tap after the
                // frame closes does nothing.
                if(fl_report_busniese_type.getVisibility() == View.VISIBLE){
                    fl_report_busniese_type.setVisibility(View.GONE);
                    // The text is taken from the row's TextView, so the reason field gets exactly
                    // the label shown.
                    et_report_busniese_reson.setText(finalHolder.tv_report_order_type.getText().toString());
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView tv_report_order_type;
    }

}
