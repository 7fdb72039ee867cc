/*
 * Portrait cells for the platform grid: the base cells with four columns fixed, so six platforms
 * fill one row and half the next.
 */
package com.talnemex.onekeyshare.themes.classic.port;

import com.talnemex.onekeyshare.themes.classic.PlatformPage;
import com.talnemex.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 九宫格的竖版单元格: four platforms to a row. */
public class PlatformPageAdapterPort extends PlatformPageAdapter {

	public PlatformPageAdapterPort(PlatformPage page, ArrayList<Object> data) {
		super(page, data);
	}

	public int getLineSize() {
		return 4;
	}

}
