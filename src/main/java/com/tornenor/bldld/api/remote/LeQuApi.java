/*
 * Posts the SDK login's username, uid and access_token as form fields to api/open_login on the
 * host saved under API_HOST, falling back to the default host, and leaves the reply to the
 * caller's handler.
 */
package com.tornenor.bldld.api.remote;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tornenor.bldld.AppContext;

/**
 * 游戏服务器接口
 */
public class LeQuApi {

    // 设置 api_host 可改用别的服务器地址
    public static String API_HOST = "api_host";
    private static String DEFAULT_HOST = "http://www.appsite.example/";

    private static AsyncHttpClient client = new AsyncHttpClient();

    /**
     * 通知服务器sdk登录，服务器以cookie返回用户信息
     */
    public static void open_login(String username, String uid, String accessToken,
                                  TextHttpResponseHandler handler) {
        // Read on every call, so a new setting takes effect on the next request.
        String host = AppContext.getInstance().getProperty(API_HOST);
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("uid", uid);
        params.put("access_token", accessToken);
        client.post((host == null ? DEFAULT_HOST : host) + "api/open_login", params, handler);
    }
}
