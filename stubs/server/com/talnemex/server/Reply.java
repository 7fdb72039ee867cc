// Part of the backend stand-in (stubs/server), which replaces the app's HTTP backend in tests and StartApp.
package com.talnemex.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A backend answer: either the common JSON envelope (code a JSON integer, 1 =
 * success; mem the message; data; annex the page count as a string, present in every answer) or
 * raw bytes (uploaded files, the APK).
 */
public class Reply {
    final int code;
    final String mem;
    final Object data;
    String annex = "0";
    final String contentType;
    final byte[] body;

    private Reply(int code, String mem, Object data, String contentType, byte[] body) {
        this.code = code;
        this.mem = mem;
        this.data = data;
        this.contentType = contentType;
        this.body = body;
    }

    /** Success (code 1) with data: a Map/List becomes a JSON object/array, a String a JSON string. */
    public static Reply ok(Object data) {
        return ok("操作成功", data);
    }

    public static Reply ok(String mem, Object data) {
        return new Reply(1, mem, data, "application/json;charset=UTF-8", null);
    }

    /** Failure (code 0) with the message the app shows. */
    public static Reply fail(String mem) {
        return new Reply(0, mem, null, "application/json;charset=UTF-8", null);
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(1, null, null, contentType, body);
    }

    /** Sets the page count ("annex"). */
    public Reply annex(int pages) {
        annex = String.valueOf(pages);
        return this;
    }

    Map<String, Object> envelope() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("mem", mem);
        map.put("data", data);
        map.put("annex", annex);
        return map;
    }
}
