/*
 * Locks the share page to portrait before the shared setup in PlatformPage.onCreate runs, and
 * gives that setup a PlatformPageAdapterPort for the platform items.
 */
package com.talnemex.onekeyshare.themes.classic.port;

import com.talnemex.onekeyshare.OnekeyShareThemeImpl;
import com.talnemex.onekeyshare.themes.classic.PlatformPage;
import com.talnemex.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 九宫格分享的竖版实现 */
public class PlatformPagePort extends PlatformPage {

	public PlatformPagePort(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		requestPortraitOrientation();
		super.onCreate();
	}

	/**
	 * Passes data to the adapter as is, together with this page.
	 */
	protected PlatformPageAdapter newAdapter(ArrayList<Object> data) {
		return new PlatformPageAdapterPort(this, data);
	}

}
