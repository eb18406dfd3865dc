/*
 * Stand-in for the union SDK (stubs/, see README): holds the settings, the game's Activity and the
 * channel's activity listener.
 */
package com.zenrotor.huounion.sdk;

import android.app.Activity;

import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.util.SDKParams;

public class HuoUnionSDK {

    private static final HuoUnionSDK INSTANCE = new HuoUnionSDK();

    private SDKParams sdkParams;
    private Activity context;
    private IActivityListener activityListener;

    public static HuoUnionSDK getInstance() {
        return INSTANCE;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    void setSDKParams(SDKParams sdkParams) {
        this.sdkParams = sdkParams;
    }

    /** The Activity given to HuoUnionHelper.init. */
    public Activity getContext() {
        return context;
    }

    void setContext(Activity context) {
        this.context = context;
    }

    IActivityListener getActivityListener() {
        return activityListener;
    }

    public void setActivityListener(IActivityListener activityListener) {
        this.activityListener = activityListener;
    }
}
