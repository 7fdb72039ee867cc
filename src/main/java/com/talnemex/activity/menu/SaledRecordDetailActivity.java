/*
 * Shows a single sale handed over in the launching Intent: the buyer's phone and store name, the
 * order number, the total, and its goods with up to three pictures each. onCreate calls initUI
 * before initData because initData writes into the views that initUI looks up. Nothing is fetched
 * over the network; everything comes from the SalesRecordDetailData extra. The only action on this
 * screen is the back button.
 */
package com.talnemex.activity.menu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.ListData;
import com.talnemex.javabean.SalesRecordDetailData;
import com.talnemex.utils.ImgLoadUtils;
import com.talnemex.view.ListView4ScrollView;

import java.util.ArrayList;

/***
 * @descripe 出售详情
 */

public class SaledRecordDetailActivity extends BaseActivity {
    private RelativeLayout title_back_rl;
    private TextView title_name_tv, tv_order_detail_num, tv_order_detail_total;
    private EditText et_user_detail_tel, et_client_detail_name;
    private ListView4ScrollView lv_goods_order_detail_info;
    private SaledRecordDetailAdapter saledRecordDetailAdapter;
    private SalesRecordDetailData salesRecordDetailData;
    /**
     * The sale's own goods list, which is also the list the adapter reads.
     */
    private ArrayList<ListData> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saled_record_detail);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_order_detail_num = (TextView) findViewById(R.id.tv_order_detail_num);
        tv_order_detail_total = (TextView) findViewById(R.id.tv_order_detail_total);
        et_user_detail_tel = (EditText) findViewById(R.id.et_user_detail_tel);
        et_client_detail_name = (EditText) findViewById(R.id.et_client_detail_name);
        lv_goods_order_detail_info = (ListView4ScrollView) findViewById(R.id.lv_goods_order_detail_info);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("订单详情");
        // The caller must put a SalesRecordDetailData under the key "saledRecordListData"; any
        // other type fails the cast.
        salesRecordDetailData = (SalesRecordDetailData) getIntent().getSerializableExtra("saledRecordListData");
        et_user_detail_tel.setText(salesRecordDetailData.getBuyTel());
        et_client_detail_name.setText(salesRecordDetailData.getBuyStoreName());
        tv_order_detail_num.setText(salesRecordDetailData.getSid());
        // For example, a money value of "12.5" displays as 总金额:12.5元.
        tv_order_detail_total.setText("总金额:" + salesRecordDetailData.getMoney() + "元");
        list = salesRecordDetailData.getList();
        saledRecordDetailAdapter = new SaledRecordDetailAdapter(list);
        lv_goods_order_detail_info.setAdapter(saledRecordDetailAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
        }
    }

    /**
     * Adapter over the sale's goods. Rows are recycled through ViewHolder, so each getView call
     * must set every text and visibility.
     */
    class SaledRecordDetailAdapter extends BaseAdapter {
        private ArrayList<ListData> list;

        public SaledRecordDetailAdapter(ArrayList<ListData> list) {

            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // New rows inflate item_goods_saled_adapter and cache their child views as the tag;
            // recycled rows read them back from it.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_goods_saled_adapter, null);
                viewHolder.et_sale_goods = (EditText) convertView.findViewById(R.id.et_sale_goods);
                viewHolder.et_goods_num = (EditText) convertView.findViewById(R.id.et_goods_num);
                viewHolder.et_goods_money = (EditText) convertView.findViewById(R.id.et_goods_money);
                viewHolder.img_goods_one = (ImageView) convertView.findViewById(R.id.img_goods_one);
                viewHolder.img_goods_two = (ImageView) convertView.findViewById(R.id.img_goods_two);
                viewHolder.img_goods_three = (ImageView) convertView.findViewById(R.id.img_goods_three);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ListData data = list.get(position);
            viewHolder.et_sale_goods.setText(data.getGoodsName());
            // For example, numbers 3 and money 20 render as "3件" and "￥20元".
            viewHolder.et_goods_num.setText(data.getNumbers() + "件");
            viewHolder.et_goods_money.setText("￥" + data.getMoney() + "元");
            // 显示图片
            String pictrue = data.getPictrue();
            // A null picture string becomes an empty array so split never runs on null. For
            // example, "a.jpg,b.jpg,c.jpg,d.jpg" gives four paths, and only the first three are
            // loaded.
            String[] imagePath = pictrue != null ? pictrue.split(",") : new String[0];
            if (pictrue != null && !pictrue.isEmpty()) {
                // Reset to visible first, because a recycled row may still carry GONE slots from
                // the item it showed before.
                viewHolder.img_goods_one.setVisibility(View.VISIBLE);
                viewHolder.img_goods_two.setVisibility(View.VISIBLE);
                viewHolder.img_goods_three.setVisibility(View.VISIBLE);
                // The first 1 to 3 paths fill image slots. Slots past the last path are hidden.
                if (imagePath.length == 1) {
                    // Each URL is a fixed host prefix joined to the path exactly as stored.
                    ImgLoadUtils.displayLocatSquareImg(viewHolder.img_goods_one, "http://images.example/" + imagePath[0]);
                    viewHolder.img_goods_two.setVisibility(View.GONE);
                    viewHolder.img_goods_three.setVisibility(View.GONE);
                } else if (imagePath.length == 2) {
                    ImgLoadUtils.displayLocatSquareImg(viewHolder.img_goods_one, "http://images.example/" + imagePath[0]);
                    ImgLoadUtils.displayLocatSquareImg(viewHolder.img_goods_two, "http://images.example/" + imagePath[1]);
                    viewHolder.img_goods_three.setVisibility(View.GONE);
                } else if (imagePath.length >= 3) {
                    ImgLoadUtils.displayLocatSquareImg(viewHolder.img_goods_one, "http://images.example/" + imagePath[0]);
                    ImgLoadUtils.displayLocatSquareImg(viewHolder.img_goods_two, "http://images.example/" + imagePath[1]);
                    ImgLoadUtils.displayLocatSquareImg(viewHolder.img_goods_three, "http://images.example/" + imagePath[2]);
                }
            } else {
                viewHolder.img_goods_one.setVisibility(View.GONE);
                viewHolder.img_goods_two.setVisibility(View.GONE);
                viewHolder.img_goods_three.setVisibility(View.GONE);
            }

            return convertView;
        }

    }

    /**
     * Holds the six child views of one goods row and is stored as that row's tag.
     */
    class ViewHolder {
        private EditText et_sale_goods, et_goods_num, et_goods_money;
        private ImageView img_goods_one, img_goods_two, img_goods_three;
    }
}
