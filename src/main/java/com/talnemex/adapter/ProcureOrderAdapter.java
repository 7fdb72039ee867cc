/*
 * Shows one row per procurement order from procureOrderListDataList, with the seller avatar and
 * store name, a formatted time, the total in yuan, the first one or two goods with quantities, and
 * a paid or pay-now status. Each row's detail area calls getProcureDetailRequest, which posts to
 * /common/purchase/detail and, on success, opens ProcureOrderDetailActivity with the parsed
 * detail. Unpaid rows also get a pay area that opens AccountAddMoneyActivity. The hosting
 * ProcurementOrderActivity supplies inflation, navigation and toasts.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.activity.menu.ProcureOrderDetailActivity;
import com.talnemex.activity.menu.ProcurementOrderActivity;
import com.talnemex.activity.menu.userwallet.AccountAddMoneyActivity;
import com.talnemex.javabean.ListData;
import com.talnemex.javabean.ProcureOrderDetailData;
import com.talnemex.javabean.ProcureOrderListData;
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

public class ProcureOrderAdapter extends BaseAdapter {

    private ProcurementOrderActivity context;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter renders that
     * list directly.
     */
    private ArrayList<ProcureOrderListData> procureOrderListDataList = new ArrayList<ProcureOrderListData>();

    public ProcureOrderAdapter(ProcurementOrderActivity context, ArrayList<ProcureOrderListData> procureOrderListDataList) {
        this.context = context;
        this.procureOrderListDataList = procureOrderListDataList;
    }

    @Override
    public int getCount() {
        return procureOrderListDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_procure_order_adapter, null);
            holder.tv_procure_name = (TextView) convertView.findViewById(R.id.tv_procure_name);
            holder.tv_procure_time = (TextView) convertView.findViewById(R.id.tv_procure_time);
            holder.tv_procure_goods = (TextView) convertView.findViewById(R.id.tv_procure_goods);
            holder.tv_procure_goods1 = (TextView) convertView.findViewById(R.id.tv_procure_goods1);
            holder.tv_procure_goods_num = (TextView) convertView.findViewById(R.id.tv_procure_goods_num);
            holder.tv_procure_goods1_num = (TextView) convertView.findViewById(R.id.tv_procure_goods1_num);
            holder.tv_procure_total = (TextView) convertView.findViewById(R.id.tv_procure_total);
            holder.tv_procure_status = (TextView) convertView.findViewById(R.id.tv_procure_status);
            holder.img_procure_head = (ImageView) convertView.findViewById(R.id.img_procure_head);
            holder.rl_procure_godetail = (RelativeLayout) convertView.findViewById(R.id.rl_procure_godetail);
            holder.rl_procure_gopay = (RelativeLayout) convertView.findViewById(R.id.rl_procure_gopay);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProcureOrderListData procureOrderListData = procureOrderListDataList.get(position);

        // The seller path is relative, so a fixed host is prefixed before the circular avatar is
        // loaded.
        ImgLoadUtils.displayCircularSmallImg(holder.img_procure_head, "http://shop.example/" + procureOrderListData.getSellerPath());
        holder.tv_procure_name.setText(procureOrderListData.getSellerStoreName());
        holder.tv_procure_total.setText("￥" + procureOrderListData.getMoney() + "元");
        holder.tv_procure_time.setText(ConstantsUtils.getStrTimeHour(procureOrderListData.getAddTime()));

        ArrayList<ListData> arrayList = procureOrderListData.getList();
        // Only the first two goods are shown. With two or more, both lines are filled and set
        // visible again, since a recycled row may have hidden them.
        if (arrayList.size() >= 2) {

            for (int i = 0; i < 2; i++) {

                holder.tv_procure_goods.setText(arrayList.get(0).getGoodsName());
                holder.tv_procure_goods_num.setText(arrayList.get(0).getNumbers() + "件");
                holder.tv_procure_goods1.setText(arrayList.get(1).getGoodsName());
                holder.tv_procure_goods1_num.setText(arrayList.get(1).getNumbers() + "件");
                holder.tv_procure_goods1.setVisibility(View.VISIBLE);
                holder.tv_procure_goods1_num.setVisibility(View.VISIBLE);
            }

        } else {
            // With fewer than two goods, index 0 is read without a check, so each order must carry
            // at least one good. The second line is hidden but keeps its space, because INVISIBLE
            // is used rather than GONE.
            holder.tv_procure_goods.setText(arrayList.get(0).getGoodsName());
            holder.tv_procure_goods_num.setText(arrayList.get(0).getNumbers() + "件");
            holder.tv_procure_goods1.setVisibility(View.INVISIBLE);
            holder.tv_procure_goods1_num.setVisibility(View.INVISIBLE);
        }

        // Status "0" means unpaid and shows an amber pay prompt; "1" means paid and shows grey
        // text. getStatus must be non-null here.
        if (procureOrderListData.getStatus().equals("0")) {

            holder.tv_procure_status.setText("去支付");
            holder.tv_procure_status.setTextColor(Color.parseColor("#F4bd19"));

        } else if (procureOrderListData.getStatus().equals("1")) {
            holder.tv_procure_status.setText("已支付");
            holder.tv_procure_status.setTextColor(Color.parseColor("#999999"));
        }

        // The detail tap runs a network request first instead of opening the detail screen
        // directly.
        holder.rl_procure_godetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProcureDetailRequest(procureOrderListData);
            }
        });

        // Only unpaid orders get a pay handler. It opens AccountAddMoneyActivity flagged as an
        // order payment with the row data attached, so ProcureOrderListData must be Serializable
        // or Parcelable for putExtra.
        if (procureOrderListData.getStatus().equals("0")) {
            holder.rl_procure_gopay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AccountAddMoneyActivity.class);
                    intent.putExtra("isDetail", false);
                    intent.putExtra("isOrder", true);
                    intent.putExtra("procureOrderListData", procureOrderListData);
                    context.startActivity(intent);
                }
            });
        } else {
            // 复用的行不能保留其他订单的支付入口
            holder.rl_procure_gopay.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Shows a progress dialog, then posts the order's sid as oid and the stored user id as
     * session_id. On code 1 it parses the data string into ProcureOrderDetailData and opens
     * ProcureOrderDetailActivity; any other code shows the server's mem text as a toast.
     */
    public void getProcureDetailRequest(ProcureOrderListData procureOrderListData) {

        final Dialog dialog = ProgressDialogUtil.ProgressDialog(context);
        dialog.show();

        Map<String, Object> map = new HashMap<>();
        //订货id    oid

        map.put("oid", procureOrderListData.getSid());
        map.put("session_id", DBUtils.getUserId());
        HttpUtils.post(context, "/common/purchase/detail", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {

                    JSONObject jsonObject = new JSONObject(s);
                    // code is cast to int, so it must arrive as a JSON integer; 1 means success.
                    if ((int) jsonObject.get("code") == 1) {

                        Log.e("getProcureDetailRequest", "getProcureDetailRequest :" + jsonObject.get("data"));
                        // data is cast to String, so the detail must come as an embedded JSON
                        // string, which JSONUtils then parses.
                        ProcureOrderDetailData procureOrderDetailData = JSONUtils.parseJSON((String) jsonObject.get("data"), ProcureOrderDetailData.class);
                        Intent intent = new Intent(context, ProcureOrderDetailActivity.class);
                        intent.putExtra("procureOrderDetailData", procureOrderDetailData);
                        context.startActivity(intent);
                    } else {
                        context.showToast(jsonObject.get("mem").toString());

                    }
                } catch (JSONException e) {
                    // A malformed body is only logged, with no toast, and the dialog still closes
                    // in onFinished.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after both success and error, so the progress dialog is
                // dismissed on either path.
                dialog.cancel();
            }
        });
    }

    /**
     * Caches each row's views once per inflated layout, so recycled rows skip findViewById.
     */
    class ViewHolder {

        private TextView tv_procure_name, tv_procure_time, tv_procure_goods, tv_procure_goods1,
                tv_procure_goods_num, tv_procure_goods1_num, tv_procure_total, tv_procure_status;
        private ImageView img_procure_head;
        private RelativeLayout rl_procure_godetail, rl_procure_gopay;
    }
}
