/*
 * Shows the login state in one TextView; onCreate gives itself to SdkHelper, registers the SDK's
 * account-switch and session-expiry listeners and starts a login, and the two public handle
 * methods rewrite the text.
 */
package com.tornenor.bldld.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tornenor.bldld.account.AccountHelper;
import com.tornenor.bldld.util.SdkHelper;

/**
 * 主界面：启动时登录，显示当前用户
 */
public class MainActivity extends Activity {

    private TextView mUserView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserView = new TextView(this);
        setContentView(mUserView);
        handleLogoutSuccess();

        SdkHelper sdkHelper = SdkHelper.getInstance();
        sdkHelper.setActivity(this);
        sdkHelper.setSuspendWindowChangeAccountListener();
        sdkHelper.setSessionInvalidListener();
        sdkHelper.doLogin();
    }

    public void handleLoginSuccess() {
        // Needs a logged-in user: with getUser() null this throws NullPointerException.
        mUserView.setText("当前用户：" + AccountHelper.getUser().getSns_user());
    }

    public void handleLogoutSuccess() {
        mUserView.setText("未登录");
    }
}
