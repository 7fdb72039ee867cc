package com.talnemex.onekeyshare.themes.classic.land;

import com.talnemex.onekeyshare.themes.classic.PlatformPage;
import com.talnemex.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 九宫格的横版单元格: the wide screen takes every platform in one row. */
public class PlatformPageAdapterLand extends PlatformPageAdapter {

	public PlatformPageAdapterLand(PlatformPage page, ArrayList<Object> data) {
		super(page, data);
	}

	public int getLineSize() {
		return data.size();
	}

}
