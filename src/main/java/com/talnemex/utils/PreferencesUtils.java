/*
 * Stores and reads small app settings through Android SharedPreferences, with one static getter
 * and one static setter per value. Each value lives in its own private preferences file, and the
 * file's name is also the only key inside it. A getter and its setter therefore meet only because
 * they pass the same string twice. Getters return a fixed default when nothing has been saved, and
 * setters write through commit(), which blocks until the write finishes. The class holds no state;
 * every call opens the file anew from the given Context, so a value committed by one call is seen
 * by the next.
 */
package com.talnemex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All members are static and take a Context; a null Context throws NullPointerException at
 * getSharedPreferences before anything is read or written.
 */
public class PreferencesUtils {
	/**
	 * Each constant serves twice, as a preferences file name and as the single key inside that
	 * file. Changing one of these strings leaves values saved under the old name unreachable, and
	 * the getter falls back to its default.
	 */
	private static final String SHARED_FILE_NAME_LOGIN = "appPreferences_login";
	private static final String SHARED_FILE_EXIT_STOREID = "appPreferences_storeid";
	private static final String SHARED_FILE_EXIT_VER_UPDATA = "appPreferences_verupdata";
	private static final String SHARED_FILE_PUSH_STATUS = "appPreferences_push_status";
	private static final String SHARED_FILE_EXIT_LAST_VER = "appPreferences_lastver";
	private static final String SHARED_FILE_EXIT_BANNER = "appPreferences_banner";
	private static final String SHARED_FILE_DEVICE_ID = "appPreferences_deviceid";
	private static final String SHARED_FILE_JUMP_GUIDE = "appPreferences_jump_guide";
	private static final String SHARED_FILE_CHECK_OK = "appPreferences_check_ok";
	private static final String SHARED_FILE_ADDMONEY = "appPreferences_addmoney";
	private static final String SHARED_FILE_YUNXIN_NICK = "appPreferences_yunxin_nick";
	private static final String SHARED_FILE_YUNXIN_TEL = "appPreferences_yunxin_tel";
	private static final String SHARED_FILE_YUNXIN_ORDER = "appPreferences_yunxin_order";
	private static final String SHARED_FILE_YUNXIN_ID = "appPreferences_yunxin_id";
	private static final String SHARED_FILE_NEWS_NAME = "appPreferences_news_name";
	private static final String SHARED_FILE_NEWS_TEL = "appPreferences_news_tel";
	private static final String SHARED_FILE_NEW_ORDER = "appPreferences_news_order";
	private static final String SHARED_FILE_NEW_USERID = "appPreferences_news_userid";
	private static final String SHARED_FILE_IS_MENU_PUSH = "appPreferences_is_menu_push";
	private static final String SHARED_FILE_IS_ORDER_WX = "appPreferences_is_order_wx";
	private static final String SHARED_FILE_WX_ORDER_NO = "appPreferences_wx_order_no";
	private static final String SHARED_FILE_IS_TOPUP = "appPreferences_is_topup";
	private static final String SHARED_FILE_CLICK_NEXT_UPDATA = "appPreferences_click_next_updata";
	private static final String SHARED_FILE_INTRODUCE = "appPreferences_introduce";

	//获得是否第一次登陆
	public static boolean getIsFirstLogin(Context context) {

		// context.MODE_PRIVATE resolves to the static Context.MODE_PRIVATE, which limits the file
		// to this app.
		SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_NAME_LOGIN, context.MODE_PRIVATE);
		// Defaults to true, so a fresh install reads as a first login until putIsFirstLogin(ctx,
		// false) has been called.
		return preferences.getBoolean(SHARED_FILE_NAME_LOGIN, true);
	}
	//设置是否第一次登陆
	public static void putIsFirstLogin(Context mContext, boolean isFirstLogin) {

		SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_NAME_LOGIN, mContext.MODE_PRIVATE);
		// commit() writes synchronously and returns whether the write succeeded; that boolean is
		// not passed back to the caller.
		preferences.edit().putBoolean(SHARED_FILE_NAME_LOGIN, isFirstLogin).commit();
	}
	//获得storeID
	public static String getStoreId(Context context) {

		SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_EXIT_STOREID, context.MODE_PRIVATE);
		// Returns "" rather than null when no store id has been saved, so callers should test for
		// emptiness, not null.
		return preferences.getString(SHARED_FILE_EXIT_STOREID,"");
	}
	//设置storeID
	public static void putStoreId(Context mContext, String storeId) {

		SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_EXIT_STOREID, mContext.MODE_PRIVATE);
		// Passing null for storeId removes the key, after which getStoreId returns "" again.
		preferences.edit().putString(SHARED_FILE_EXIT_STOREID, storeId).commit();
	}
	//获得IsUpdata
		public static boolean getIsUpdata(Context context) {

			SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_EXIT_VER_UPDATA, context.MODE_PRIVATE);
			// Defaults to false, the opposite of the first-login flag's default.
			return preferences.getBoolean(SHARED_FILE_EXIT_VER_UPDATA, false);
		}
		//设置IsUpdata
		public static void putIsUpdata(Context mContext, boolean isUpdata) {

			SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_EXIT_VER_UPDATA, mContext.MODE_PRIVATE);
			// The value is stored as a boolean; reading this key with getInt or getString would
			// throw ClassCastException, so its type must stay boolean in both methods.
			preferences.edit().putBoolean(SHARED_FILE_EXIT_VER_UPDATA, isUpdata).commit();
		}
	//获得lastver
	public static String getLastVer(Context context) {

		SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_EXIT_LAST_VER, context.MODE_PRIVATE);
		// Empty string until putLastVer runs, so on first run any comparison against a non-empty
		// version string finds a difference.
		return preferences.getString(SHARED_FILE_EXIT_LAST_VER,"");
	}
	//设置lastver
	public static void putLastVer(Context mContext, String lastVer) {

		SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_EXIT_LAST_VER, mContext.MODE_PRIVATE);
		// Overwrites the previous value; only one version string is kept.
		preferences.edit().putString(SHARED_FILE_EXIT_LAST_VER, lastVer).commit();
	}
	//获得Banner
		public static int getBanner(Context context) {

			SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_EXIT_BANNER, context.MODE_PRIVATE);
			// Defaults to 1, not 0, when nothing has been stored.
			return preferences.getInt(SHARED_FILE_EXIT_BANNER,1);
		}
		//设置Banner
		public static void putBanner(Context mContext, int banner) {

			SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_EXIT_BANNER, mContext.MODE_PRIVATE);
			// Any int is accepted; this method makes no range check.
			preferences.edit().putInt(SHARED_FILE_EXIT_BANNER, banner).commit();
		}
		//获得JumpGuide
				public static boolean getJumpGuide(Context context) {

					SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_JUMP_GUIDE, context.MODE_PRIVATE);
					// Defaults to true, like getIntroduce and getIsFirstLogin.
					return preferences.getBoolean(SHARED_FILE_JUMP_GUIDE,true);
				}
				//设置JumpGuide
				public static void putJumpGuide(Context mContext, boolean isUpdata) {

					SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_JUMP_GUIDE, mContext.MODE_PRIVATE);
					// The parameter named isUpdata carries the jump-guide flag; it is written
					// under SHARED_FILE_JUMP_GUIDE, not under the update key.
					preferences.edit().putBoolean(SHARED_FILE_JUMP_GUIDE, isUpdata).commit();
				}
		//获得CheckOk
		public static int getCheckOk(Context context) {

			SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_CHECK_OK, context.MODE_PRIVATE);
			// Defaults to 1, the same default as getBanner.
			return preferences.getInt(SHARED_FILE_CHECK_OK,1);
		}
		//设置CheckOk
		public static void putCheckOk(Context mContext, int checkok) {

			SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_CHECK_OK, mContext.MODE_PRIVATE);
			// Written as an int; getCheckOk reads it back with getInt, so the two must keep the
			// same type.
			preferences.edit().putInt(SHARED_FILE_CHECK_OK, checkok).commit();
		}
		//获得PushStatus
		public static String getPushStatus(Context context) {

			SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_PUSH_STATUS, context.MODE_PRIVATE);
			// Unlike the other string getters, this one defaults to "no" instead of "". An empty
			// result therefore means an empty string was saved on purpose.
			return preferences.getString(SHARED_FILE_PUSH_STATUS,"no");
		}
		//设置PushStatus
		public static void putPushStatus(Context mContext, String pushStatus) {

			SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_PUSH_STATUS, mContext.MODE_PRIVATE);
			// Passing null removes the key, which restores the "no" default on the next read.
			preferences.edit().putString(SHARED_FILE_PUSH_STATUS, pushStatus).commit();
		}
		//获得loginUser
		public static String getLoginUser(Context context) {

			// The literal "login" names both the file and the key. This is a different file from
			// SHARED_FILE_NAME_LOGIN, so the login user and the first-login flag are stored apart.
			SharedPreferences preferences = context.getSharedPreferences("login", context.MODE_PRIVATE);
			return preferences.getString("login","");
		}
		//设置loginUser
		public static void putLoginUser(Context mContext, String loginUser) {

			SharedPreferences preferences = mContext.getSharedPreferences("login", mContext.MODE_PRIVATE);
			// Must use the same literal as getLoginUser; changing the spelling in only one of them
			// splits reads from writes.
			preferences.edit().putString("login", loginUser).commit();
		}
		//获得loginPwd
		public static String getLoginPwd(Context context) {

			// The literal "pwd" names both the file and the key; returns "" when nothing has been
			// stored.
			SharedPreferences preferences = context.getSharedPreferences("pwd", context.MODE_PRIVATE);
			return preferences.getString("pwd","");
		}
		//设置loginPwd
		public static void putLoginPwd(Context mContext, String loginPwd) {

			SharedPreferences preferences = mContext.getSharedPreferences("pwd", mContext.MODE_PRIVATE);
			// The string is stored exactly as given; this method does not transform it.
			preferences.edit().putString("pwd", loginPwd).commit();
		}
//获得addmoney
public static String getAddMoney(Context context) {

	SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_ADDMONEY, context.MODE_PRIVATE);
	// The amount is kept as a String, so turning it into a number is left to the caller, and an
	// unsaved value arrives as "".
	return preferences.getString(SHARED_FILE_ADDMONEY,"");
}
//设置addmoney
public static void putAddMoney(Context mContext, String addmMoney) {

	SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_ADDMONEY, mContext.MODE_PRIVATE);
	// The parameter addmMoney is written unchanged under SHARED_FILE_ADDMONEY.
	preferences.edit().putString(SHARED_FILE_ADDMONEY, addmMoney).commit();
}
//获得DeviceId
		public static String getDeviceId(Context context) {

			SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_DEVICE_ID, context.MODE_PRIVATE);
			// "" means no id has been saved; this method does not generate one.
			return preferences.getString(SHARED_FILE_DEVICE_ID,"");
		}
		//设置DeviceId
		public static void putDeviceId(Context mContext, String deviceId) {

			SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_DEVICE_ID, mContext.MODE_PRIVATE);
			// commit() persists before returning, so a getDeviceId call right after this sees the
			// new value.
			preferences.edit().putString(SHARED_FILE_DEVICE_ID, deviceId).commit();
		}
		//获得YunXinNick
		public static String getYunXinNick(Context context) {

			SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_YUNXIN_NICK, context.MODE_PRIVATE);
			// Each YunXin getter defaults to "" and reads its own file, so the four YunXin values
			// can be set or cleared independently.
			return preferences.getString(SHARED_FILE_YUNXIN_NICK,"");
		}
		//设置YunXinNick
		public static void putYunXinNick(Context mContext, String yunxinNick) {

			SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_YUNXIN_NICK, mContext.MODE_PRIVATE);
			// Passing null removes the nickname, and getYunXinNick returns "" afterwards.
			preferences.edit().putString(SHARED_FILE_YUNXIN_NICK, yunxinNick).commit();
		}
		//获得YunXinTel
		public static String getYunXinTel(Context context) {

			SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_YUNXIN_TEL, context.MODE_PRIVATE);
			// Returns the stored string unchanged; this method does not validate its format.
			return preferences.getString(SHARED_FILE_YUNXIN_TEL,"");
		}
		//设置YunXinTel
		public static void putYunXinTel(Context mContext, String yunxinTel) {

			SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_YUNXIN_TEL, mContext.MODE_PRIVATE);
			// Overwrites any earlier telephone value in this file.
			preferences.edit().putString(SHARED_FILE_YUNXIN_TEL, yunxinTel).commit();
		}
		//获得YunXinOrder
		public static String getYunXinOrder(Context context) {

			SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_YUNXIN_ORDER, context.MODE_PRIVATE);
			// Reads the file named by SHARED_FILE_YUNXIN_ORDER, which is separate from the News
			// and Wx order files.
			return preferences.getString(SHARED_FILE_YUNXIN_ORDER,"");
		}
		//设置YunXinOrder
		public static void putYunXinOrder(Context mContext, String yunxinOrder) {

			SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_YUNXIN_ORDER, mContext.MODE_PRIVATE);
			// Writes only the YunXin order value; the other order-related keys are left untouched.
			preferences.edit().putString(SHARED_FILE_YUNXIN_ORDER, yunxinOrder).commit();
		}
		//获得YunXinId
		public static String getYunXinId(Context context) {

			SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_YUNXIN_ID, context.MODE_PRIVATE);
			// Returns "" when nothing has been saved.
			return preferences.getString(SHARED_FILE_YUNXIN_ID,"");
		}
		//设置YunXinId
		public static void putYunXinId(Context mContext, String yunxinId) {

			SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_YUNXIN_ID, mContext.MODE_PRIVATE);
			// This setter is the only writer of this key within this class.
			preferences.edit().putString(SHARED_FILE_YUNXIN_ID, yunxinId).commit();
		}
		//获得NewsName
		public static String getNewsName(Context context) {

			SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_NEWS_NAME, context.MODE_PRIVATE);
			// The News getters mirror the YunXin ones: each one has its own file, and each
			// defaults to "".
			return preferences.getString(SHARED_FILE_NEWS_NAME,"");
		}
		//设置NewsName
		public static void putNewsName(Context mContext, String newsName) {

			SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_NEWS_NAME, mContext.MODE_PRIVATE);
			// Stores the name under SHARED_FILE_NEWS_NAME; the value is kept until it is
			// overwritten or removed with null.
			preferences.edit().putString(SHARED_FILE_NEWS_NAME, newsName).commit();
		}
		//获得NewsTel
		public static String getNewsTel(Context context) {

			SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_NEWS_TEL, context.MODE_PRIVATE);
			// Reads SHARED_FILE_NEWS_TEL, which is separate from SHARED_FILE_YUNXIN_TEL.
			return preferences.getString(SHARED_FILE_NEWS_TEL,"");
		}
		//设置NewsTel
		public static void putNewsTel(Context mContext, String newsTel) {

			SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_NEWS_TEL, mContext.MODE_PRIVATE);
			// Overwrites the previous News telephone value.
			preferences.edit().putString(SHARED_FILE_NEWS_TEL, newsTel).commit();
		}
		//获得NewsOrder
		public static String getNewsOrder(Context context) {

			SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_NEW_ORDER, context.MODE_PRIVATE);
			// The constant SHARED_FILE_NEW_ORDER pairs this getter with putNewsOrder.
			return preferences.getString(SHARED_FILE_NEW_ORDER,"");
		}
		//设置NewsOrder
		public static void putNewsOrder(Context mContext, String newsTel) {

			SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_NEW_ORDER, mContext.MODE_PRIVATE);
			// The parameter named newsTel holds the order value; it is written to the order key,
			// not to SHARED_FILE_NEWS_TEL.
			preferences.edit().putString(SHARED_FILE_NEW_ORDER, newsTel).commit();
		}
		//获得IsMenuPush
		public static boolean getIsMenuPush(Context context) {

			SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_IS_MENU_PUSH, context.MODE_PRIVATE);
			// Defaults to false until putIsMenuPush stores a value.
			return preferences.getBoolean(SHARED_FILE_IS_MENU_PUSH,false);
		}
		//设置IsMenuPush
		public static void putIsMenuPush(Context mContext, boolean isMenuPush) {

			SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_IS_MENU_PUSH, mContext.MODE_PRIVATE);
			// Stored as a boolean, matching getBoolean in getIsMenuPush.
			preferences.edit().putBoolean(SHARED_FILE_IS_MENU_PUSH, isMenuPush).commit();
		}
		//获得NewsUserId
		public static String getNewsUserId(Context context) {

			SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_NEW_USERID, context.MODE_PRIVATE);
			// Returns "" when no News user id has been saved.
			return preferences.getString(SHARED_FILE_NEW_USERID,"");
		}
		//设置NewsUserId
		public static void putNewsUserId(Context mContext, String userId) {

			SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_NEW_USERID, mContext.MODE_PRIVATE);
			// Writes the user id under SHARED_FILE_NEW_USERID only.
			preferences.edit().putString(SHARED_FILE_NEW_USERID, userId).commit();
		}
		//获得IsOrderWx
		public static boolean getIsOrderWx(Context context) {

			SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_IS_ORDER_WX, context.MODE_PRIVATE);
			// Defaults to false, so a missing value reads as the negative case.
			return preferences.getBoolean(SHARED_FILE_IS_ORDER_WX,false);
		}
		//设置IsOrderWx
		public static void putIsOrderWx(Context mContext, boolean isOrderWx) {

			SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_IS_ORDER_WX, mContext.MODE_PRIVATE);
			// Only the flag is written here; the matching order number is kept separately by
			// putWxOrderNo.
			preferences.edit().putBoolean(SHARED_FILE_IS_ORDER_WX, isOrderWx).commit();
		}
		//获得wxOrderNo
		public static String getWxOrderNo(Context context) {

			SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_WX_ORDER_NO, context.MODE_PRIVATE);
			// Returns "" when no Wx order number has been stored.
			return preferences.getString(SHARED_FILE_WX_ORDER_NO,"");
		}
		//设置wxOrderNo
		public static void putWxOrderNo(Context mContext, String wxOrderNo) {

			SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_WX_ORDER_NO, mContext.MODE_PRIVATE);
			// Overwrites any earlier order number, so only the latest one is kept.
			preferences.edit().putString(SHARED_FILE_WX_ORDER_NO, wxOrderNo).commit();
		}
		//获得IsTopup
		public static boolean getIsTopup(Context context) {

			SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_IS_TOPUP, context.MODE_PRIVATE);
			// Defaults to false when nothing has been stored.
			return preferences.getBoolean(SHARED_FILE_IS_TOPUP,false);
		}
		//设置IsTopup
		public static void putIsTopup(Context mContext, boolean isOrderWx) {

			SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_IS_TOPUP, mContext.MODE_PRIVATE);
			// The parameter named isOrderWx carries the top-up flag; it goes to
			// SHARED_FILE_IS_TOPUP, not to the IS_ORDER_WX file.
			preferences.edit().putBoolean(SHARED_FILE_IS_TOPUP, isOrderWx).commit();
		}
		//获得NextUpdataNum
				public static int getNextUpdataNum(Context context) {

					SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_CLICK_NEXT_UPDATA, context.MODE_PRIVATE);
					// Defaults to 0, so putNextUpdataNum(ctx, getNextUpdataNum(ctx) + 1) turns an
					// unset value into 1 on the first call and 2 on the second.
					return preferences.getInt(SHARED_FILE_CLICK_NEXT_UPDATA,0);
				}
				//设置NextUpdataNum
				public static void putNextUpdataNum(Context mContext, int banner) {

					SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_CLICK_NEXT_UPDATA, mContext.MODE_PRIVATE);
					// The parameter named banner holds the click count; it is stored under
					// SHARED_FILE_CLICK_NEXT_UPDATA, not the banner key.
					preferences.edit().putInt(SHARED_FILE_CLICK_NEXT_UPDATA, banner).commit();
				}
				//获得Introduce
				public static boolean getIntroduce(Context context) {

					SharedPreferences preferences = context.getSharedPreferences(SHARED_FILE_INTRODUCE, context.MODE_PRIVATE);
					// Defaults to true until putIntroduce stores false.
					return preferences.getBoolean(SHARED_FILE_INTRODUCE,true);
				}
				//设置Introduce
				public static void putIntroduce(Context mContext, boolean isIntroduce) {

					SharedPreferences preferences = mContext.getSharedPreferences(SHARED_FILE_INTRODUCE, mContext.MODE_PRIVATE);
					// Commits synchronously, so getIntroduce on the next call returns isIntroduce.
					preferences.edit().putBoolean(SHARED_FILE_INTRODUCE, isIntroduce).commit();
				}
}
