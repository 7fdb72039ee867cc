/*
 * Shows wallet transactions in a RecyclerView, one TransactionData per row. pay_type chooses the
 * label, the sign and the amount color. For "Service", orderType and pay_people also decide
 * whether the row is a purchase or service order and whether it counts as outgoing for the buyer
 * or incoming for the seller. The buyer side of a purchase adds pay_fee to money and rounds the
 * sum to two places. audit_status is then turned into status text, but the status view is made
 * visible only for "withdraw". Click and long-click handlers forward to OnItemClickListener when a
 * listener has been set before binding.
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
import com.talnemex.javabean.TransactionData;
import com.talnemex.utils.ConstantsUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so the adapter always reads the
     * caller's data.
     */
    private ArrayList<TransactionData> transactionDataList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public RecyclerViewAdapter(Context context, ArrayList<TransactionData> transactionDataList) {
        this.transactionDataList = transactionDataList;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * 创建监听
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //创建新View，被LayoutManager所用
    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Logs a fixed message for every new holder.
        Log.i("TAG", "Hellow");
        // Uses the item_jiaoyi_adapter row layout, which RecyclerQRRecodeView also uses. The
        // parent is passed with attachToRoot false so the RecyclerView attaches the row.
        View v = mLayoutInflater.inflate(R.layout.item_jiaoyi_adapter, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(RecyclerViewAdapter.ViewHolder viewHolder, int position) {
        TransactionData transactionData = transactionDataList.get(position);

        // The time is set first, the same way for every pay_type.
        viewHolder.tv_jiaoyi_time.setText(ConstantsUtils.getStrTimeHour(transactionData.getPay_time()));

        // The checks call equals on getPay_type(), and in some branches on orderType, pay_people
        // and audit_status, so those values must not be null. The matches are case-sensitive:
        // "Service", "Topup", "Backspace", "withdraw", "Goods", "TRANSFER" and "Profit" have to
        // match exactly.
        if (transactionData.getPay_type().equals("Service")) {


            // Only the orderType "purchase" gives a purchase order. Any other orderType is handled
            // as a service order in the else branch.
            if (transactionData.getOrderType().equals("purchase")) {
                if (transactionData.getPay_people().equals("buy")) {


                    // On the buyer side the label uses the seller's name, and the amount shown is
                    // money plus pay_fee.
                    viewHolder.tv_jiaoyi_type.setText(transactionData.getSellerName() + "-采购订单");
                    BigDecimal b;
                    // When both values are null the total is 0, which displays as "-0.0". When
                    // only one is null the other is used alone, and the "+ 0" leaves it unchanged.
                    // A non-numeric string makes parseDouble throw NumberFormatException.
                    if(transactionData.getMoney() == null && transactionData.getPay_fee() == null){
                        b = new BigDecimal(0);
                    }else if(transactionData.getMoney() == null){
                        b = new BigDecimal(Double.parseDouble(transactionData.getPay_fee()) + 0);
                    }else if(transactionData.getPay_fee() == null){
                        b = new BigDecimal(Double.parseDouble(transactionData.getMoney()) + 0);
                    }else{
                        //两个Double类型的数相加
                        b = new BigDecimal(Double.parseDouble(transactionData.getMoney()) + Double.parseDouble(transactionData.getPay_fee()));
                    }
                    //把相加的值保留2位小数
                    double realMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    viewHolder.tv_jiaoyi_money.setText("-"+realMoney);
                    // Buyer-side (outgoing) rows use one color. Seller-side (incoming) rows use
                    // another.
                    viewHolder.tv_jiaoyi_money.setTextColor(Color.parseColor("#18cc6e"));
                } else if (transactionData.getPay_people().equals("seller")) {
                    // The seller side shows money without pay_fee, and its label uses the buyer's
                    // nickname.
                    viewHolder.tv_jiaoyi_money.setText("+" + transactionData.getMoney());
                    viewHolder.tv_jiaoyi_type.setText(transactionData.getNickname() + "-采购订单");
                    viewHolder.tv_jiaoyi_money.setTextColor(Color.parseColor("#ed2a2a"));
                }


            } else {

                // Service orders show money alone for both sides, with no fee added.
                if (transactionData.getPay_people().equals("buy")) {
                    viewHolder.tv_jiaoyi_money.setText("-" + transactionData.getMoney());
                    viewHolder.tv_jiaoyi_type.setText(transactionData.getSellerName() + "-服务单");
                    viewHolder.tv_jiaoyi_money.setTextColor(Color.parseColor("#18cc6e"));
                } else if (transactionData.getPay_people().equals("seller")) {
                    viewHolder.tv_jiaoyi_money.setText("+" + transactionData.getMoney());
                    viewHolder.tv_jiaoyi_type.setText(transactionData.getNickname() + "-服务单");
                    viewHolder.tv_jiaoyi_money.setTextColor(Color.parseColor("#ed2a2a"));
                }
            }
            // Hides the status view for every Service row, whichever branch ran above.
            viewHolder.tv_jiaoyi_status.setVisibility(View.GONE);

        } else if (transactionData.getPay_type().equals("Topup")) {
            // Top-ups are shown as incoming.
            viewHolder.tv_jiaoyi_type.setText("充值");
            viewHolder.tv_jiaoyi_money.setText("+" + transactionData.getMoney());
            viewHolder.tv_jiaoyi_money.setTextColor(Color.parseColor("#ed2a2a"));
            viewHolder.tv_jiaoyi_status.setVisibility(View.GONE);
        } else if (transactionData.getPay_type().equals("Backspace")) {
            // Refunds from failed withdrawals are shown as incoming, using the same color that
            // withdrawals use.
            viewHolder.tv_jiaoyi_type.setText("提现失败-退款");
            viewHolder.tv_jiaoyi_money.setText("+" + transactionData.getMoney());
            viewHolder.tv_jiaoyi_money.setTextColor(Color.parseColor("#00b000"));
            viewHolder.tv_jiaoyi_status.setVisibility(View.GONE);
        } else if (transactionData.getPay_type().equals("withdraw")) {
            // This is the only branch that makes the status view visible, so audit text shows only
            // on withdrawal rows.
            viewHolder.tv_jiaoyi_status.setVisibility(View.VISIBLE);
            viewHolder.tv_jiaoyi_type.setText("提现");
            viewHolder.tv_jiaoyi_money.setText("-" + transactionData.getMoney());
            viewHolder.tv_jiaoyi_money.setTextColor(Color.parseColor("#00b000"));
        } else if (transactionData.getPay_type().equals("Goods")) {
            viewHolder.tv_jiaoyi_status.setVisibility(View.GONE);
            viewHolder.tv_jiaoyi_type.setText("商品收款");
            viewHolder.tv_jiaoyi_money.setText("+" + transactionData.getMoney());
            viewHolder.tv_jiaoyi_money.setTextColor(Color.parseColor("#ed2a2a"));
        } else if (transactionData.getPay_type().equals("TRANSFER")) {
            viewHolder.tv_jiaoyi_type.setText(transactionData.getNickname() + "-转账");
            // For transfers, pay_people sets only the sign, and both directions share one color. A
            // pay_people that is neither "buy" nor "seller" leaves the amount text as it was.
            if (transactionData.getPay_people().equals("buy")) {
                viewHolder.tv_jiaoyi_money.setText("-" + transactionData.getMoney());
            } else if (transactionData.getPay_people().equals("seller")) {
                viewHolder.tv_jiaoyi_money.setText("+" + transactionData.getMoney());
            }
            viewHolder.tv_jiaoyi_money.setTextColor(Color.parseColor("#ed2a2a"));
            viewHolder.tv_jiaoyi_status.setVisibility(View.GONE);
        }else if (transactionData.getPay_type().equals("Profit")){
            // Profit payouts are shown as incoming.
            viewHolder.tv_jiaoyi_type.setText("分销收入兑现");
            viewHolder.tv_jiaoyi_money.setText("+" + transactionData.getMoney());
            viewHolder.tv_jiaoyi_money.setTextColor(Color.parseColor("#ed2a2a"));
            viewHolder.tv_jiaoyi_status.setVisibility(View.GONE);
        }

        // audit_status is mapped for every row, even when the status view is hidden. Codes "0" to
        // "4" each set a label, and any other code leaves the text unchanged.
        if(transactionData.getAudit_status().equals("0")){
            viewHolder.tv_jiaoyi_status.setText("待审核");
        }else if(transactionData.getAudit_status().equals("1")){
            viewHolder.tv_jiaoyi_status.setText("审核成功");
        }else if(transactionData.getAudit_status().equals("2")){
            viewHolder.tv_jiaoyi_status.setText("审核失败");
        }else if (transactionData.getAudit_status().equals("3")){
            viewHolder.tv_jiaoyi_status.setText("已汇款");
        }else if (transactionData.getAudit_status().equals("4")){
            viewHolder.tv_jiaoyi_status.setText("汇款失败");
        }


        // Handlers are attached again on each bind, replacing the holder's earlier ones.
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
                    // The position is read at click time, so it gives the row's current index.
                    int position = holder.getPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so no click follows it.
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
         * Receives the tapped row's itemView and its position at the time of the event.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
