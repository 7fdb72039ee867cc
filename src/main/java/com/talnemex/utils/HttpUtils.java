/*
 * Wraps xUtils requests. post and get put the backend base address in front of a relative path and
 * add each map entry as a parameter; myGet does the same with a full URL. upLoadFile switches
 * caller-built params to multipart before posting. All calls are asynchronous and report through
 * the given MyCallBack, and the context arguments are not used.
 */
package com.talnemex.utils;

import android.content.Context;

import org.json.JSONObject;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.Map;

/**
 * The app's HTTP client, over xUtils. post/get take a path of the backend (written with or
 * without a leading slash); myGet and upLoadFile take a full URL.
 */
public class HttpUtils {

    /**
     * 服务器地址
     */
    private static final String BASE_URL = "http://backend.example/";

    /**
     * POST请求，参数作为表单字段
     */
    public static <T> void post(Context context, String url, Map<String, Object> map, MyCallBack<T> callBack) {
        RequestParams params = new RequestParams(getUrl(url));
        params.setMethod(HttpMethod.POST);
        // A null map throws here; pass an empty map when there are no parameters.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            params.addParameter(entry.getKey(), entry.getValue());
        }
        x.http().post(params, callBack);
    }

    /**
     * GET请求，参数拼在地址后
     */
    public static <T> void get(Context context, String url, Map<String, String> map, MyCallBack<T> callBack) {
        RequestParams params = new RequestParams(getUrl(url));
        params.setMethod(HttpMethod.GET);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            params.addParameter(entry.getKey(), entry.getValue());
        }
        x.http().get(params, callBack);
    }

    /**
     * GET请求，url为完整地址
     */
    public static void myGet(Context context, String url, Map<String, Object> map, MyCallBack<String> callBack) {
        RequestParams params = new RequestParams(url);
        params.setMethod(HttpMethod.GET);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            params.addParameter(entry.getKey(), entry.getValue());
        }
        x.http().get(params, callBack);
    }

    /**
     * 上传文件，地址和文件都在params里
     */
    public static void upLoadFile(RequestParams params, MyCallBack<JSONObject> callBack) {
        // Multipart encoding lets file parameters go as file parts instead of form fields.
        params.setMultipart(true);
        x.http().post(params, callBack);
    }

    /**
     * 拼接完整地址，去掉路径开头的斜杠
     */
    private static String getUrl(String path) {
        // Strips every leading slash, so "/api/x" and "//api/x" both become the base plus "api/x",
        // with no double slash after the base's trailing one.
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return BASE_URL + path;
    }
}
