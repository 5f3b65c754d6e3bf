/*
 * Keeps the running Application in a static field so code without a Context can read and write
 * string settings in the private app_config preferences and show toasts; all of these need
 * onCreate to have set that field first.
 */
package com.tornenor.bldld;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * 全局应用程序类：保存设置，显示提示
 */
public class AppContext extends Application {

    private static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AppContext getInstance() {
        return instance;
    }

    private SharedPreferences getPreferences() {
        return getSharedPreferences("app_config", MODE_PRIVATE);
    }

    public void setProperty(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public String getProperty(String key) {
        // Null for a key never set or since removed; LeQuApi then uses its default host.
        return getPreferences().getString(key, null);
    }

    public void removeProperty(String key) {
        getPreferences().edit().remove(key).apply();
    }

    public static void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public static void showToast(String message, int duration) {
        Toast.makeText(instance, message, duration).show();
    }
}
