/*
 * Lists today's incoming payments, one row per TodayIncomeData, showing the amount, the payment
 * order number, the time and a Chinese label for the payment type. The list is held by reference
 * and can be replaced through the void method named after the class, which also redraws.
 */
package com.talnemex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.javabean.TodayIncomeData;

import java.util.ArrayList;

/**
 * 今天收益适配器
 */
public class TodayIncomeAdapter extends BaseAdapter {
    private Activity context;
    private ViewHolder holder;
    private ArrayList<TodayIncomeData> todayIncomeDataList=new ArrayList<TodayIncomeData>();
    public TodayIncomeAdapter(Activity context,ArrayList<TodayIncomeData> todayIncomeDataList){
        this.context=context;
        this.todayIncomeDataList=todayIncomeDataList;
    }

    /**
     * A plain method despite its name: it swaps in a new backing list and calls
     * notifyDataSetChanged so the rows redraw.
     */
    public void TodayIncomeAdapter(ArrayList<TodayIncomeData> todayIncomeDataList){
        this.todayIncomeDataList=todayIncomeDataList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return todayIncomeDataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index, not the payment record; read todayIncomeDataList to get the entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Inflates a row only when there is none to recycle, and caches its four text views in the
        // tag.
        if (view==null){
            holder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.item_today_income_adapter,null);
            holder.tv_income_money= (TextView) view.findViewById(R.id.tv_income_money);
            holder.tv_income_type= (TextView) view.findViewById(R.id.tv_income_type);
            holder.tv_income_card= (TextView) view.findViewById(R.id.tv_income_card);
            holder.tv_income_time= (TextView) view.findViewById(R.id.tv_income_time);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }
        TodayIncomeData todayIncomeData=todayIncomeDataList.get(position);
        // Example: a pay_money of "12.50" is shown as "+12.50元"; the value is shown as given, with
        // no formatting.
        holder.tv_income_money.setText("+"+todayIncomeData.getPay_money()+"元");//金额
        holder.tv_income_card.setText(todayIncomeData.getOut_trade_no());//支付单号
        holder.tv_income_time.setText(todayIncomeData.getPay_time());//支付时间
        // Matching is case-sensitive, and "TRANSFER" is all caps. Other types show an empty
        // label.
        if (todayIncomeData.getPay_type().equals("Topup")){
            holder.tv_income_type.setText("充值");
        }else if (todayIncomeData.getPay_type().equals("Service")){
            holder.tv_income_type.setText("服务单收款");
        }else if (todayIncomeData.getPay_type().equals("Backspace")){
            holder.tv_income_type.setText("退款");
        }else if (todayIncomeData.getPay_type().equals("TRANSFER")){
            holder.tv_income_type.setText("转账");
        }else if (todayIncomeData.getPay_type().equals("Profit")){
            holder.tv_income_type.setText("分销收益兑现");
        }else {
            // The label has to be cleared here because the row may be recycled and would otherwise
            // keep the previous payment's type.
            holder.tv_income_type.setText("");
        }
        return view;
    }

    class ViewHolder{
     private TextView tv_income_money,tv_income_type,tv_income_card,tv_income_time;
    }

}
