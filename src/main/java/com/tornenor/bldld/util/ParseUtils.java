/*
 * Turns server responses into beans and builds cookie strings. getUpdateLog and getPayGame read
 * JSON text into Update and PayGame. getLoginCookie joins the Set-Cookie header values of an HTTP
 * response, and getUserInfo reads those joined pairs into a User. getMyCookie rewrites a joined
 * cookie string so that each pair carries a fixed domain and path. The helpers share no state, and
 * the JSON parsers log a parse error and return whatever bean they had filled so far.
 */
package com.tornenor.bldld.util;

import com.tornenor.bldld.bean.PayGame;
import com.tornenor.bldld.bean.Update;
import com.tornenor.bldld.bean.User;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseUtils {

    public static Update getUpdateLog(String resultString) {

        Update update = new Update();
        try {
            JSONArray array = new JSONArray(resultString);
            // Only the first array element is read. An empty array makes getJSONObject(0) throw
            // JSONException, which is caught below, so the returned Update keeps its default
            // fields.
            JSONObject mObject = array.getJSONObject(0);
            // optInt and optString give 0 and "" for missing keys, so absent fields never throw.
            update.setVersionCode(mObject.optInt("versionCode"));
            update.setVersionName(mObject.optString("versionName"));
            update.setDownloadUrl(mObject.optString("downloadUrl"));
            update.setUpdateLog(mObject.optString("updateLog"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return update;
    }

    /**
     * 从cookie中解析用户信息
     */
    public static User getUserInfo(String cookieStr) {
        // Splitting "sns_uid=12; sns_user=bob" gives "sns_uid=12" and " sns_user=bob"; the trim
        // below strips the leading space.
        String[] cookievalues = cookieStr.split(";");

        User user = new User();
        for (int j = 0; j < cookievalues.length; j++) {
            String[] keyPair = cookievalues[j].split("=");
            String key = keyPair[0].trim();
            // A piece with no '=' keeps the value "".
            String value = "";
            if (keyPair.length > 1) {
                value = keyPair[1].trim();
            }
            // Keys not listed are ignored. parseLong and parseInt throw NumberFormatException on
            // an empty or non-numeric value, and nothing here catches it, so the caller gets the
            // exception.
            switch (key) {
                case "sns_uid":
                    user.setSns_uid(Long.parseLong(value));
                    break;
                case "sns_user":
                    user.setSns_user(value);
                    break;
                case "sns_syninfo":
                    user.setSns_syninfo(value);
                    break;
                case "sns_auth":
                    user.setSns_auth(value);
                    break;
                case "sns_vipgrade":
                    user.setSns_vipgrade(Integer.parseInt(value));
                    break;
                case "sns_vipamount":
                    user.setSns_vipamount(Integer.parseInt(value));
                    break;
                case "sns_score":
                    user.setSns_score(Integer.parseInt(value));
                    break;
                case "sns_money":
                    user.setSns_money(Integer.parseInt(value));
                    break;
                case "sns_avatar":
                    user.setSns_avatar(value);
                    break;
            }
        }
        return user;
    }

    /**
     * 获得登录的cookie信息
     */
    public static String getLoginCookie(Header[] headers) {

        String cookie = "";
        // With null headers the result is "".
        if (headers != null) {
            for (Header header : headers) {
                String key = header.getName();
                String value = header.getValue();
                // The header name is matched case-sensitively by substring, and values containing
                // "deleted" are skipped.
                if (key.contains("Set-Cookie") && !value.contains("deleted")) {
                    cookie += value + ";";
                }
            }
            if (cookie.length() > 0) {
                // Drops the trailing separator, so "a=1" and "b=2" give "a=1;b=2;" and then
                // "a=1;b=2".
                cookie = cookie.substring(0, cookie.length() - 1);
            }
        }
        return cookie;

    }

    /**
     * 获得本地cookie配置信息
     */
    public static String getMyCookie(String cookieStr) {
        String[] cookievalues = cookieStr.split(";");
        String cookie = "";
        for (int i = 0; i < cookievalues.length; i++) {
            // Each pair becomes its own segment followed by the same domain and path attributes
            // and a semicolon, so "a=1;b=2" yields two such segments one after the other.
            cookie += cookievalues[i].trim() + ";domain=.appsite.example;path=/;";
        }
        return cookie;
    }

    /**
     * sdk支付信息
     */
    public static PayGame getPayGame(String resultString) {

        PayGame paygame = new PayGame();
        try {
            // A missing key gives "" for strings, 0 for ints and NaN for optDouble. Text that is
            // not a JSON object returns an empty PayGame.
            JSONObject mData = new JSONObject(resultString);
            paygame.setTrade_no(mData.optString("trade_no"));
            paygame.setGameid(mData.optInt("gameid"));
            paygame.setUid(mData.optInt("uid"));
            paygame.setUsername(mData.optString("username"));
            paygame.setAmount(mData.optDouble("amount"));
            paygame.setRate(mData.optDouble("rate"));
            paygame.setPaytype(mData.optString("paytype"));
            paygame.setPutip(mData.optString("putip"));
            paygame.setSubject(mData.optString("subject"));
            paygame.setBody(mData.optString("body"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paygame;
    }
}
