/*
 * Shows one purchase order handed over in the launching Intent: the seller's store name and phone,
 * the order number, the total, and the goods list with up to three pictures for each item.
 * onCreate runs initUI, initData and setListener in that order, because the later two use the
 * views that initUI looks up. The order's status string decides whether the pay button is live.
 * Tapping pay passes the same order object on to the wallet top-up screen and closes this one. The
 * call button opens a confirm dialog and dials whatever number the phone field holds at that
 * moment.
 */
package com.talnemex.activity.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.activity.menu.userwallet.AccountAddMoneyActivity;
import com.talnemex.base.BaseActivity;
import com.talnemex.inter.OnDialogListener;
import com.talnemex.javabean.ListData;
import com.talnemex.javabean.ProcureOrderDetailData;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DialogUtil;
import com.talnemex.utils.ImgLoadUtils;
import com.talnemex.view.ListView4ScrollView;

import java.util.ArrayList;

/***
 * @descripe 采购详情
 *
 */

public class ProcureOrderDetailActivity extends BaseActivity {
    /**
     * These views are assigned in initUI, and every other method relies on that having run first.
     */
    private RelativeLayout title_back_rl, rl_procure_call, rl_sure_pay;
    private TextView title_name_tv, tv_procure_order_no, tv_procure_total, tv_pay_status;
    private EditText et_procure_storename, et_procure_tel;
    private ListView4ScrollView lv_procure_list;
    private ProcureOrderDetailAdapter procureOrderDetailAdapter;
    private DialogUtil dialogUtil;
    /**
     * Set once in initData and forwarded unchanged to the top-up screen when pay is tapped.
     */
    private ProcureOrderDetailData procureOrderDetailData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procure_order_detail);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_procure_call = (RelativeLayout) findViewById(R.id.rl_procure_call);
        rl_sure_pay = (RelativeLayout) findViewById(R.id.rl_sure_pay);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_procure_order_no = (TextView) findViewById(R.id.tv_procure_order_no);
        tv_procure_total = (TextView) findViewById(R.id.tv_procure_total);
        tv_pay_status = (TextView) findViewById(R.id.tv_pay_status);
        et_procure_storename = (EditText) findViewById(R.id.et_procure_storename);
        et_procure_tel = (EditText) findViewById(R.id.et_procure_tel);
        lv_procure_list = (ListView4ScrollView) findViewById(R.id.lv_procure_list);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("采购详情");
        // The caller must put a ProcureOrderDetailData under exactly this key; without it the
        // getList call on the next line fails at once.
        procureOrderDetailData = (ProcureOrderDetailData) getIntent().getSerializableExtra("procureOrderDetailData");
        ArrayList<ListData> list = procureOrderDetailData.getList();
        et_procure_storename.setText(procureOrderDetailData.getSellerStoreName());
        et_procure_tel.setText(procureOrderDetailData.getSellerTel());
        tv_procure_order_no.setText(procureOrderDetailData.getSid());
        tv_procure_total.setText("总金额:" + procureOrderDetailData.getMoney() + "元");
        // Status is compared as a string: "0" makes the pay button clickable, and "1" detaches its
        // listener and swaps its background. Any other value matches neither branch, and since
        // setListener never registers rl_sure_pay, the button then stays inert with its layout's
        // default text.
        if (procureOrderDetailData.getStatus().equals("0")) {
            tv_pay_status.setText("去付款");
            rl_sure_pay.setOnClickListener(this);
        } else if (procureOrderDetailData.getStatus().equals("1")) {
            tv_pay_status.setText("已付款");
            rl_sure_pay.setOnClickListener(null);
            rl_sure_pay.setBackgroundResource(R.drawable.add_bank_card_next_step);
        }
        // The adapter holds the order's own list reference, not a copy.
        procureOrderDetailAdapter = new ProcureOrderDetailAdapter(list);
        lv_procure_list.setAdapter(procureOrderDetailAdapter);
    }


    @Override
    public void setListener() {
        super.setListener();
        // rl_sure_pay is not registered here; initData attaches it only for status "0".
        title_back_rl.setOnClickListener(this);
        rl_procure_call.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.rl_procure_call:
                callTelDialog();
                break;
            // Reached only when initData attached this listener, that is, for an unpaid order. It
            // passes the order plus the isDetail and isOrder flags, then finishes this activity,
            // so Back from the top-up screen does not return here.
            case R.id.rl_sure_pay:
                //去添加可付款的金额到钱包账户
                Intent intent = new Intent(ProcureOrderDetailActivity.this, AccountAddMoneyActivity.class);
                intent.putExtra("procureOrderDetailData", procureOrderDetailData);
                intent.putExtra("isDetail", true);
                intent.putExtra("isOrder", true);
                startActivity(intent);
                ProcureOrderDetailActivity.this.finish();
                break;
        }
    }

    /**
     * 打电话dialog
     */
    public void callTelDialog() {
        // A new DialogUtil is made on each tap. The phone text is read twice: once as the dialog's
        // argument, and again at commit time inside onCommit.
        dialogUtil = new DialogUtil();
        dialogUtil.callTelDialog(Gravity.CENTER, this, new OnDialogListener() {

            @Override
            public void onCommit(String mString) {
                // Without a SIM card only a toast is shown. ACTION_CALL dials at once without the
                // dialer screen and needs the CALL_PHONE permission.
                if (ConstantsUtils.hasSimCard(ProcureOrderDetailActivity.this)) {
                    Intent in2 = new Intent();
                    in2.setAction("android.intent.action.CALL");
                    in2.setData(Uri.parse("tel:" + et_procure_tel.getText().toString()));
                    startActivity(in2);
                } else {
                    showToast("没有SIM卡");
                }
            }

            @Override
            public void onCancel() {
            }
        }, et_procure_tel.getText().toString());

    }


    /**
     * Adapter over the order's goods. Rows are recycled through ViewHolder, so getView must set
     * every text and visibility on each call.
     */
    class ProcureOrderDetailAdapter extends BaseAdapter {
        ArrayList<ListData> list;

        public ProcureOrderDetailAdapter(ArrayList<ListData> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Returns the position itself rather than the ListData; callers that need the item must
         * index the list themselves.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // The first use of a row inflates it and caches its child views in the tag; recycled
            // rows skip the findViewById lookups.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_procure_detail_adapter, null);
                viewHolder.et_sale_goods = (EditText) convertView.findViewById(R.id.et_sale_goods);
                viewHolder.et_goods_num = (EditText) convertView.findViewById(R.id.et_goods_num);
                viewHolder.et_goods_money = (EditText) convertView.findViewById(R.id.et_goods_money);
                viewHolder.img_procure_one = (ImageView) convertView.findViewById(R.id.img_procure_one);
                viewHolder.img_procure_two = (ImageView) convertView.findViewById(R.id.img_procure_two);
                viewHolder.img_procure_three = (ImageView) convertView.findViewById(R.id.img_procure_three);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ListData data = list.get(position);
            viewHolder.et_sale_goods.setText(data.getGoodsName());
            viewHolder.et_goods_num.setText(data.getNumbers() + "件");
            viewHolder.et_goods_money.setText("￥" + data.getMoney() + "元");
            // 显示图片
            String pictrue = data.getPictrue();
            // A null picture string becomes an empty array, so split is never called on null.
            // Example: "a.jpg,b.jpg" splits into two paths, which fill slots one and two and hide
            // slot three.
            String[] imagePath = pictrue != null ? pictrue.split(",") : new String[0];
            Log.e("pictruepictrue", "pictrue :" + pictrue);
            // All three slots are made visible first because a recycled row may have hidden them
            // for an earlier item; the branches below then hide the slots that go unused.
            if (pictrue != null && !pictrue.isEmpty()) {
                viewHolder.img_procure_one.setVisibility(View.VISIBLE);
                viewHolder.img_procure_two.setVisibility(View.VISIBLE);
                viewHolder.img_procure_three.setVisibility(View.VISIBLE);
                if (imagePath.length == 1) {
                    ImgLoadUtils.displayLocatSquareImg(viewHolder.img_procure_one, "http://images.example/" + imagePath[0]);
                    viewHolder.img_procure_two.setVisibility(View.GONE);
                    viewHolder.img_procure_three.setVisibility(View.GONE);
                } else if (imagePath.length == 2) {
                    ImgLoadUtils.displayLocatSquareImg(viewHolder.img_procure_one, "http://images.example/" + imagePath[0]);
                    ImgLoadUtils.displayLocatSquareImg(viewHolder.img_procure_two, "http://images.example/" + imagePath[1]);
                    viewHolder.img_procure_three.setVisibility(View.GONE);
                } else if (imagePath.length >= 3) {
                    ImgLoadUtils.displayLocatSquareImg(viewHolder.img_procure_one, "http://images.example/" + imagePath[0]);
                    ImgLoadUtils.displayLocatSquareImg(viewHolder.img_procure_two, "http://images.example/" + imagePath[1]);
                    ImgLoadUtils.displayLocatSquareImg(viewHolder.img_procure_three, "http://images.example/" + imagePath[2]);
                } else {
                    viewHolder.img_procure_one.setVisibility(View.GONE);
                    viewHolder.img_procure_two.setVisibility(View.GONE);
                    viewHolder.img_procure_three.setVisibility(View.GONE);
                }
            } else {
                viewHolder.img_procure_one.setVisibility(View.GONE);
                viewHolder.img_procure_two.setVisibility(View.GONE);
                viewHolder.img_procure_three.setVisibility(View.GONE);
            }

            return convertView;
        }

    }

    /**
     * Holds the six child views of one goods row and is stored as that row's tag.
     */
    class ViewHolder {
        private EditText et_sale_goods, et_goods_num, et_goods_money;
        private ImageView img_procure_one, img_procure_two, img_procure_three;
    }
}
