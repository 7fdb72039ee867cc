/*
 * Locks the share page to landscape before the shared setup in PlatformPage.onCreate runs, and
 * gives that setup a PlatformPageAdapterLand for the platform items.
 */
package com.talnemex.onekeyshare.themes.classic.land;

import com.talnemex.onekeyshare.OnekeyShareThemeImpl;
import com.talnemex.onekeyshare.themes.classic.PlatformPage;
import com.talnemex.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 九宫格分享的横版实现 */
public class PlatformPageLand extends PlatformPage {

	public PlatformPageLand(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		requestLandscapeOrientation();
		
		super.onCreate();
	}

	/**
	 * Passes data to the adapter as is, together with this page.
	 */
	protected PlatformPageAdapter newAdapter(ArrayList<Object> data) {
		return new PlatformPageAdapterLand(this, data);
	}

}
