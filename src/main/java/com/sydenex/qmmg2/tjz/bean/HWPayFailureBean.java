/*
 * Pairs a result code with a message, a HWPayBackBean, or both. Each constructor sets only its own
 * arguments and leaves the rest null.
 */
package com.sydenex.qmmg2.tjz.bean;

public class HWPayFailureBean {

    private String code;
    private HWPayBackBean data;
    private String msg;

    public HWPayFailureBean(String code, HWPayBackBean hwPayBackBean) {
        this.code = code;
        this.data = hwPayBackBean;
    }

    public HWPayFailureBean(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public HWPayFailureBean(String code, String msg, HWPayBackBean hwPayBackBean) {
        this.code = code;
        this.msg = msg;
        this.data = hwPayBackBean;
    }

    /**
     * The accessors are named bean but read and write the field data, so a Gson-based JSON form
     * would use the key data.
     */
    public HWPayBackBean getBean() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setBean(HWPayBackBean data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
