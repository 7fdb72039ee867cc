/*
 * Feeds up to three square thumbnails of local image paths to a list or grid, plus a trailing add
 * cell while fewer than three paths are held. getView binds each recycled row through a
 * ViewHolder, showing a path's picture with a delete button or the add drawable. Tapping the add
 * cell clears the activity's imgUrl4 and calls selectPic with the slot number given at
 * construction. Tapping delete removes that position from imgPath and imgUrl4, then refreshes the
 * activity's productsSoldPicAdapter4.
 */
package com.talnemex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talnemex.R;
import com.talnemex.activity.menu.GoodsSaled1Activity;
import com.talnemex.utils.ImgLoadUtils;

import java.util.ArrayList;

public class ProductsSoldPicAdapter4 extends BaseAdapter {
    private GoodsSaled1Activity context;
    private ArrayList<String> imgPath; // 本地图片路径
    private int guranItem;
    public ProductsSoldPicAdapter4(GoodsSaled1Activity con,ArrayList<String> imgs, int guranItem) {
        context = con;
        imgPath= imgs;
        this.guranItem = guranItem;
    }

    public void upData( ArrayList<String> imgs) {
        imgPath = imgs;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // 0 paths give a single add cell and 2 paths give 3 cells, the last being add. At 3 or
        // more paths the count is capped at 3, with no add cell.
        return imgPath.size()<3 ? imgPath.size() + 1 : 3;
    }

    @Override
    public Object getItem(int i) {

        return i;
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder mHolder;
        // Inflates the row and caches both ImageViews in its tag only when no recycled view is
        // given. Otherwise the cached holder is reused.
        if (view == null){
            mHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_sale_good_pic_adapter, null);
            mHolder.img_sale_good_pic = (ImageView) view.findViewById(R.id.img_sale_good_pic);
            mHolder.img_sale_good_delete = (ImageView) view.findViewById(R.id.img_sale_good_delete);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder)view.getTag();
        }
        mHolder.img_sale_good_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.imgUrl4.clear();
                context.selectPic(guranItem);

            }
        });
        mHolder.img_sale_good_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the index captured at bind time from imgPath and the same index from
                // imgUrl4.
                imgPath.remove(position);
                context.imgUrl4.remove(position);
                context.productsSoldPicAdapter4.notifyDataSetChanged();
            }
        });
        if (imgPath.size()<=3)
        {
            if (position==imgPath.size())
            {
                mHolder.img_sale_good_pic.setImageResource(R.drawable.add);
                mHolder.img_sale_good_delete.setVisibility(View.GONE);
            }
            else
            {
                String url = imgPath.get(position);
                ImgLoadUtils.displayLocatSquareImg(mHolder.img_sale_good_pic,url);
                mHolder.img_sale_good_delete.setVisibility(View.VISIBLE);

                // Clears the listener set above, so only the add cell reacts to taps on the
                // picture view.
                mHolder.img_sale_good_pic.setOnClickListener(null);

            }
        }


        return view;
    }

    class ViewHolder {
        private ImageView img_sale_good_pic; // 图片
        private ImageView img_sale_good_delete;
    }


}
