/*
 * Holds the sns_ values that ParseUtils.getUserInfo reads from the login cookie; AccountHelper
 * keeps the result and MainActivity shows sns_user. Keys missing from the cookie keep the Java
 * defaults, 0 or null, as ParseUtilsTest checks for sns_auth and sns_money, and syninfo, vipamount
 * and score have setters but no getters.
 */
package com.tornenor.bldld.bean;

/**
 * 登录用户信息，从cookie中解析
 */
public class User {

    private long sns_uid;
    private String sns_user;
    private String sns_syninfo;
    private String sns_auth;
    private int sns_vipgrade;
    private int sns_vipamount;
    /**
     * ParseUtilsTest expects a bare sns_score with no value in the cookie to throw
     * NumberFormatException instead of leaving 0.
     */
    private int sns_score;
    private int sns_money;
    private String sns_avatar;

    public long getSns_uid() {
        return sns_uid;
    }

    public void setSns_uid(long sns_uid) {
        this.sns_uid = sns_uid;
    }

    public String getSns_user() {
        return sns_user;
    }

    public void setSns_user(String sns_user) {
        this.sns_user = sns_user;
    }

    public void setSns_syninfo(String sns_syninfo) {
        this.sns_syninfo = sns_syninfo;
    }

    public String getSns_auth() {
        return sns_auth;
    }

    public void setSns_auth(String sns_auth) {
        this.sns_auth = sns_auth;
    }

    public int getSns_vipgrade() {
        return sns_vipgrade;
    }

    public void setSns_vipgrade(int sns_vipgrade) {
        this.sns_vipgrade = sns_vipgrade;
    }

    public void setSns_vipamount(int sns_vipamount) {
        this.sns_vipamount = sns_vipamount;
    }

    public void setSns_score(int sns_score) {
        this.sns_score = sns_score;
    }

    public int getSns_money() {
        return sns_money;
    }

    public void setSns_money(int sns_money) {
        this.sns_money = sns_money;
    }

    public String getSns_avatar() {
        return sns_avatar;
    }

    public void setSns_avatar(String sns_avatar) {
        this.sns_avatar = sns_avatar;
    }
}
