package com.talnemex.onekeyshare;

import android.content.Context;
import android.content.res.Configuration;

import com.talnemex.onekeyshare.themes.classic.PlatformPage;
import com.talnemex.onekeyshare.themes.classic.land.PlatformPageLand;
import com.talnemex.onekeyshare.themes.classic.port.PlatformPagePort;

/** Looks of the share kit. */
public enum OnekeyShareTheme {
	/** 九宫格: a grid of the platforms, in the landscape or portrait variant of the screen. */
	CLASSIC;

	/** A fresh implementation of this theme for one share. */
	public OnekeyShareThemeImpl getImpl() {
		return new OnekeyShareThemeImpl() {
			@Override
			protected void showPlatformPage(Context context) {
				PlatformPage page;
				if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					page = new PlatformPageLand(this);
				} else {
					page = new PlatformPagePort(this);
				}
				page.show(context);
			}
		};
	}
}
