/*
 * Backs a photo grid of up to three picked images plus an add tile, using the imgPath list of
 * image paths. Image slots load their path and show a delete badge. The slot at index
 * imgPath.size() shows the add icon; tapping it empties PaymentActivity's imgUrl6 and calls
 * selectPic with guranItem. A delete removes the same index from both imgPath and imgUrl6, then
 * redraws the grid.
 */
package com.talnemex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talnemex.R;
import com.talnemex.activity.orderdetail.PaymentActivity;
import com.talnemex.utils.ImgLoadUtils;

import java.util.ArrayList;

/**
 * 图片选择适配器，最多三张
 */

public class GoodsSalePicAdapter6 extends BaseAdapter {

    private PaymentActivity context;
    private ArrayList<String> imgPath;

    /**
     * Handed to selectPic when the add tile is tapped and not read anywhere else in this adapter.
     */
    private int guranItem;

    //构造函数
    public GoodsSalePicAdapter6(PaymentActivity context, ArrayList<String> imgPath, int guranItem) {
        this.context = context;
        this.imgPath = imgPath;
        this.guranItem = guranItem;
    }

    /**
     * Keeps the given list by reference, so later deletes here also change the caller's list.
     */
    public void upData(ArrayList<String> imgPath) {
        this.imgPath = imgPath;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra slot is kept for the add tile until three paths exist: 0 paths give 1 slot, 2
        // give 3, and 3 give 3 with no add tile.
        return imgPath.size() < 3 ? imgPath.size() + 1 : 3;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //获取View
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;

        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sale_good_pic_adapter, null);
            holder.img_sale_good_pic = (ImageView) convertView
                    .findViewById(R.id.img_sale_good_pic);
            holder.img_sale_good_delete = (ImageView) convertView
                    .findViewById(R.id.img_sale_good_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.img_sale_good_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.imgUrl6.clear();
                context.selectPic(guranItem);
            }
        });
        holder.img_sale_good_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound and trims imgUrl6 at the same
                // index, which assumes imgUrl6 holds one entry per path in the same order.
                imgPath.remove(position);
                context.imgUrl6.remove(position);
                context.goodsSalePicAdapter6.notifyDataSetChanged();
            }
        });

        if (imgPath.size() <= 3) {
            // Below three paths the last position equals imgPath.size() and becomes the add tile.
            // At three, positions stop at 2, so every slot is an image and its picker click
            // listener is cleared.
            if (position == imgPath.size()) {
                holder.img_sale_good_pic.setImageResource(R.drawable.add);
                holder.img_sale_good_delete.setVisibility(View.GONE);
            } else {
                String url = imgPath.get(position);
                ImgLoadUtils.displayLocatSquareImg(holder.img_sale_good_pic, url);
                holder.img_sale_good_delete.setVisibility(View.VISIBLE);
                holder.img_sale_good_pic.setOnClickListener(null);
            }
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView img_sale_good_pic, img_sale_good_delete;
    }
}
