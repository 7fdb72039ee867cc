// Part of the backend stand-in (stubs/server), which replaces the app's HTTP backend in tests and StartApp.
package com.talnemex.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Login (password and SMS), SMS codes, registration, password reset, promotion
 * codes, the current app version and its APK, logout. Works on the tables "users" (sid, tel,
 * username, nickname, imgpath, pwd = MD5 hex, sex, birthday, email, promotionCode, paypwd ("" =
 * none), login_token, user_type, online, parent_id, device_id of the last login), "shops" (one per
 * merchant, user_id = the user's sid, sid = the store id) and "versions".
 */
public class AccountRoutes {

    static void register(Backend b) {
        b.route("api/user_login", r -> userLogin(b, r));
        b.route("api/sms_login", r -> smsLogin(b, r));
        b.route("api/user/exist", r -> Reply.ok(b.row("users", "tel", r.param("tel")) != null ? "1" : "0"));
        b.route("sendSMS", r -> sendSms(b, r));
        b.route("api/user_register", r -> userRegister(b, r));
        b.route("api/user_updatepwd", r -> updatePwd(b, r));
        b.route("api/wx/promotion/info", r -> promotionInfo(b, r));
        b.route("api/ver/detail", r -> version(b, r));
        b.route("api/login/off", r -> loginOff(b, r));
        b.fallback(r -> apk(b, r));
    }

    /**
     * The login answer for a user row (UserInfo): srmModel is never null; its store_id, address,
     * lat, log and click_flag come from the user's shop, and are null without one.
     */
    public static Map<String, Object> userInfo(Backend b, Map<String, Object> user) {
        Map<String, Object> shop = b.row("shops", "user_id", user.get("sid"));
        Map<String, Object> srm = new LinkedHashMap<>();
        srm.put("store_id", shop == null ? null : shop.get("sid"));
        srm.put("address", shop == null ? null : shop.get("address"));
        srm.put("lat", shop == null ? null : shop.get("lat"));
        srm.put("log", shop == null ? null : shop.get("log"));
        srm.put("click_flag", shop == null ? null : shop.get("click_flag"));
        srm.put("login_token", user.get("login_token"));

        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : new String[] {"sid", "tel", "username", "nickname", "imgpath", "pwd", "sex",
                "birthday", "email", "promotionCode"}) {
            info.put(key, user.get(key));
        }
        Object payPwd = user.get("paypwd");
        info.put("whetherPayPwd", payPwd != null && !payPwd.toString().isEmpty());
        info.put("srmModel", srm);
        return info;
    }

    private static Reply userLogin(Backend b, Request r) {
        Map<String, Object> user = b.row("users", "tel", r.param("tel"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!String.valueOf(user.get("pwd")).equals(r.param("pwd"))) {
            return Reply.fail("密码错误");
        }
        user.put("online", "1");
        user.put("device_id", r.param("device_id"));
        return Reply.ok("登录成功", userInfo(b, user));
    }

    private static Reply smsLogin(Backend b, Request r) {
        String tel = r.param("tel");
        Map<String, Object> user = b.row("users", "tel", tel);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!b.checkSms(tel, r.param("code"))) {
            return Reply.fail("验证码错误");
        }
        user.put("online", "1");
        user.put("device_id", r.param("device_id"));
        return Reply.ok("登录成功", userInfo(b, user));
    }

    private static Reply sendSms(Backend b, Request r) {
        String tel = r.param("tel", "");
        if (tel.isEmpty()) {
            return Reply.fail("手机号不能为空");
        }
        b.sendSms(tel);
        return Reply.ok("发送成功", null);
    }

    private static Reply userRegister(Backend b, Request r) {
        String tel = r.param("tel", "");
        if (tel.isEmpty()) {
            return Reply.fail("手机号不能为空");
        }
        if (b.row("users", "tel", tel) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!b.checkSms(tel, r.param("code"))) {
            return Reply.fail("验证码错误");
        }
        String pwd = r.param("pwd", "");
        if (pwd.isEmpty() || !pwd.equals(r.param("surepwd"))) {
            return Reply.fail("两次输入的密码不一致");
        }
        Map<String, Object> parent = b.row("users", "promotionCode", r.param("promotionCode"));

        Map<String, Object> user = new LinkedHashMap<>();
        String sid = b.newId("users", "sid", "u");
        user.put("sid", sid);
        user.put("tel", tel);
        user.put("username", r.param("username", tel));
        user.put("nickname", tel);
        user.put("imgpath", "");
        user.put("pwd", pwd);
        user.put("sex", "1");
        user.put("birthday", null);
        user.put("email", null);
        user.put("promotionCode", promotionCode(tel));
        user.put("paypwd", "");
        user.put("login_token", "imtoken-" + sid);
        user.put("user_type", r.param("type", "1"));
        user.put("online", "0");
        user.put("parent_id", parent == null ? "" : parent.get("sid"));
        user.put("addtime", Backend.now());
        b.table("users").add(user);
        return Reply.ok("注册成功", null);
    }

    /** 12 characters, one per phone: "TM" + the last 10 digits. */
    static String promotionCode(String tel) {
        return "TM" + (tel.length() > 10 ? tel.substring(tel.length() - 10) : tel);
    }

    private static Reply updatePwd(Backend b, Request r) {
        String tel = r.param("tel");
        Map<String, Object> user = b.row("users", "tel", tel);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!b.checkSms(tel, r.param("code"))) {
            return Reply.fail("验证码错误");
        }
        String pwd = r.param("pwd", "");
        if (pwd.isEmpty() || !pwd.equals(r.param("surepwd"))) {
            return Reply.fail("两次输入的密码不一致");
        }
        user.put("pwd", pwd);
        return Reply.ok("密码修改成功", null);
    }

    private static Reply promotionInfo(Backend b, Request r) {
        Map<String, Object> user = b.row("users", "promotionCode", r.param("promotionCode"));
        if (user == null) {
            return Reply.fail("该推荐码不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sid", user.get("sid"));
        data.put("nickname", user.get("nickname"));
        data.put("promotionCode", user.get("promotionCode"));
        return Reply.ok(data);
    }

    /** The last version row of the asked type and documents; data is its JSON text (a data-string). */
    private static Reply version(Backend b, Request r) {
        Map<String, Object> found = null;
        for (Map<String, Object> row : b.table("versions")) {
            if (matches(row, "type", r.param("type")) && matches(row, "documents", r.param("documents"))) {
                found = row;
            }
        }
        if (found == null) {
            return Reply.fail("暂无版本信息");
        }
        return Reply.ok(b.json(found));
    }

    private static boolean matches(Map<String, Object> row, String key, String asked) {
        return asked == null || row.get(key) == null || asked.equals(String.valueOf(row.get(key)));
    }

    private static Reply loginOff(Backend b, Request r) {
        Map<String, Object> user = b.row("users", "sid", r.param("session_id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        user.put("online", "0");
        return Reply.ok("退出成功", null);
    }

    /** GET of a version's uplaod_path under any host: some bytes standing for the APK. */
    private static Reply apk(Backend b, Request r) {
        List<Map<String, Object>> versions = b.table("versions");
        for (Map<String, Object> row : versions) {
            if (r.path.equals(row.get("uplaod_path"))) {
                String text = "stand-in APK " + row.get("name") + " " + row.get("version_code") + "\n";
                return Reply.bytes("application/vnd.android.package-archive", text.getBytes(StandardCharsets.UTF_8));
            }
        }
        return null;
    }
}
