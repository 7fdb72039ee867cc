package com.talnemex.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Carries out one share for a theme: shares the collected content to a platform and reports the
 * outcome with a toast. A theme supplies only the page that lets the user pick the platform.
 */
public abstract class OnekeyShareThemeImpl implements PlatformActionListener {

	protected HashMap<String, Object> shareParamsMap;
	protected Context context;

	public void setShareParamsMap(HashMap<String, Object> shareParamsMap) {
		this.shareParamsMap = shareParamsMap;
	}

	/** Shares straight to the platform set in the params, or opens the platform page. */
	public void show(Context context) {
		this.context = context.getApplicationContext();
		String platform = (String) shareParamsMap.get("platform");
		if (platform != null) {
			shareSilently(ShareSDK.getPlatform(platform));
		} else {
			showPlatformPage(context);
		}
	}

	protected abstract void showPlatformPage(Context context);

	/** Shares the collected content to the platform at once. */
	public void shareSilently(Platform platform) {
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle((String) shareParamsMap.get("title"));
		sp.setTitleUrl((String) shareParamsMap.get("titleUrl"));
		sp.setUrl((String) shareParamsMap.get("url"));
		sp.setText((String) shareParamsMap.get("text"));
		sp.setImagePath((String) shareParamsMap.get("imagePath"));
		platform.setPlatformActionListener(this);
		platform.share(sp);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		toast("分享成功");
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		toast("分享失败");
	}

	@Override
	public void onCancel(Platform platform, int action) {
		toast("分享已取消");
	}

	/** The platform may answer on any thread; the toast goes up on the main one. */
	private void toast(final String text) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
