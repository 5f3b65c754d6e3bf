/*
 * Runs MainActivity through whole login flows: each test sets the account and the result code
 * BDGameSDK.login will give, starts the activity, and waits for the game server's reply before
 * checking screen text, toasts and the saved cookie and cpuid. Code 0 grants a login, -20 cancels
 * and -21 fails; an empty token makes the server refuse.
 */
package com.tornenor.bldld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.tornenor.bldld.account.AccountHelper;
import com.tornenor.bldld.util.SdkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppRun {

    private void login() throws InterruptedException {
        start("10001", "token1", 0, null);
        await("当前用户：player10001");
        assertEquals("当前用户：player10001", screen());
    }

    @Test
    public void startLogsTheSdkAccountIn() throws Exception {
        login();
        assertEquals("10001", AppContext.getInstance().getProperty("cpuid"));
        // The saved cookie is the server's three Set-Cookie values joined with ';' in the order
        // sent.
        assertEquals("sns_uid=10001; path=/;sns_user=player10001; path=/;sns_auth=token1; path=/",
                AppContext.getInstance().getProperty("cookie"));
    }

    @Test
    public void cancelledLoginStartsANewLogin() throws Exception {
        // BDGameSDK.login resets the code to 0, so only the first login is cancelled and the retry
        // succeeds.
        start("10001", "token1", -20, "");
        await("当前用户：player10001");
        assertEquals("当前用户：player10001", screen());
        assertTrue(ShadowToast.showedToast("取消登录"));
    }

    @Test
    public void sdkFailureShowsItsText() {
        // No await: BDGameSDK.login answers inside onCreate, so the failure toast is already shown
        // when start returns.
        start("10001", "token1", -21, "网络错误");
        assertEquals("登录失败:网络错误", ShadowToast.getTextOfLatestToast());
        assertEquals("未登录", screen());
    }

    @Test
    public void serverRefusalShowsItsInfo() throws Exception {
        start("10001", "", 0, null);
        await("登录验证失败，请重新登录");
        assertEquals("登录验证失败，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("未登录", screen());
    }

    @Test
    public void payOrdersForTheLoggedInUser() throws Exception {
        login();
        // pay always answers -31, so the toast is the failure text plus the order's toString, with
        // 600 cents and cpuid 10001 from the login.
        SdkHelper.getInstance().dopay("order7", "元宝", 600);
        assertEquals("支付失败：未支付 order7 元宝 600分 比例10 bldld cpuid=10001",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutForgetsUserAndSdkAccount() throws Exception {
        login();
        SdkHelper.getInstance().dologout();
        assertNull(AccountHelper.getUser());
        assertNull(AppContext.getInstance().getProperty("cookie"));
        assertNull(BDGameSDK.getLoginUid());
    }

    @Test
    public void accountSwitchLogsTheNewAccountIn() throws Exception {
        login();
        // Code 0 logs 20002 into the SDK before the listener runs, so cpuid changes at once while
        // the screen waits for the server.
        BDGameSDK.switchAccount("20002", "token2", 0);
        assertEquals("20002", AppContext.getInstance().getProperty("cpuid"));
        await("当前用户：player20002");
        assertEquals("当前用户：player20002", screen());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedAccountSwitchKeepsTheUser() throws Exception {
        login();
        int toasts = ShadowToast.shownToastCount();
        // A -20 switch must show no toast, and a -21 one only the plain failure text; neither
        // changes the user or cpuid.
        BDGameSDK.switchAccount("20002", "token2", -20);
        assertEquals(toasts, ShadowToast.shownToastCount());
        BDGameSDK.switchAccount("20002", "token2", -21);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前用户：player10001", screen());
        assertEquals("10001", AppContext.getInstance().getProperty("cpuid"));
    }

    @Test
    public void expiredSessionLogsInAgain() throws Exception {
        login();
        BDGameSDK.setAccount("30003", "token3", 0, null);
        BDGameSDK.expireSession();
        await("当前用户：player30003");
        assertEquals("当前用户：player30003", screen());
    }
}
