/*
 * Holds the login result that MainActivity.loginSuccess fills with setters and sends to the page
 * as the data of a LoadingEvent. It offers an empty constructor and one that takes every field.
 * Its getters and setters store values without checks.
 */
package com.sydenex.qmmg2.tjz.bean;

public class LoginCallBean {

    private String code;
    private String msg;
    private String uid;
    private String token;
    private String uname;
    /**
     * qhage and showxh are ints and serialize as numbers, while every other field is a String.
     * loginSuccess sets them to 20 and 1.
     */
    private int qhage;
    private String gameuid;
    private String unid;
    /**
     * The underscore is kept in the getter and setter names. loginSuccess stores the same token
     * here as in token.
     */
    private String access_token;
    private int showxh;
    private String xid;

    public LoginCallBean() {
    }

    /**
     * Parameters run code, msg, uid, token, uname, qhage, gameuid, unid, showxh, xid,
     * access_token. access_token comes last, after xid, even though it is assigned earlier, so
     * callers must follow the parameter order, not the field order.
     */
    public LoginCallBean(String code, String msg, String uid, String token, String uname, int qhage, String gameuid, String unid, int showxh, String xid,String access_token) {
        this.code = code;
        this.msg = msg;
        this.uid = uid;
        this.token = token;
        this.uname = uname;
        this.qhage = qhage;
        this.gameuid = gameuid;
        this.unid = unid;
        this.access_token = access_token;
        this.showxh = showxh;
        this.xid = xid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getCode() {
        return code;
    }

    public String getGameuid() {
        return gameuid;
    }

    public String getMsg() {
        return msg;
    }

    public int getQhage() {
        return qhage;
    }

    public int getShowxh() {
        return showxh;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getUnid() {
        return unid;
    }

    public String getXid() {
        return xid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGameuid(String gameuid) {
        this.gameuid = gameuid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setQhage(int qhage) {
        this.qhage = qhage;
    }

    public void setShowxh(int showxh) {
        this.showxh = showxh;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUnid(String unid) {
        this.unid = unid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    @Override
    public String toString() {
        // Prints nine of the eleven fields; unid and access_token are left out of the output.
        return "LoginCallBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                ", uname='" + uname + '\'' +
                ", qhage=" + qhage +
                ", gameuid='" + gameuid + '\'' +
                ", showxh=" + showxh +
                ", xid='" + xid + '\'' +
                '}';
    }
}
