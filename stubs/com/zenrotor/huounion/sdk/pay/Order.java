/*
 * Stand-in for the union SDK (stubs/, see README): the page's order, read from its JSON.
 */
package com.zenrotor.huounion.sdk.pay;

public class Order {

    public String product_name;
    public String product_desc;
    /** In yuan. */
    public float product_price;
}
