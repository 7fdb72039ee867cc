/*
 * Lists coupons in one of two modes chosen by the constructor: a display-only list of CouponsData,
 * or the user's own UserCouponByData coupons to pick from. isUserCoupons decides which list
 * getCount and getView read, so each constructor sets only the list its mode uses. In pick mode a
 * row shows as checked when its position equals maxSub or temp. Tapping a row flips its check
 * icons, sends the chosen position (or -1) with the coupon's money, Couponid and sid back to
 * CouponsActivity as result code 3, and finishes that activity.
 */
package com.talnemex.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.activity.menu.userwallet.CouponsActivity;
import com.talnemex.javabean.CouponsData;
import com.talnemex.javabean.UserCouponByData;
import com.talnemex.utils.ConstantsUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponsAdapter extends BaseAdapter {
    private CouponsActivity context;
    private ArrayList<CouponsData> couponsDataList = new ArrayList<>();
    private boolean isUserCoupons = false;
    /**
     * Set only by the second constructor and read only when isUserCoupons is true, so the first
     * constructor needs false to keep this list out of use.
     */
    private List<UserCouponByData> userCouponByDataList;
    /**
     * temp is the picked position, or -1 after a deselect. maxSub is another position also shown
     * as checked. Both stay 0 under the first constructor, where the check icons are hidden.
     */
    private int temp, maxSub;

    public CouponsAdapter(CouponsActivity context, ArrayList<CouponsData> couponsDataList, boolean isUserCoupons) {
        this.context = context;
        this.couponsDataList = couponsDataList;
        this.isUserCoupons = isUserCoupons;
    }

    public CouponsAdapter(CouponsActivity context, List<UserCouponByData>userCouponByDataList, boolean isUserCoupons, int temp, int maxSub) {
        this.context = context;
        this.userCouponByDataList = userCouponByDataList;
        this.isUserCoupons = isUserCoupons;
        this.temp = temp;
        this.maxSub = maxSub;
    }

    @Override
    public int getCount() {
        // Counts whichever list the mode uses, and that list must be non-null.
        return isUserCoupons ? userCouponByDataList.size() : couponsDataList.size();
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        View layout;
        if (convertView == null) {
            holder = new ViewHolder();
            layout = LayoutInflater.from(context).inflate(R.layout.item_coupons_adapter, null);
            holder.tv_coupons_money = (TextView) layout.findViewById(R.id.tv_coupons_money);
            holder.tv_coupons_content = (TextView) layout.findViewById(R.id.tv_coupons_content);
            holder.tv_coupons_time = (TextView) layout.findViewById(R.id.tv_coupons_time);
            holder.img_coupons_check = (ImageView) layout.findViewById(R.id.img_coupons_check);
            holder.img_coupons_uncheck = (ImageView) layout.findViewById(R.id.img_coupons_uncheck);
            layout.setTag(holder);
        } else {
            layout = convertView;
            holder = (ViewHolder) layout.getTag();
        }
        /**
         * 判断为用户优惠券还是优惠券
         */
        if (isUserCoupons) {
            UserCouponByData userCouponByData = userCouponByDataList.get(position);
            // Shows the amount with a yuan sign, and the line below shows the minimum spend. For
            // example, a limit of 100 gives "满100元可用".
            holder.tv_coupons_money.setText("￥"+userCouponByData.getMoney() );
            holder.tv_coupons_content.setText("满"+userCouponByData.getLimit_money()+"元可用");
            // The validity range is the start and end times formatted by ConstantsUtils.getStrTime
            // and joined with "~".
            holder.tv_coupons_time.setText("有效期:" + ConstantsUtils.getStrTime(userCouponByData.getStart_time()) + "~" + ConstantsUtils.getStrTime(userCouponByData.getEnd_time()));
        } else {
            CouponsData couponsData = couponsDataList.get(position);
            holder.tv_coupons_money.setText("￥"+couponsData.getMoney());
            holder.tv_coupons_content.setText("满"+couponsData.getLimit_money()+"元可用");
            holder.tv_coupons_time.setText("有效期:" + ConstantsUtils.getStrTime(couponsData.getStart_time()) + "~" + ConstantsUtils.getStrTime(couponsData.getEnd_time()));
        }

        //设置初始勾选
        if (isUserCoupons) {
            // maxSub is tested before temp, and both show as checked. Example: temp 2 and maxSub 0
            // show rows 0 and 2 checked and every other row unchecked.
            if (position == maxSub) {
                holder.img_coupons_check.setVisibility(View.VISIBLE);
                holder.img_coupons_uncheck.setVisibility(View.GONE);
            } else if (position == temp) {
                holder.img_coupons_check.setVisibility(View.VISIBLE);
                holder.img_coupons_uncheck.setVisibility(View.GONE);
            } else {
                holder.img_coupons_check.setVisibility(View.GONE);
                holder.img_coupons_uncheck.setVisibility(View.VISIBLE);
            }
        } else {
            // Plain coupons show neither icon.
            holder.img_coupons_check.setVisibility(View.GONE);
            holder.img_coupons_uncheck.setVisibility(View.GONE);
        }


        // The listener is set again on every bind so that it holds this row's holder and position.
        // Outside pick mode it does nothing.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isUserCoupons) {
                    Intent intent = new Intent();

                    // Tapping an unchecked row sends its position as temp, and tapping a checked
                    // row sends -1. money, Couponid and sid for the tapped row are sent in both
                    // cases.
                    if (holder.img_coupons_uncheck.getVisibility() == View.VISIBLE) {
                        holder.img_coupons_uncheck.setVisibility(View.GONE);
                        holder.img_coupons_check.setVisibility(View.VISIBLE);

                        // temp is changed here, but the activity finishes right after, so the list
                        // is not redrawn with the new value.
                        temp = position;
                        intent.putExtra("temp", temp);
                    } else {

                        holder.img_coupons_uncheck.setVisibility(View.VISIBLE);
                        holder.img_coupons_check.setVisibility(View.GONE);

                        temp = -1;
                        intent.putExtra("temp",temp);
                    }
                    intent.putExtra("money", userCouponByDataList.get(position).getMoney());
                    intent.putExtra("Couponid", userCouponByDataList.get(position).getCoupon_id());
                    intent.putExtra("sid",userCouponByDataList.get(position).getSid());

                    // The screen that started CouponsActivity must check for result code 3 to read
                    // these extras.
                    context.setResult(3, intent);
                    context.finish();
                }
            }
        });

        return layout;
    }

    class ViewHolder {
        private TextView tv_coupons_money;
        private TextView tv_coupons_content;
        private TextView tv_coupons_time;
        private ImageView img_coupons_check;
        private ImageView img_coupons_uncheck;
    }
}
