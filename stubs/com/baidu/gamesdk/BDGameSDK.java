/*
 * Stand-in for the game SDK, a sign-in and billing service that no registry serves. Only the
 * members the app calls. Its login answers with the account that a run sets, as the player would
 * in the SDK's own dialog; pay always answers unpaid (-31); the SDK's own events (an account
 * switched in its float window, an expired session) are played by a run.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

public class BDGameSDK {

    private static String account;
    private static String token;
    private static int nextCode;
    private static String nextDesc;

    private static String loginUid;
    private static String loginToken;
    private static IResponse<Void> changeAccountListener;
    private static IResponse<Void> sessionInvalidListener;

    /**
     * The account that logs in, and the code and text of the next login only.
     */
    public static void setAccount(String uid, String accessToken, int code, String desc) {
        account = uid;
        token = accessToken;
        nextCode = code;
        nextDesc = desc;
    }

    public static void login(IResponse<Void> response) {
        int code = nextCode;
        nextCode = 0;
        if (code == 0) {
            loginUid = account;
            loginToken = token;
        }
        response.onResponse(code, code == 0 ? "" : nextDesc, null);
    }

    public static String getLoginUid() {
        return loginUid;
    }

    public static String getLoginAccessToken() {
        return loginToken;
    }

    public static void showFloatView(Activity activity) {
        Log.d("BDGameSDK", "float view shown for " + loginUid);
    }

    public static void pay(PayOrderInfo orderInfo, String callbackUrl,
                           IResponse<PayOrderInfo> response) {
        response.onResponse(-31, "未支付 " + orderInfo, orderInfo);
    }

    public static void logout() {
        loginUid = null;
        loginToken = null;
    }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    /**
     * The float window's account switch: code 0 logs the given account in.
     */
    public static void switchAccount(String uid, String accessToken, int code) {
        if (code == 0) {
            setAccount(uid, accessToken, 0, null);
            loginUid = uid;
            loginToken = accessToken;
        }
        changeAccountListener.onResponse(code, "", null);
    }

    /**
     * The session expires: the SDK's account is gone until a new login.
     */
    public static void expireSession() {
        logout();
        sessionInvalidListener.onResponse(0, "", null);
    }
}
