/*
 * Stand-in for the union SDK (stubs/, see README): turns the channel's init and exit answers into
 * calls of the game's callback.
 */
package com.zenrotor.huounion.sdk.app;

import com.zenrotor.huounion.sdk.HuoUnionHelper;

public class HuoUnionAppFetcher {

    private static boolean sdkInitialized;

    /** code 1: the channel is initialised; anything else: it is not. */
    public static void onResult(int code, String msg) {
        sdkInitialized = code == 1;
        HuoUnionHelper.getInstance().answer(callback -> callback.onInitResult(code, msg));
    }

    public static boolean isSDKInitialized() {
        return sdkInitialized;
    }

    public static void onExistResult(boolean exit) {
        HuoUnionHelper.getInstance().answer(callback -> callback.onExitGameResult(exit ? 1 : 0));
    }
}
