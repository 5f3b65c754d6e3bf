/*
 * Checks ParseUtils without Robolectric: JSON into Update and PayGame, Set-Cookie headers into one
 * cookie string, that string into a User, and a cookie string rewritten with domain and path per
 * entry, pinning the results for absent keys, wrong JSON and odd cookie pieces.
 */
package com.tornenor.bldld.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tornenor.bldld.bean.PayGame;
import com.tornenor.bldld.bean.Update;
import com.tornenor.bldld.bean.User;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import org.junit.Test;

public class ParseUtilsTest {

    @Test
    public void updateLogReadsTheFirstElement() {
        // Only the first element counts; the second, with versionCode 9, must be ignored.
        Update update = ParseUtils.getUpdateLog("[{\"versionCode\":3,\"versionName\":\"1.2\","
                + "\"downloadUrl\":\"http://a/b.apk\",\"updateLog\":\"修复\"},{\"versionCode\":9}]");
        assertEquals(3, update.getVersionCode());
        assertEquals("1.2", update.getVersionName());
        assertEquals("http://a/b.apk", update.getDownloadUrl());
        assertEquals("修复", update.getUpdateLog());
    }

    @Test
    public void updateLogKeepsDefaultsForBadText() {
        // A JSON object or an empty array leaves versionName null, while an empty element sets it
        // to an empty string.
        assertNull(ParseUtils.getUpdateLog("{\"versionName\":\"1.2\"}").getVersionName());
        assertNull(ParseUtils.getUpdateLog("[]").getVersionName());
        Update missing = ParseUtils.getUpdateLog("[{}]");
        assertEquals(0, missing.getVersionCode());
        assertEquals("", missing.getVersionName());
    }

    @Test
    public void loginCookieGivesTheUser() {
        // Only headers named exactly Set-Cookie are taken, so the lowercase set-cookie one is
        // skipped, and a value of deleted drops that cookie.
        Header[] headers = {new BasicHeader("Set-Cookie", "sns_uid=42; path=/"),
                new BasicHeader("Content-Type", "text/html"),
                new BasicHeader("Set-Cookie", "sns_user=tom; expires=x"),
                new BasicHeader("Set-Cookie", "sns_auth=deleted"),
                new BasicHeader("set-cookie", "sns_money=5"),
                new BasicHeader("Set-Cookie", "sns_vipgrade=3")};
        String cookie = ParseUtils.getLoginCookie(headers);
        // Kept values are joined by ';' with no space and keep their attributes such as path or
        // expires.
        assertEquals("sns_uid=42; path=/;sns_user=tom; expires=x;sns_vipgrade=3", cookie);
        User user = ParseUtils.getUserInfo(cookie);
        assertEquals(42, user.getSns_uid());
        assertEquals("tom", user.getSns_user());
        assertEquals(3, user.getSns_vipgrade());
        assertNull(user.getSns_auth());
        assertEquals(0, user.getSns_money());
    }

    @Test
    public void cookieEdgeCases() {
        assertEquals("", ParseUtils.getLoginCookie(null));
        assertEquals("", ParseUtils.getLoginCookie(new Header[]{new BasicHeader("Set-Cookie", "a=deleted")}));
        // sns_user=a=b gives a, so only the text between the first and second '=' is kept; a bare
        // sns_avatar gives an empty string.
        User user = ParseUtils.getUserInfo("sns_user=a=b; sns_avatar");
        assertEquals("a", user.getSns_user());
        assertEquals("", user.getSns_avatar());
        try {
            // A bare numeric key gives an empty value, which the number parse rejects.
            ParseUtils.getUserInfo("sns_score");
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void myCookieAddsDomainAndPath() {
        assertEquals("a=1;domain=.appsite.example;path=/;b=2;domain=.appsite.example;path=/;",
                ParseUtils.getMyCookie("a=1; b=2"));
    }

    @Test
    public void payGameReadsTheOrder() {
        PayGame payGame = ParseUtils.getPayGame("{\"trade_no\":\"T1\",\"gameid\":7,"
                + "\"amount\":6.5,\"body\":\"60元宝\"}");
        assertEquals("T1", payGame.getTrade_no());
        assertEquals(7, payGame.getGameid());
        assertEquals(6.5, payGame.getAmount(), 0);
        assertEquals("60元宝", payGame.getBody());
    }

    @Test
    public void payGameDefaults() {
        // An empty object gives an empty trade_no and a NaN amount, while text that is not JSON
        // leaves trade_no null.
        PayGame missing = ParseUtils.getPayGame("{}");
        assertEquals("", missing.getTrade_no());
        assertTrue(Double.isNaN(missing.getAmount()));
        assertNull(ParseUtils.getPayGame("not json").getTrade_no());
    }
}
