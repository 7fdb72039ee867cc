package com.talnemex.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * 用于快速定制不同平台分享内容的接口
 * 
 */
public interface ShareContentCustomizeCallback {

	/**
	 * @param platform 即将分享的平台
	 * @param paramsToShare 分享内容参数的封装
	 */
	public void onShare(Platform platform, Platform.ShareParams paramsToShare);

}
