/*
 * Runs a vivo payment for an order the HuoUnion backend has prepared, and maps vivo's result code
 * back to HuoUnion. pay reads the order's ext JSON and rejects it unless its code field is "200".
 * It then turns the same JSON into a VivoPayInfo with the logged-in openId as ext uid and starts
 * payV2 with this object as the callback. It keeps the order and the cp order number so that
 * onVivoPayResult can report success by order id or query a missed order.
 */
package com.zenrotor.huounion.vivo;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.OrderInfo;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.gson.Gson;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;

public class PayImpl implements IPay, VivoPayCallback {

    private String cpPayOrderNumber;
    private String cpOrderAmount;


    /**
     * Holds the order from the latest pay call; onVivoPayResult reads its order id when reporting
     * success.
     */
    private OrderInfo orderInfo;

    public PayImpl(Activity activity) {

    }


    @Override
    public void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo) {

        Activity context = HuoUnionSDK.getInstance().getContext();
        if (context == null) {
            HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败，关闭游戏重启试试");
            return;
        }
        LogUtils.d("transNo:" + orderResultInfo.getTransNo());
        LogUtils.d("CpOrderNumber:" + cpPayOrderNumber);

        // 0 reports success with the stored order id, and -1 reports a cancel with code 0. -100
        // shows a toast and asks vivo to query the missed order by the stored cp order number. Any
        // other code reports failure.
        switch (resultCode) {
            case 0:// 支付成功
                HuoUnionPayFetcher.onChannelPaySuccess(orderInfo.getOrderId());
                break;
            case -1:// 取消支付
                HuoUnionPayFetcher.onChannelPayResult(0, "支付取消");
                break;
            case -100:
                Toast.makeText(context, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
                VivoUnionSDK.queryMissOrderResult(cpPayOrderNumber);
                break;
            default:// 支付失败
                HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败");
                break;
        }
    }

    @Override
    public void pay(PayInfoWrapper info, UserToken userToken) {
        Activity context = HuoUnionSDK.getInstance().getContext();
        if (context == null) {
            HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败，关闭游戏重启试试");
            return;
        }
        try {
            orderInfo = info.orderInfo;
            String jsonInfo = info.orderInfo.getExt();
            // The backend response is parsed twice: once as a JSONObject for the status check,
            // then whole by Gson into VivoPayInfo, so the JSON is expected to carry VivoPayInfo's
            // fields.
            JSONObject json = new JSONObject(jsonInfo);
            String msgCode = json.getString("code");
            if (!"200".equals(msgCode)) {
                LogUtils.e("后台预下单错误：" + jsonInfo);
                HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败");
                return;
            }
            LogUtils.e("cp_mem_id:" + userToken.cp_mem_id);
            VivoPayInfo vivoPayInfo = new Gson().fromJson(jsonInfo, VivoPayInfo.class);
            vivoPayInfo.setExtUid(ChannelSDK.getInstance().getOpenId());
            LogUtils.e("vivoPayInfo:" + vivoPayInfo.toString());

            /**
             * 支付接口，结果回调到onVivoPayResult
             */
            VivoUnionSDK.payV2(context, vivoPayInfo, this);

            new VivoPayInfo.Builder()
                    .setExtInfo("");
            cpPayOrderNumber = vivoPayInfo.getCpOrderNo();
            cpOrderAmount = vivoPayInfo.getOrderAmount();

        } catch (Exception e) {
            // Malformed JSON, a missing code key or any other exception in this block is reported
            // as a failed payment.
            Log.e("huounionsdk","支付报错",e);
            e.printStackTrace();
            HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败");
        }
    }

    @Override
    public boolean isSupportMethod(String method) {
        // Claims support for every method name.
        return true;
    }


}
