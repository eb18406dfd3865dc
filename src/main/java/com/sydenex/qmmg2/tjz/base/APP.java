/*
 * Application class that extends the SDK's base application and switches on LogUtils output for
 * the whole process.
 */
package com.sydenex.qmmg2.tjz.base;

import com.blankj.utilcode.util.LogUtils;
import com.zenrotor.huounion.sdk.HuoUnionApplication;

public class APP extends HuoUnionApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.getConfig().setLogSwitch(true);
    }
}
