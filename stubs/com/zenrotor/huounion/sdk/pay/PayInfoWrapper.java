/*
 * Stand-in for the union SDK (stubs/, see README): a pre-ordered order, as the channel's IPay gets it.
 */
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.domain.pojo.OrderInfo;

public class PayInfoWrapper {

    public final OrderInfo orderInfo;

    public PayInfoWrapper(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }
}
