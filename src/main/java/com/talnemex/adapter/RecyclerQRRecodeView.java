/*
 * Shows QR-code payment records in a RecyclerView, one QRRecodeBean per row. Each row shows the
 * user name followed by "-转账", the amount with a "+" sign in a single fixed color, and the add
 * time formatted by ConstantsUtils.getStrTimeHour. The status view is always hidden. Rows use the
 * item_jiaoyi_adapter layout, the same one RecyclerViewAdapter uses. Click handlers that forward
 * to OnItemClickListener are attached on each bind, and only when a listener is already set.
 */
package com.talnemex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.javabean.QRRecodeBean;
import com.talnemex.utils.ConstantsUtils;

import java.util.ArrayList;

public class RecyclerQRRecodeView extends RecyclerView.Adapter<RecyclerQRRecodeView.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor, so the adapter reads the caller's data
     * directly.
     */
    private ArrayList<QRRecodeBean> transactionDataList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public RecyclerQRRecodeView(Context context, ArrayList<QRRecodeBean> transactionDataList) {
        this.transactionDataList = transactionDataList;
        this.mContext = context;
        // Creates the inflater once for all rows.
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * 创建监听
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Reaches only rows bound after this call, because the check happens in onBindViewHolder.
        this.mOnItemClickListener = listener;
    }

    //创建新View，被LayoutManager所用
    @Override
    public RecyclerQRRecodeView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Logs a fixed message each time a new holder is created, not each time one is bound.
        Log.i("TAG", "Hellow");
        // Inflated with the parent and attachToRoot false so the RecyclerView supplies layout
        // params and does the attaching itself.
        View v = mLayoutInflater.inflate(R.layout.item_jiaoyi_adapter, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(RecyclerQRRecodeView.ViewHolder viewHolder, int position) {
        QRRecodeBean transactionData = transactionDataList.get(position);

        viewHolder.tv_jiaoyi_type.setText(transactionData.getUserName()+ "-转账");
        //设置价格
        viewHolder.tv_jiaoyi_money.setText("+"+transactionData.getPayMoney());
        // The text color is set again on every bind, because a recycled holder may come from
        // another adapter's color setting only if views are shared, and this keeps every row the
        // same.
        viewHolder.tv_jiaoyi_money.setTextColor(Color.parseColor("#ed2a2a"));
        // This layout has a status view, but these records never show it, so it is hidden on every
        // bind.
        viewHolder.tv_jiaoyi_status.setVisibility(View.GONE);
        // addTime is turned into a String with String.valueOf before formatting, because
        // getStrTimeHour takes a String.
        viewHolder.tv_jiaoyi_time.setText(ConstantsUtils.getStrTimeHour(String.valueOf(transactionData.getAddTime())));
        // Handlers are set again on each bind, replacing the holder's earlier ones.
        setOnListtener(viewHolder);
    }

    @Override
    public int getItemCount() {
        return transactionDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_jiaoyi_money, tv_jiaoyi_time, tv_jiaoyi_type, tv_jiaoyi_status;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_jiaoyi_money = (TextView) itemView.findViewById(R.id.tv_jiaoyi_money);
            tv_jiaoyi_time = (TextView) itemView.findViewById(R.id.tv_jiaoyi_time);
            tv_jiaoyi_type = (TextView) itemView.findViewById(R.id.tv_jiaoyi_type);
            tv_jiaoyi_status = (TextView) itemView.findViewById(R.id.tv_jiaoyi_status);
        }
    }

    protected void setOnListtener(RecyclerView.ViewHolder holder) {
        //判断是否设置了监听器
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reads the holder's position when the click happens, so the index matches the
                    // row's current place.
                    int position = holder.getPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true marks the long press as handled, so no ordinary click follows
                    // it.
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
         * Receives the tapped row's itemView and its position at click time.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
