/*
 * Shows a list of promotion earnings records, one row per BrokerageListDetailData, in a list
 * backed by BaseAdapter. Each row shows the pay time formatted by ConstantsUtils.getStrTimeHour,
 * the promoted phone number and the paid amount with a "+" sign. Row views are reused through a
 * ViewHolder kept in the view's tag. The adapter keeps the caller's list itself, so it reads
 * whatever that list holds at the time a row is drawn.
 */
package com.talnemex.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.activity.menu.userwallet.IncomeRecordActivity;
import com.talnemex.javabean.BrokerageListDetailData;
import com.talnemex.utils.ConstantsUtils;

import java.util.ArrayList;

/**
 * Desc：推广记录Adapter
 */

public class PromoteRecordAdapter extends BaseAdapter {

    /**
     * Used only as the source of the LayoutInflater in getView.
     */
    private IncomeRecordActivity context;

    //推广记录集合
    private ArrayList<BrokerageListDetailData> brokerageList = new ArrayList<BrokerageListDetailData>();

    /**
     * Stores the caller's list reference, not a copy, so later edits to that list show up once the
     * list view redraws.
     */
    public PromoteRecordAdapter(IncomeRecordActivity context,ArrayList<BrokerageListDetailData> brokerageList) {
        this.context = context;
        this.brokerageList = brokerageList;
    }

    @Override
    public int getCount() {
        return brokerageList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the record, so any caller of getItem receives an Integer
        // position.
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
            // The layout is inflated with a null parent, so layout parameters declared on its root
            // element are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_promote_record_adapter, null);
            viewHolder.tv_prorecord_time = (TextView) convertView.findViewById(R.id.tv_prorecord_time);
            viewHolder.tv_prorecord_tel = (TextView) convertView.findViewById(R.id.tv_prorecord_tel);
            viewHolder.tv_prorecord_money = (TextView) convertView.findViewById(R.id.tv_prorecord_money);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Assumes position is below brokerageList.size(), which holds because getCount reports
        // that size.
        BrokerageListDetailData brokerageListDetailData = brokerageList.get(position);

        viewHolder.tv_prorecord_time.setText(ConstantsUtils.getStrTimeHour(brokerageListDetailData.getPayTime()));

        // Writes the raw phone number to the log at error level each time a row is bound.
        Log.e("tellll", "tell :" + brokerageListDetailData.getTel());
        // The phone line shows a number only when one is present, with getXingPhone applied to it
        // first; otherwise it is cleared.
        if (brokerageListDetailData.getTel() != null) {
            viewHolder.tv_prorecord_tel.setText("成功推广-" + ConstantsUtils.getXingPhone(brokerageListDetailData.getTel()));
        } else {
            viewHolder.tv_prorecord_tel.setText("");
        }

        // The amount is appended exactly as getPayMoney returns it, with no rounding or number
        // formatting.
        viewHolder.tv_prorecord_money.setText("+" + brokerageListDetailData.getPayMoney());

        return convertView;
    }

    /**
     * Caches the three TextViews so a reused row skips the findViewById lookups.
     */
    class ViewHolder {
        private TextView tv_prorecord_time, tv_prorecord_tel, tv_prorecord_money;
    }

}
