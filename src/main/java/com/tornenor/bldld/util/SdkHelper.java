/*
 * Wraps the game SDK's login, payment, logout, account-switch and session-invalid callbacks for
 * the main activity, and forwards each successful SDK login to the app server. After an SDK login,
 * the SDK uid is stored as the "cpuid" property and later set as the cp uid of each order. The uid
 * and token are sent through LeQuApi.open_login, and mLoginHandler turns the reply into a cookie
 * string and a User, passes them to AccountHelper, then notifies the activity on the main thread.
 * setActivity must run before any of these callbacks fire, because they use the mActivity and
 * appContext it sets.
 */
package com.tornenor.bldld.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.tornenor.bldld.AppContext;
import com.tornenor.bldld.account.AccountHelper;
import com.tornenor.bldld.api.remote.LeQuApi;
import com.tornenor.bldld.bean.Return;
import com.tornenor.bldld.bean.User;
import com.tornenor.bldld.ui.activities.MainActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Sdk接口帮助类
 */
public class SdkHelper {

    /**
     * Set in setActivity; it stays null until then.
     */
    private AppContext appContext;

    /**
     * Property key holding the SDK login uid that buildOrderInfo reads.
     */
    private static String CPUID = "cpuid";

    private MainActivity mActivity;

    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static SdkHelper instance;

    // 调试用支付回调地址，为null时使用默认回调
    private String debugCallbackUrl = null;
    /**
     * Passed as the ext info of every order built by buildOrderInfo.
     */
    private static String GAME_KEY = "bldld";

    public static SdkHelper getInstance() {
        if (instance == null) {
            instance = new SdkHelper();
        }
        return instance;
    }

    public void setActivity(MainActivity activity) {
        mActivity = activity;

        appContext = AppContext.getInstance();
    }

    /**
     * Static and shared by all instances; created lazily on the main looper by prepareHandler.
     */
    private static Handler handler;

    public void doLogin() {

        BDGameSDK.login(new IResponse<Void>() {

            public void onResponse(int resultCode, String resultDesc, Void v) {
                Log.d("login", "this resultCode is " + resultCode);
                String result;
                switch (resultCode) {
                    // Code 0 is success: the stored uid is replaced, the float view is shown, and
                    // the server login starts.
                    case 0:
                        result = "登录成功";
                        appContext.removeProperty(CPUID);
                        appContext.setProperty(CPUID, BDGameSDK.getLoginUid());
                        // 成功之后可以展示用户中心悬浮按钮
                        BDGameSDK.showFloatView(mActivity);

                        LeQuApi.open_login("", BDGameSDK.getLoginUid(),
                                BDGameSDK.getLoginAccessToken(), mLoginHandler);
                        break;

                    case -20:
                        result = "取消登录";
                        // On cancel the login prompt is reopened, so it repeats until a success or
                        // some other code arrives.
                        doLogin();
                        break;

                    default:
                        result = "登录失败:" + resultDesc;
                        break;
                }
                // A toast is shown for every code, including the cancel that has just restarted
                // login.
                Toast.makeText(mActivity, result, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 支付
     */
    public void dopay(String cpOrderId, String goodsName, long totalAmount) {

        // totalAmount is used as a price in cents, through setTotalPriceCent.
        PayOrderInfo payOrderInfo = buildOrderInfo(cpOrderId, goodsName,
                totalAmount);
        if (payOrderInfo != null) {
            BDGameSDK.pay(payOrderInfo, debugCallbackUrl,
                    new IResponse<PayOrderInfo>() {

                        public void onResponse(int resultCode,
                                               String resultDesc, PayOrderInfo orderInfo) {
                            String result;
                            switch (resultCode) {
                                case 0:
                                    result = "支付成功:" + resultDesc;
                                    break;

                                case -31:
                                    result = "支付失败：" + resultDesc;
                                    break;

                                case -30:
                                    result = "取消支付";
                                    break;

                                // -32 and any unlisted code show the same "submitted, result
                                // unknown" message; this callback only informs the user.
                                case -32:
                                    result = "订单已经提交，支付结果未知";
                                    break;

                                default:
                                    result = "订单已经提交，支付结果未知";
                                    break;
                            }

                            Toast.makeText(mActivity, result, Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
            );
        }
    }

    /**
     * 退出登录
     */
    public void dologout() {

        // Clears the app's own account before logging out of the SDK.
        AccountHelper.logout();
        BDGameSDK.logout();
    }

    private PayOrderInfo buildOrderInfo(String cpOrderId, String goodsName,
                                        long totalAmount) {

        PayOrderInfo payOrderInfo = new PayOrderInfo();
        payOrderInfo.setCooperatorOrderSerial(cpOrderId);
        payOrderInfo.setProductName(goodsName);
        payOrderInfo.setTotalPriceCent(totalAmount);
        payOrderInfo.setRatio(10);
        payOrderInfo.setExtInfo(GAME_KEY);
        // The uid comes from the property written in doLogin or after an account switch, so it
        // depends on one of those having run.
        payOrderInfo.setCpUid(appContext
                .getProperty(CPUID)); // 设置cp对应的uid
        return payOrderInfo;
    }

    public void setSuspendWindowChangeAccountListener() {

        BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {

            public void onResponse(int resultCode, String resultDesc, Void extraData) {

                // Code 0 means a new account is logged in: the activity's logout handling is
                // queued, then the same steps as doLogin success follow. -20 is ignored silently,
                // and -21 and all other codes toast a failure.
                switch (resultCode) {
                    case 0:

                        // Queued on the main looper with no delay instead of called directly, so
                        // it runs after the current message, while the uid update and server login
                        // below start at once.
                        getHandler(mActivity).postDelayed(new Runnable() {
                            public void run() {
                                mActivity.handleLogoutSuccess();
                            }
                        }, 0);

                        appContext.removeProperty(CPUID);
                        appContext.setProperty(CPUID, BDGameSDK.getLoginUid());
                        // 成功之后可以展示用户中心悬浮按钮
                        BDGameSDK.showFloatView(mActivity);

                        LeQuApi.open_login("", BDGameSDK.getLoginUid(),
                                BDGameSDK.getLoginAccessToken(), mLoginHandler);

                        Toast.makeText(mActivity, "登录成功", Toast.LENGTH_LONG)
                                .show();
                        break;

                    case -20:

                        break;
                    case -21:

                        Toast.makeText(mActivity, "登录失败", Toast.LENGTH_LONG)
                                .show();
                        break;

                    default:

                        Toast.makeText(mActivity, "登录失败", Toast.LENGTH_LONG)
                                .show();
                        break;
                }
            }
        });
    }

    /**
     * 注册session失效监听，失效时重新登录
     */
    public void setSessionInvalidListener() {

        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {

            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                // Only code 0 triggers a new login; any other code is ignored.
                if (resultCode == 0) {
                    // 当session检测无效时，必须要重新登录
                    doLogin();
                }
            }
        });
    }

    private static void prepareHandler(final Context context) {
        if (handler == null) {
            // Created once and reused; it is only used to post runnables, and message 1 does
            // nothing.
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            break;
                    }
                }
            };
        }
    }

    private Handler getHandler(Context c) {
        prepareHandler(c);
        return handler;
    }

    /**
     * Shared by doLogin and the account-switch listener to handle the server's reply to
     * open_login.
     */
    private TextHttpResponseHandler mLoginHandler = new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            Log.e("loginhelper", s);
            Return mReturn = Return.parse(s);
            // Status 1 means the server accepted the login; in any other case its info text is
            // toasted.
            if (mReturn.getStatus() == 1) {
                // The session cookies from the response headers are joined first, then parsed into
                // the User stored by AccountHelper.
                String cookie = ParseUtils.getLoginCookie(headers);
                // 获得登录用户的信息
                User loginuser = ParseUtils.getUserInfo(cookie);
                AccountHelper.login(loginuser, headers);
                // 通知界面登录成功
                getHandler(mActivity).postDelayed(new Runnable() {
                    public void run() {
                        mActivity.handleLoginSuccess();
                    }
                }, 0);
            } else {
                AppContext.showToast(mReturn.getInfo(), Toast.LENGTH_SHORT);
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            // On a failed request the response body is shown as a toast.
            AppContext.showToast(s);
        }
    };
}
