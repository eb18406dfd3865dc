/*
 * Stand-in for the union SDK (stubs/, see README): a pre-ordered order: its id and the pay server's answer.
 */
package com.zenrotor.huounion.sdk.domain.pojo;

public class OrderInfo {

    private final String orderId;
    private final String ext;

    public OrderInfo(String orderId, String ext) {
        this.orderId = orderId;
        this.ext = ext;
    }

    public String getOrderId() {
        return orderId;
    }

    /** The pay server's answer, a JSON object with its code. */
    public String getExt() {
        return ext;
    }
}
