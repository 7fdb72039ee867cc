package com.talnemex.onekeyshare.themes.classic;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;

/**
 * The cells of the platform page: one label per platform; a tap shares to it. The subclasses say
 * how many cells make a row.
 */
public abstract class PlatformPageAdapter extends BaseAdapter {

	protected PlatformPage page;
	protected ArrayList<Object> data;

	public PlatformPageAdapter(PlatformPage page, ArrayList<Object> data) {
		this.page = page;
		this.data = data;
	}

	/** Cells per row of the grid. */
	public abstract int getLineSize();

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = convertView == null ? new TextView(page.getContext()) : (TextView) convertView;
		final Platform platform = (Platform) data.get(position);
		cell.setText(getLabel(platform.getName()));
		cell.setGravity(Gravity.CENTER);
		int padding = page.dp(16);
		cell.setPadding(0, padding, 0, padding);
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				page.performShare(platform);
			}
		});
		return cell;
	}

	/** The name the app's own share dialog shows for a platform. */
	private static String getLabel(String name) {
		if ("Wechat".equals(name)) {
			return "微信好友";
		} else if ("WechatMoments".equals(name)) {
			return "朋友圈";
		} else if ("SinaWeibo".equals(name)) {
			return "新浪微博";
		} else if ("QQ".equals(name)) {
			return "QQ好友";
		}
		return name;
	}
}
