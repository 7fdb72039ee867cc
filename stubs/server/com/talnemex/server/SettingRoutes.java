// Part of the backend stand-in (stubs/server), which replaces the app's HTTP backend in tests and StartApp.
package com.talnemex.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


/**
 * Settings, account and security (change of phone, trade password), shipping
 * addresses, personal info. Works on the tables "users" (tel, username, nickname, sex, birthday in
 * seconds, email, imgpath, paypwd = the 6-digit trade PIN, "" = none) and "addresses" (sid, user_id,
 * consignee, consignee_tel, province, city, area, address, status "2" = the user's default, "1" =
 * not).
 */
public class SettingRoutes {


    /** The user columns /api/user_changeUser may set, named by its "keys" param. */
    private static final String[] USER_KEYS = {"sex", "email", "imgpath"};

    static void register(Backend b) {
        b.route("api/user_changeTel", r -> changeTel(b, r));
        b.route("api/changeUserTel", r -> checkCode(b, r));
        b.route("api/user/updatePayPwd", r -> updatePayPwd(b, r));
        b.route("api/order/address/list", r -> addressList(b, r));
        b.route("api/order/address/add", r -> saveAddress(b, r, null));
        b.route("api/order/address/edit", r -> saveAddress(b, r, r.param("sid")));
        b.route("api/order/address/delete", r -> deleteAddress(b, r));
        b.route("api/order/address/status", r -> defaultAddress(b, r));
        b.route("api/change/birthday", r -> changeBirthday(b, r));
        b.route("api/user_changeUser", r -> changeUser(b, r));
    }

    /** New phone (tel) for the user of session_id, after the SMS code sent to that phone. */
    private static Reply changeTel(Backend b, Request r) {
        Map<String, Object> user = b.row("users", "sid", r.param("session_id"));
        String tel = r.param("tel", "");
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (tel.isEmpty()) {
            return Reply.fail("手机号不能为空");
        }
        if (b.row("users", "tel", tel) != null) {
            return Reply.fail("用户已经存在");
        }
        if (!b.checkSms(tel, r.param("code"))) {
            return Reply.fail("验证码错误");
        }
        user.put("tel", tel);
        user.put("username", tel);
        return Reply.ok("修改成功", null);
    }

    /** Checks the SMS code sent to the user's current phone (before the trade password is set). */
    private static Reply checkCode(Backend b, Request r) {
        Map<String, Object> user = b.row("users", "sid", r.param("session_id"));
        if (user == null || !String.valueOf(user.get("tel")).equals(r.param("tel"))) {
            return Reply.fail("用户不存在");
        }
        if (!b.checkSms(r.param("tel"), r.param("code"))) {
            return Reply.fail("验证码错误");
        }
        return Reply.ok("验证成功", null);
    }

    /** session_id and desPayPwd arrive Des3-encoded; the PIN is kept in paypwd. */
    private static Reply updatePayPwd(Backend b, Request r) throws Exception {
        Map<String, Object> user = b.row("users", "sid", WalletRoutes.des3Decode(r.param("session_id", "")));
        String pin = WalletRoutes.des3Decode(r.param("desPayPwd", ""));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!pin.matches("\\d{6}")) {
            return Reply.fail("交易密码为6位数字");
        }
        user.put("paypwd", pin);
        return Reply.ok("密码设置成功", null);
    }

    private static Reply addressList(Backend b, Request r) {
        return Reply.ok(b.rows("addresses", "user_id", r.param("userId")));
    }

    /** Adds (sid null) or edits the user's address; the user's first address is the default. */
    private static Reply saveAddress(Backend b, Request r, String sid) {
        String userId = r.param("userId");
        if (b.row("users", "sid", userId) == null) {
            return Reply.fail("用户不存在");
        }
        Map<String, Object> row;
        if (sid == null) {
            row = new LinkedHashMap<>();
            row.put("sid", b.newId("addresses", "sid", "a"));
            row.put("user_id", userId);
            row.put("status", b.rows("addresses", "user_id", userId).isEmpty() ? "2" : "1");
        } else {
            row = address(b, userId, sid);
            if (row == null) {
                return Reply.fail("地址不存在");
            }
        }
        for (String key : new String[] {"consignee", "consignee_tel", "province", "city", "area", "address"}) {
            String value = r.param(key, "");
            if (value.isEmpty()) {
                return Reply.fail("请填写完整的收货地址");
            }
            row.put(key, value);
        }
        if (sid == null) {
            b.table("addresses").add(row);
        }
        return Reply.ok("保存成功", null);
    }

    /** Removes the user's address; when it was the default, the first one left becomes the default. */
    private static Reply deleteAddress(Backend b, Request r) {
        String userId = r.param("userId");
        Map<String, Object> row = address(b, userId, r.param("sid"));
        if (row == null) {
            return Reply.fail("地址不存在");
        }
        b.table("addresses").remove(row);
        List<Map<String, Object>> left = b.rows("addresses", "user_id", userId);
        if ("2".equals(row.get("status")) && !left.isEmpty()) {
            left.get(0).put("status", "2");
        }
        return Reply.ok("删除成功", null);
    }

    private static Reply defaultAddress(Backend b, Request r) {
        String userId = r.param("userId");
        Map<String, Object> row = address(b, userId, r.param("sid"));
        if (row == null) {
            return Reply.fail("地址不存在");
        }
        clearDefault(b, userId);
        row.put("status", "2");
        return Reply.ok("设置成功", null);
    }

    private static Map<String, Object> address(Backend b, String userId, String sid) {
        Map<String, Object> row = b.row("addresses", "sid", sid);
        return row != null && String.valueOf(row.get("user_id")).equals(userId) ? row : null;
    }

    private static void clearDefault(Backend b, String userId) {
        for (Map<String, Object> row : b.rows("addresses", "user_id", userId)) {
            row.put("status", "1");
        }
    }

    /** Sets birthday ("yyyy-MM-dd", kept in seconds) or nick_name, whichever is sent. */
    private static Reply changeBirthday(Backend b, Request r) {
        Map<String, Object> user = b.row("users", "sid", r.param("session_id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        String birthday = r.param("birthday");
        String nick = r.param("nick_name");
        if (birthday != null) {
            try {
                user.put("birthday", String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(birthday).getTime() / 1000));
            } catch (ParseException e) {
                return Reply.fail("日期格式错误");
            }
        } else if (nick != null && !nick.trim().isEmpty() && nick.length() <= 15) {
            user.put("nickname", nick);
        } else {
            return Reply.fail("参数错误");
        }
        return Reply.ok("修改成功", null);
    }

    /** Sets the user column named by keys (sex, email, imgpath) to the value sent under that name. */
    private static Reply changeUser(Backend b, Request r) {
        Map<String, Object> user = b.row("users", "sid", r.param("session_id"));
        String key = r.param("keys", "");
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        for (String allowed : USER_KEYS) {
            if (allowed.equals(key) && r.param(key) != null) {
                user.put(key, r.param(key));
                return Reply.ok("修改成功", null);
            }
        }
        return Reply.fail("参数错误");
    }
}
