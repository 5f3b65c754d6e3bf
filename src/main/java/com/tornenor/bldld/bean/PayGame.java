/*
 * Holds one payment order as ParseUtils.getPayGame reads it from JSON; only trade_no, gameid,
 * amount and body have getters, so the other fields are set but never read back here.
 */
package com.tornenor.bldld.bean;

/**
 * sdk支付信息
 */
public class PayGame {

    /**
     * ParseUtilsTest expects an empty string when the key is absent but null when the text is not
     * JSON.
     */
    private String trade_no;
    private int gameid;
    private int uid;
    private String username;
    /**
     * A double, so an absent amount can come back as NaN, as ParseUtilsTest expects.
     */
    private double amount;
    private double rate;
    private String paytype;
    private String putip;
    private String subject;
    private String body;

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public int getGameid() {
        return gameid;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setPutip(String putip) {
        this.putip = putip;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
