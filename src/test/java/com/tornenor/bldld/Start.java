/*
 * Logs in the account from the account system property, default 10001, with token token plus that
 * account, then prints the screen and every toast shown.
 */
package com.tornenor.bldld;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command (README): logs the account given as -Daccount in and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends AppRun {

    @Test
    public void run() throws Exception {
        String account = System.getProperty("account", "10001");
        start(account, "token" + account, 0, null);
        // await gives up after 100 rounds of about 50 ms, so the screen is printed even when no
        // login completes.
        await("当前用户：player" + account);
        System.out.println("屏幕：" + screen());
        for (Toast toast : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            System.out.println("提示：" + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        }
    }
}
