/*
 * A write-only holder of a string code, message and data, with no getters for reading them back.
 */
package com.sydenex.qmmg2.tjz.bean;

public class LoadingEventBean {

    private String code;
    private String msg;
    private String data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(String data) {
        this.data = data;
    }
}
