/*
 * Holds the logged-in user in a static field and its login cookie, built from the response headers
 * by ParseUtils, in AppContext's settings under cookie; logout clears both, and only the cookie
 * outlives the process.
 */
package com.tornenor.bldld.account;

import com.tornenor.bldld.AppContext;
import com.tornenor.bldld.bean.User;
import com.tornenor.bldld.util.ParseUtils;

import cz.msebera.android.httpclient.Header;

/**
 * 登录用户管理：保存登录用户及其cookie
 */
public class AccountHelper {

    private static String COOKIE = "cookie";

    private static User user;

    public static void login(User loginUser, Header[] headers) {
        user = loginUser;
        AppContext.getInstance().setProperty(COOKIE, ParseUtils.getLoginCookie(headers));
    }

    public static void logout() {
        user = null;
        AppContext.getInstance().removeProperty(COOKIE);
    }

    /**
     * 当前登录用户，未登录时为null
     */
    public static User getUser() {
        return user;
    }
}
