/*
 * Stand-in for the union SDK and the game's pay server (stubs/, see README): pre-orders the page's
 * order, then hands it to the channel's IPay with the token of the last login.
 */
package com.zenrotor.huounion.sdk.pay;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.domain.pojo.OrderInfo;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class HuoUnionPay {

    private static final HuoUnionPay INSTANCE = new HuoUnionPay();

    public static HuoUnionPay getInstance() {
        return INSTANCE;
    }

    public void pay(Order order) {
        String orderId = UUID.randomUUID().toString().replace("-", "");
        OrderInfo orderInfo = new OrderInfo(orderId, preOrder(orderId, order));
        HuoUnionHelper.getInstance().getPay().pay(new PayInfoWrapper(orderInfo), HuoUnionUserFetcher.getUserToken());
    }

    /**
     * The pay server's answer: code "200" and the channel's pay fields, the amount in fen; another code
     * when the order has no product name or no positive price.
     */
    private static String preOrder(String orderId, Order order) {
        Map<String, String> answer = new LinkedHashMap<>();
        if (TextUtils.isEmpty(order.product_name) || order.product_price <= 0) {
            answer.put("code", "400");
            answer.put("msg", "订单信息不完整");
        } else {
            answer.put("code", "200");
            answer.put("cpOrderNo", orderId);
            answer.put("productName", order.product_name);
            answer.put("productDesc", order.product_desc);
            answer.put("orderAmount", String.valueOf(Math.round(order.product_price * 100)));
        }
        return new Gson().toJson(answer);
    }
}
