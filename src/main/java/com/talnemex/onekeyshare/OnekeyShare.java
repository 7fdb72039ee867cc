package com.talnemex.onekeyshare;

import android.content.Context;

import java.util.HashMap;

/**
 * 一键分享: collects what to share and where, then hands it to the chosen theme. With a platform
 * set, show() shares straight to it; without one it opens the theme's platform page.
 */
public class OnekeyShare {

	/** Every value set here, under its setter's name ("title", "platform", "silent", ...). */
	private HashMap<String, Object> params = new HashMap<String, Object>();
	private OnekeyShareTheme theme = OnekeyShareTheme.CLASSIC;

	/** true: no content editor before sharing (this kit carries none, so it always shares as is). */
	public void setSilent(boolean silent) {
		params.put("silent", silent);
	}

	/** Platform name as ShareSDK knows it, e.g. "Wechat", "WechatMoments", "SinaWeibo", "QQ". */
	public void setPlatform(String platform) {
		params.put("platform", platform);
	}

	public void setTheme(OnekeyShareTheme theme) {
		this.theme = theme;
	}

	/** Asks for the content editor as a dialog; kept with the params, as the kit has no editor. */
	public void setDialogMode() {
		params.put("dialogMode", true);
	}

	/** Asks for web authorization instead of the platform's client; kept with the params. */
	public void disableSSOWhenAuthorize() {
		params.put("disableSSO", true);
	}

	public void setTitle(String title) {
		params.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		params.put("titleUrl", titleUrl);
	}

	public void setUrl(String url) {
		params.put("url", url);
	}

	public void setText(String text) {
		params.put("text", text);
	}

	/** Local path of the image to share. */
	public void setImagePath(String imagePath) {
		params.put("imagePath", imagePath);
	}

	public void show(Context context) {
		OnekeyShareThemeImpl impl = theme.getImpl();
		impl.setShareParamsMap(params);
		impl.show(context);
	}
}
