/*
 * Turns a server reply into its status and info.
 */
package com.tornenor.bldld.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器返回结果 {"status":…,"info":…}
 */
public class Return {

    private int status;
    private String info;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public static Return parse(String resultString) {
        Return mReturn = new Return();
        try {
            JSONObject mObject = new JSONObject(resultString);
            // optInt and optString give 0 and an empty string for absent keys.
            mReturn.status = mObject.optInt("status");
            mReturn.info = mObject.optString("info");
        } catch (JSONException e) {
            // Bad JSON is only logged, so the caller gets status 0 and info null rather than an
            // exception.
            e.printStackTrace();
        }
        return mReturn;
    }
}
