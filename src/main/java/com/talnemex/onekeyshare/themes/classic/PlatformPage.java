package com.talnemex.onekeyshare.themes.classic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnemex.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/**
 * 九宫格分享页: a dialog with a grid of the platforms and a cancel row. Tapping a platform closes
 * the page and shares to it. The subclasses pick the orientation and the grid's adapter.
 */
public abstract class PlatformPage {

	private OnekeyShareThemeImpl impl;
	private Context context;
	private Dialog dialog;

	public PlatformPage(OnekeyShareThemeImpl impl) {
		this.impl = impl;
	}

	public Context getContext() {
		return context;
	}

	/** Opens the page over the given screen. */
	public void show(Context context) {
		this.context = context;
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		onCreate();
		dialog.show();
	}

	/** Builds the grid of the platforms ShareSDK offers and the cancel row. */
	public void onCreate() {
		ArrayList<Object> data = new ArrayList<Object>();
		for (Platform platform : ShareSDK.getPlatformList()) {
			data.add(platform);
		}
		PlatformPageAdapter adapter = newAdapter(data);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		GridView grid = new GridView(context);
		grid.setNumColumns(adapter.getLineSize());
		grid.setAdapter(adapter);
		layout.addView(grid);

		TextView cancel = new TextView(context);
		cancel.setText("取消");
		cancel.setGravity(Gravity.CENTER);
		int padding = dp(12);
		cancel.setPadding(padding, padding, padding, padding);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		layout.addView(cancel);
		dialog.setContentView(layout);
	}

	/** Closes the page and shares to the tapped platform. */
	public void performShare(Platform platform) {
		dialog.dismiss();
		impl.shareSilently(platform);
	}

	/** Keeps the screen in landscape while the page shows. */
	protected void requestLandscapeOrientation() {
		requestOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	/** Keeps the screen in portrait while the page shows. */
	protected void requestPortraitOrientation() {
		requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Locks the host screen's orientation, and gives it back its own when the page closes. */
	private void requestOrientation(int orientation) {
		if (context instanceof Activity) {
			final Activity activity = (Activity) context;
			final int old = activity.getRequestedOrientation();
			activity.setRequestedOrientation(orientation);
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface d) {
					activity.setRequestedOrientation(old);
				}
			});
		}
	}

	protected int dp(int value) {
		return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> data);
}
