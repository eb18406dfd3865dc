/*
 * The type parameter lets data hold any object, unlike LoadingEventBean's string, and the fields
 * have no getters.
 */
package com.sydenex.qmmg2.tjz.event;

/**
 * 发给网页的结果：code、msg 和数据
 */
public class LoadingEvent<T> {

    private String code;
    private String msg;
    private T data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
