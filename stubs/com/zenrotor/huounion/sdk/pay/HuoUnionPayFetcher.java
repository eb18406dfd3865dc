/*
 * Stand-in for the union SDK (stubs/, see README): turns the channel's pay answers into calls of the
 * game's callback.
 */
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.HuoUnionHelper;

public class HuoUnionPayFetcher {

    public static void onChannelPaySuccess(String orderId) {
        HuoUnionHelper.getInstance().answer(callback -> callback.onPaySuccess());
    }

    public static void onChannelPayResult(int code, String msg) {
        HuoUnionHelper.getInstance().answer(callback -> callback.onPayFail(code, msg));
    }
}
