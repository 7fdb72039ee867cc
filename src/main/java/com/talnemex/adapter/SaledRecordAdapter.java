/*
 * Shows one row per sale record with the buyer's store name and round avatar, the formatted time,
 * the total in yuan, a colored payment status and the first one or two goods lines. Tapping a row
 * posts the record's id and the stored user id to the purchase-detail endpoint while a progress
 * dialog shows. On a response code of 1 the data string is parsed into SalesRecordDetailData and
 * handed to the detail activity; any other code shows the response's "mem" text as a toast through
 * the host activity. The dialog is cancelled in the request's finish callback.
 */
package com.talnemex.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.activity.menu.SaledRecordActivity;
import com.talnemex.activity.menu.SaledRecordDetailActivity;
import com.talnemex.javabean.ListData;
import com.talnemex.javabean.SaledRecordListData;
import com.talnemex.javabean.SalesRecordDetailData;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.ImgLoadUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SaledRecordAdapter extends BaseAdapter {

    private ArrayList<SaledRecordListData> saledRecordListDataList = new ArrayList<SaledRecordListData>();
    /**
     * Typed as SaledRecordActivity rather than a plain Activity because the request callback calls
     * its showToast method.
     */
    private SaledRecordActivity context;

    public SaledRecordAdapter(SaledRecordActivity context, ArrayList<SaledRecordListData> saledRecordListDataList) {
        super();
        this.context = context;
        this.saledRecordListDataList = saledRecordListDataList;
    }

    @Override
    public int getCount() {
        return saledRecordListDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the SaledRecordListData, so getItem is no way to read a
        // record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_saled_record_adapter, null);
            holder.tv_shop_name = (TextView) convertView.findViewById(R.id.tv_shop_name);
            holder.tv_saled_time = (TextView) convertView.findViewById(R.id.tv_saled_time);
            holder.tv_saled_status = (TextView) convertView.findViewById(R.id.tv_saled_status);
            holder.tv_saled_goods = (TextView) convertView.findViewById(R.id.tv_saled_goods);
            holder.tv_saled_goods1 = (TextView) convertView.findViewById(R.id.tv_saled_goods1);
            holder.tv_saled_goods_num = (TextView) convertView.findViewById(R.id.tv_saled_goods_num);
            holder.tv_saled_goods1_num = (TextView) convertView.findViewById(R.id.tv_saled_goods1_num);
            holder.tv_saled_total = (TextView) convertView.findViewById(R.id.tv_saled_total);
            holder.img_saled_head = (ImageView) convertView.findViewById(R.id.img_saled_head);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SaledRecordListData saledRecordListData = saledRecordListDataList.get(position);
        holder.tv_saled_time.setText(ConstantsUtils.getStrTimeHour(saledRecordListData.getAddTime()));
        holder.tv_saled_total.setText("￥" + saledRecordListData.getMoney() + "元");
        holder.tv_shop_name.setText(saledRecordListData.getBuyStoreName());
        // The avatar URL is the fixed image-host prefix followed directly by the record's buy
        // path, with no separator added.
        ImgLoadUtils.displayCircularSmallImg(holder.img_saled_head, "http://img.example/" + saledRecordListData.getBuyPath());

        // Only status "0" and "1" set a label and color. Any other value clears the label, so a
        // recycled row shows no stale status.
        if (saledRecordListData.getStatus().equals("0")) {
            holder.tv_saled_status.setText("待付款");
            holder.tv_saled_status.setTextColor(Color.parseColor("#ed2a2a"));
        } else if (saledRecordListData.getStatus().equals("1")) {
            holder.tv_saled_status.setText("已付款");
            holder.tv_saled_status.setTextColor(Color.parseColor("#ff6600"));
        } else {
            holder.tv_saled_status.setText("");
        }

        ArrayList<ListData> list = saledRecordListData.getList();

        // Only the first two goods are ever shown; with three or more, the rest do not appear in
        // the row.
        if (list.size() >= 2) {
            for (int i = 0; i < 2; i++) {
                holder.tv_saled_goods.setText(list.get(0).getGoodsName());
                holder.tv_saled_goods_num.setText(list.get(0).getNumbers() + "件");
                holder.tv_saled_goods1.setText(list.get(1).getGoodsName());
                holder.tv_saled_goods1_num.setText(list.get(1).getNumbers() + "件");
                // Setting the second line VISIBLE here is needed because a recycled row may have
                // hidden it in the other branch.
                holder.tv_saled_goods1.setVisibility(View.VISIBLE);
                holder.tv_saled_goods1_num.setVisibility(View.VISIBLE);
            }
        } else {
            // With fewer than two goods, the goods list must still hold at least one entry, since
            // get(0) is read without a size check.
            holder.tv_saled_goods.setText(list.get(0).getGoodsName());
            holder.tv_saled_goods_num.setText(list.get(0).getNumbers() + "件");
            // INVISIBLE rather than GONE keeps the second line's space, so one-item and two-item
            // rows keep the same height.
            holder.tv_saled_goods1.setVisibility(View.INVISIBLE);
            holder.tv_saled_goods1_num.setVisibility(View.INVISIBLE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this position's record, so a recycled row always requests
                // the detail of the record it currently shows.
                getSalesRecordDetailRequest(saledRecordListData);
            }
        });

        return convertView;
    }


    class ViewHolder {
        private TextView tv_shop_name, tv_saled_time, tv_saled_status, tv_saled_goods, tv_saled_goods1, tv_saled_goods_num,
                tv_saled_goods1_num, tv_saled_total;
        private ImageView img_saled_head;
    }


    /**
     * Sends the record's sid as "oid" and the stored user id as "session_id"; results arrive on
     * the callback below, which either opens the detail screen or shows the server message.
     */
    public void getSalesRecordDetailRequest(final SaledRecordListData saledRecordListData) {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(context);
        dialog.show();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("oid", saledRecordListData.getSid());
        params.put("session_id", DBUtils.getUserId());
        HttpUtils.post(context, "/common/purchase/detail", params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The code field is cast to Integer, so it must arrive as a JSON integer; 1 is
                    // the only value treated as success.
                    if ((Integer) jsonObject.get("code") == 1) {
                        Log.e("getSalesRecordDetail", "getSalesRecordDetail :" + jsonObject.get("data"));
                        // The data field is cast to String and parsed a second time, so the server
                        // must send it as a JSON string holding the detail object.
                        SalesRecordDetailData salesRecordDetailData = JSONUtils.parseJSON((String) jsonObject.get("data"), SalesRecordDetailData.class);
                        Intent intent = new Intent(context, SaledRecordDetailActivity.class);
                        intent.putExtra("saledRecordListData", salesRecordDetailData);
                        context.startActivity(intent);
                    } else {
                        context.showToast(jsonObject.get("mem").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // No message is shown on a failed request; only the base handler runs.
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Dismissal happens here rather than in onSuccess or onError, so neither of those
                // handlers closes the dialog itself.
                dialog.cancel();
            }
        });
    }

}
