/*
 * Bridges the host application's lifecycle to the vivo union SDK. On proxy creation it reads
 * app_id and debug_mode from the HuoUnion SDK params and shares the app id with ChannelSDK. It
 * then initializes vivo and registers a handler for orders whose result was missed, and that
 * handler turns each delivered batch into one completion report. The configuration and
 * base-context hooks do nothing.
 */
package com.zenrotor.huounion.vivo;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.plugin.IApplicationListener;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.SDKParams;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 不同的渠道可能一些初始化操作是在application里面，这里使用代理模式增加一个代理application。
 * 可以在application做一些操作。
 */
public class ChannelApplication implements IApplicationListener {

    /**
     * Receives batches of orders that the vivo SDK re-delivers after a missed result, and passes
     * every batch straight to checkOrder.
     */
    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {

        @Override
        public void process(List<OrderResultInfo> orderResultInfos) {
            LogUtils.d("registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);

            checkOrder(orderResultInfos);
        }

    };


    /**
     * Collects the transaction number of every order, in list order, and reports them all as
     * complete in one call; a null or empty list returns before anything is reported.
     */
    private void checkOrder(List<OrderResultInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        List<String> transNoList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            transNoList.add(list.get(i).getTransNo());
        }

        if (list.isEmpty()) {
            return;
        }
        // 将整个订单列表上报为已发货
        VivoUnionSDK.reportOrderComplete(transNoList, true);
    }

    private void sendProp(OrderResultInfo info) {
        if (TextUtils.isEmpty(info.getTransNo())) {
            return;
        }

        List<String> transNoList = new ArrayList<>();
        transNoList.add(info.getTransNo());
        VivoUnionSDK.reportOrderComplete(transNoList, true);
    }

    @Override
    public void onProxyCreate(Application application) {
        SDKParams params = HuoUnionSDK.getInstance().getSDKParams();

        // If params is null or has no app_id key, this empty default is what gets stored in
        // ChannelSDK and passed to initSdk; debug stays false when params is null.
        String appId = "";
        boolean isDebug = false;
        if(null!=params){
            if (params.contains("app_id"))
                appId = params.getString("app_id");

            isDebug = params.getBoolean("debug_mode");
        }
        ChannelSDK.getInstance().appId = appId;
        //sdk初始化
        VivoUnionSDK.initSdk(application, appId, isDebug);
        //注册掉单补发回调，在初始化SDK之后调用
        VivoUnionSDK.registerMissOrderEventHandler(application, mMissOrderEventHandler);
    }


    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onProxyAttachBaseContext(Application application, Context base) {

    }
}
