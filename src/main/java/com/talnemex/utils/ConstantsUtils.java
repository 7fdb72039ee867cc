/*
 * Holds fixed backend, QR and H5 page addresses, plus stateless helpers. The helpers cover the
 * version lookup, connectivity and SIM checks, and regex and checksum checks of amounts, phones,
 * ID cards, emails and bank cards. Others mask a phone number, format and parse Unix-second times,
 * create cache folders, filter amount input and route WebView links by origin. The cache helpers
 * read the application context held in MyApplication, so it must be set before they run.
 */
package com.talnemex.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.webkit.WebView;
import android.widget.EditText;

import com.talnemex.base.MyApplication;
import com.talnemex.upgrade.AppInforUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Shared constants (page and QR URLs, extra keys) and small helpers: version, network, input
 * checks, time formats (times are Unix seconds) and cache folders.
 */
public class ConstantsUtils {

    /**
     * 二维码收款记录列表
     */
    public static final String QRRecodeUrl = "http://backend.example/api/qrcode/record/list";
    /**
     * 二维码收款记录详情
     */
    public static final String QRRecodeDetailUrl = "http://backend.example/api/qrcode/record/detail";
    /**
     * 收款二维码的内容，后接店铺id
     */
    public static final String CreatQRCodeUrl = "http://pay.example/qrcode/pay.html?storeId=";

    /**
     * 收款记录详情的Intent key
     */
    public static final String DetailBean = "DetailBean";

    /* H5页面 */
    public static final String MyShopDetailURL = "http://h5.example/shop_detail.html";
    public static final String SignURL = "http://h5.example/sign.html";
    public static final String OrderRecordURL = "http://h5.example/order_record.html";
    public static final String LuckingDrawURL = "http://h5.example/lucky_draw.html";
    public static final String CheckGoodsURL = "http://h5.example/check_goods.html";
    public static final String UserAgreeURL = "http://h5.example/user_agree.html";
    public static final String ServiceAgreeURL = "http://h5.example/service_agree.html";
    public static final String SaledPromisesURL = "http://h5.example/saled_promises.html";
    public static final String SaledGoddsURL = "http://h5.example/saled_goods.html";
    public static final String ReleaseGoddsURL = "http://h5.example/release_goods.html";

    /**
     * 获取版本名称
     */
    public static String getAppVersionName(Context context) {
        return AppInforUtils.getVersionName(context);
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network, which reads as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * 是否为金额数字（最多两位小数）
     */
    public static boolean isNumber(String str) {
        // Needs at least one integer digit: "12", "12.5" and "12.50" match, while ".5", "12." and
        // "12.505" don't.
        return Pattern.matches("^[0-9]+(\\.[0-9]{1,2})?$", str);
    }

    /**
     * 是否为手机号
     */
    public static boolean isMobileNo(String mobiles) {
        // Eleven digits that start with 1 followed by 3 to 9, e.g. 13800000000.
        return Pattern.matches("^1[3-9][0-9]{9}$", mobiles);
    }

    /**
     * 身份证号校验：18位（出生日期和校验码），或旧的15位
     */
    public static boolean IDCardValidate(String idCard) {
        // Fifteen digits is the old format: its yyMMdd birth date at positions 6 to 11 is checked
        // with "19" in front, and it has no check character.
        if (Pattern.matches("^[0-9]{15}$", idCard)) {
            return isDate("19" + idCard.substring(6, 12));
        }
        // Eighteen characters means 17 digits plus a digit or X; the yyyyMMdd birth date at
        // positions 6 to 13 must be real and not after today.
        if (!Pattern.matches("^[0-9]{17}[0-9Xx]$", idCard) || !isDate(idCard.substring(6, 14))) {
            return false;
        }
        // Each of the first 17 digits is multiplied by its weight, and the sum mod 11 indexes
        // checkCodes, so a remainder of 2 requires X as the last character.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checkCodes = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        // The last character is uppercased, so a lowercase x is accepted.
        return Character.toUpperCase(idCard.charAt(17)) == checkCodes[sum % 11];
    }

    /**
     * yyyyMMdd是否为不晚于今天的真实日期
     */
    private static boolean isDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates such as 19990230 instead of rolling them into March.
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            // A date after the current moment is rejected, so a birth date later than today fails.
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 是否插有可用的SIM卡
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int state = manager.getSimState();
        // Only the absent and unknown states count as no card; any other state, such as one
        // needing a PIN, counts as a card.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /**
     * 邮箱格式校验
     */
    public static boolean emailValidation(String email) {
        return Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$", email);
    }

    /**
     * 银行卡号校验（Luhn）
     */
    public static boolean checkBankCard(String cardId) {
        // Only strings of 15 to 19 digits reach the Luhn sum.
        if (!Pattern.matches("^[0-9]{15,19}$", cardId)) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        // Walks from the rightmost digit and doubles every second one, taking 9 off any result
        // over 9. For 4111111111111111 the sum is 30, so the card passes.
        for (int i = cardId.length() - 1; i >= 0; i--) {
            int digit = cardId.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /**
     * 隐藏手机号中间四位，如138****0001
     */
    public static String getXingPhone(String phone) {
        // Null and strings shorter than 11 characters come back unchanged.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three characters and everything from the eighth on, so 13812340001
        // becomes 138****0001.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 秒级时间戳转为yyyy-MM-dd
     */
    public static String getStrTime(String time) {
        return formatTime(time, "yyyy-MM-dd");
    }

    /**
     * 秒级时间戳转为yyyy-MM-dd HH:mm
     */
    public static String getStrTimeHour(String time) {
        return formatTime(time, "yyyy-MM-dd HH:mm");
    }

    private static String formatTime(String time, String pattern) {
        // Null or empty input gives an empty string; text that isn't a number throws
        // NumberFormatException.
        if (time == null || time.isEmpty()) {
            return "";
        }
        // Seconds are multiplied by 1000 for Date and formatted in the device's default time zone,
        // so "0" in UTC gives 1970-01-01.
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(time) * 1000L));
    }

    /**
     * 按pattern解析文字，返回秒级时间戳；解析失败返回0
     */
    public static long getTimeStamp(String text, String pattern) {
        try {
            // Parses in the default time zone and drops milliseconds by integer division;
            // unparseable text returns 0, the same value as the epoch itself.
            return new SimpleDateFormat(pattern).parse(text).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 应用的缓存目录：外部缓存，不可用时为内部缓存
     */
    public static File getExternalCacheDir() {
        // The external cache is null when shared storage is unavailable, and the internal cache is
        // used then.
        File dir = MyApplication.applicationContext.getExternalCacheDir();
        if (dir == null) {
            dir = MyApplication.applicationContext.getCacheDir();
        }
        return dir;
    }

    /**
     * 待上传图片的缓存目录（已创建）
     */
    public static String getHeadCacheDir() {
        return makeCacheDir("head");
    }

    /**
     * 拍照图片的缓存目录（已创建）
     */
    public static String getCamearCacheDir() {
        return makeCacheDir("camera");
    }

    private static String makeCacheDir(String name) {
        File dir = new File(getExternalCacheDir(), name);
        // The path is returned whether or not mkdirs succeeds.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 金额输入：小数点前须有数字，只能有一个小数点，小数点后最多两位
     */
    public static void cashInputFilter(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would read after the edit: the kept head, the inserted
                // source range and the kept tail.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // Returning null accepts the edit; the empty string matches so the field can be
                // cleared, and "12." matches as a step towards "12.5".
                if (Pattern.matches("^([0-9]+(\\.[0-9]{0,2})?)?$", result)) {
                    return null;
                }
                // Returning "" replaces the inserted text with nothing, so typing a third decimal,
                // a second dot or a leading dot is dropped.
                return "";
            }
        }});
    }

    /**
     * H5页面中点击链接：与页面同协议、同主机、同端口的在当前WebView打开，其他交给系统浏览器，
     * 不让外站页面拿到WebView上的js接口
     */
    public static boolean followLink(WebView view, String url, String pageUrl) {
        // Same-origin links load in this WebView; all others go out through an ACTION_VIEW intent.
        if (isSameOrigin(url, pageUrl)) {
            view.loadUrl(url);
        } else {
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Always returns true, meaning the link has been handled here.
        return true;
    }

    /**
     * url与baseUrl是否同协议、同主机、同端口
     */
    public static boolean isSameOrigin(String url, String baseUrl) {
        if (url == null || baseUrl == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri base = Uri.parse(baseUrl);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getPort() == uri.getPort();
    }
}
