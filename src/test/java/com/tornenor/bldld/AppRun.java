package com.tornenor.bldld;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.gamesdk.BDGameSDK;
import com.tornenor.bldld.api.remote.LeQuApi;
import com.tornenor.bldld.ui.activities.MainActivity;

import gameserver.GameServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the host does, against the game server stand-in on 127.0.0.1.
 */
public abstract class AppRun {

    private static String host;

    protected MainActivity activity;

    @Before
    public void pointAtServer() throws Exception {
        if (host == null) {
            host = GameServer.start();
        }
        AppContext.getInstance().setProperty(LeQuApi.API_HOST, host);
    }

    protected void start(String uid, String token, int code, String desc) {
        BDGameSDK.setAccount(uid, token, code, desc);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected String screen() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    /**
     * loopj answers on the main looper: runs it until the screen or a toast shows the text.
     */
    protected void await(String text) throws InterruptedException {
        for (int i = 0; i < 100 && !screen().equals(text) && !ShadowToast.showedToast(text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
