/*
 * Fills a grid of picture slots for the report-merchant screen. It shows up to three chosen images
 * from local paths, plus an add tile while fewer than three are chosen. A tap on any cell calls
 * ReportBusnieseActivity.selectPic(). The activity hands over a new path list through upData,
 * which triggers a redraw.
 */
package com.talnemex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talnemex.R;
import com.talnemex.activity.menu.other.customes.ReportBusnieseActivity;
import com.talnemex.utils.ImgLoadUtils;

import java.util.ArrayList;

/**
 * 举报商家图片基布局
 */
public class ReportBusniesePicAdapter extends BaseAdapter {

    private ReportBusnieseActivity context;

    private ArrayList<String> imgPath;

    public ReportBusniesePicAdapter(ReportBusnieseActivity context, ArrayList<String> imgPath) {
        this.context = context;
        this.imgPath = imgPath;
    }

    /**
     * Replaces the whole path list and redraws. The adapter does not merge or limit the entries.
     */
    public void upData(ArrayList<String> imgPath) {
        this.imgPath = imgPath;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Examples: 0 paths give 1 cell, the add tile only. 2 paths give 3 cells, two images and
        // the add tile. 3 or more paths give 3 cells, with no add tile.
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_busniese_pic_adapter,null);
            viewHolder.img_report_bus_pic = (ImageView) convertView.findViewById(R.id.img_report_bus_pic);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Filled cells get the listener too, so tapping an existing image also opens picture
        // selection.
        viewHolder.img_report_bus_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.selectPic();
            }
        });

        // The cell at index imgPath.size() is the add tile, and any lower index shows the image at
        // that path. This branch runs only when there are at most three paths.
        if(imgPath.size() <= 3) {
            if (position == imgPath.size()) {
                //加号
                viewHolder.img_report_bus_pic.setImageResource(R.drawable.add);
            } else {
                String url = imgPath.get(position);
                ImgLoadUtils.displayLocatSquareImg(viewHolder.img_report_bus_pic, url);
            }
        }
        return convertView;
    }

    /**
     * Caches the cell's ImageView in the view tag so a reused cell skips findViewById.
     */
    class ViewHolder{
        private ImageView img_report_bus_pic;
    }
}
