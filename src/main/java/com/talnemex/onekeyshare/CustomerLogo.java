package com.talnemex.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 自定义logo对象，用于传递到一键分享
 * 
 */
public class CustomerLogo {

	/** logo */
	public Bitmap logo;
	/** 图标下面的名称 */
	public String label;
	/** logo的点击事件 */
	public View.OnClickListener listener;

}
