/*
 * Lists address search results, each row showing a name and a district. When a search word is set,
 * its first occurrence in the name is colored yellow with a foreground span; with no word, the
 * plain name is shown. setSearchWord swaps the word used by later binds, and a null data list
 * yields zero rows.
 */
package com.talnemex.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.javabean.SearchAddress;

import java.util.List;

public class SearchAddressAdapter extends BaseAdapter {

    private List<SearchAddress> cdata;
    private Context mContext;
    private String searchword;

    public SearchAddressAdapter(List<SearchAddress> data, Context context,String word) {
        this.cdata = data;
        this.mContext = context;
        searchword = word;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, and getItem then returns null instead of throwing.
        return cdata == null ? 0 : cdata.size();
    }

    @Override
    public Object getItem(int position) {
        return cdata == null ? null : cdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getSearchWord(){
        return searchword;
    }

    public void setSearchWord(String searchstring){
        searchword = searchstring;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.history_item, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.address_name);
            holder.text = (TextView) convertView.findViewById(R.id.address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (cdata != null) {
            SearchAddress data = cdata.get(position);
            if (data != null) {
                if (searchword != null) {
                    SpannableString styledText = new SpannableString(data.name);
                    int start = 0;
                    int end = 0;
                    // When the word is absent, start and end both stay 0, so the span is
                    // zero-length and nothing is colored. Example: name "Central Park" with word
                    // "Park" gives indexOf 8 and end 12, coloring characters 8 to 11; only the
                    // first match is marked.
                    if (data.name.contains(searchword)) {
                        start = data.name.indexOf(searchword);
                        end = start + searchword.length();
                    }
                    styledText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.yellow)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.title.setText(styledText, TextView.BufferType.SPANNABLE);
                } else {
                    // Without a search word the name is set as plain text, which also clears any
                    // span left by a recycled row.
                    holder.title.setText(cdata.get(position).name);
                }
                holder.text.setText(data.district);
            }
        }
        return convertView;
    }

    static class ViewHolder{
        TextView title = null;
        TextView text = null;
    }

}
