package com.talnemex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List of the top-up records (AddMoneyRecordActivity). The screen sends no request and
 * hands over no data, so the list is empty and no row is ever built.
 */
public class AddMoneyRecordAdapter extends BaseAdapter {
    public AddMoneyRecordAdapter(Context context) {
    }

    @Override
    public int getCount() {
        return 0;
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
        return convertView;
    }
}
