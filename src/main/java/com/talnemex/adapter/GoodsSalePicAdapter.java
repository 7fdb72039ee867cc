/*
 * Fills a grid for PaymentActivity with up to three chosen picture paths plus a trailing add tile.
 * Tapping the add tile clears the activity's imgUrl and calls selectPic with guranItem. Tapping a
 * picture's delete icon removes that index from both imgPath and context.imgUrl and refreshes the
 * activity's goodsSalePicAdapter. The two lists must stay aligned index by index for deletes to
 * remove matching entries.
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
 * description：商品图片展示，最多三张
 */
public class GoodsSalePicAdapter extends BaseAdapter {
    private PaymentActivity context;
    private ArrayList<String> imgPath;
    /**
     * Passed unchanged to selectPic to say which picture group is being chosen.
     */
    private int guranItem;

    public GoodsSalePicAdapter(PaymentActivity context, ArrayList<String> imgPath, int guranItem) {
        this.context = context;
        this.imgPath = imgPath;
        this.guranItem = guranItem;
    }

    /**
     * Swaps in a new path list and redraws. The activity's imgUrl list is not touched here.
     */
    public void upData(ArrayList<String> imgPath) {
        this.imgPath = imgPath;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The extra cell is the add tile. Example: 0 paths give 1 cell, 2 paths give 3 cells, and
        // 3 paths give 3 picture cells with no add tile.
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

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        View layout;
        if (convertView == null) {
            holder = new ViewHolder();
            layout = LayoutInflater.from(context).inflate(R.layout.item_sale_good_pic_adapter, null);
            holder.img_sale_good_pic = (ImageView) layout.findViewById(R.id.img_sale_good_pic);
            holder.img_sale_good_delete = (ImageView) layout.findViewById(R.id.img_sale_good_delete);
            layout.setTag(holder);
        } else {
            layout = convertView;
            holder = (ViewHolder) layout.getTag();
        }

        // Every cell first gets the pick listener, and picture cells remove it again below, so
        // only the add tile opens the picker.
        holder.img_sale_good_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.imgUrl.clear();
                context.selectPic(guranItem);
            }
        });

        holder.img_sale_good_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the same index from both lists, so they must hold the same paths in the
                // same order.
                imgPath.remove(position);
                context.imgUrl.remove(position);
                context.goodsSalePicAdapter.notifyDataSetChanged();
            }
        });

        // With more than three paths, nothing in this block runs, and the cell keeps whatever it
        // last showed.
        if (imgPath.size() <= 3) {
            // position equals the list size only for the add tile, which getCount adds only when
            // fewer than three paths exist.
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
        return layout;
    }

    class ViewHolder {
        private ImageView img_sale_good_pic;
        private ImageView img_sale_good_delete;
    }
}
