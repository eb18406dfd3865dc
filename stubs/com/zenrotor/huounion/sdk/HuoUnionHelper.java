/*
 * Stand-in for the union SDK's entry point (stubs/, see README): builds the channel's IUser and IPay
 * by the class names of the settings, passes the Activity's events to the channel and posts the
 * channel's answers to the game's callback on the main thread.
 */
package com.zenrotor.huounion.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.user.IUser;

import java.util.function.Consumer;

public class HuoUnionHelper {

    private static final HuoUnionHelper INSTANCE = new HuoUnionHelper();

    private IHuoUnionSDKCallback callback;
    private IUser user;
    private IPay pay;

    public static HuoUnionHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @param option a setting of the full SDK that this stand-in doesn't use
     */
    public void init(Activity activity, IHuoUnionSDKCallback callback, boolean option) {
        this.callback = callback;
        HuoUnionSDK.getInstance().setContext(activity);
        user = (IUser) createChannelClass("user_class", activity);
        pay = (IPay) createChannelClass("pay_class", activity);
    }

    private Object createChannelClass(String key, Activity activity) {
        String className = HuoUnionSDK.getInstance().getSDKParams().getString(key);
        try {
            return Class.forName(className).getConstructor(Activity.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the channel's " + key + " can't be made: " + className, e);
        }
    }

    public IUser getUser() {
        return user;
    }

    public IPay getPay() {
        return pay;
    }

    /** Gives the game's callback an answer, later, on the main thread. */
    public void answer(Consumer<IHuoUnionSDKCallback> answer) {
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(callback));
    }

    /** The channel shows its own exit UI; without one the game is told to use the default (-1). */
    public void exitGame() {
        IActivityListener listener = HuoUnionSDK.getInstance().getActivityListener();
        if (listener == null || !listener.onBackPressed()) {
            answer(callback -> callback.onExitGameResult(-1));
        }
    }

    public void showDefaultExitUI() {
        Activity activity = HuoUnionSDK.getInstance().getContext();
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> killGame(activity))
                .setNegativeButton("取消", null)
                .show();
    }

    public void killGame(Activity activity) {
        activity.finish();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        HuoUnionSDK.getInstance().getActivityListener().onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        HuoUnionSDK.getInstance().getActivityListener().onNewIntent(intent);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        HuoUnionSDK.getInstance().getActivityListener()
                .onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onRestart() {
        HuoUnionSDK.getInstance().getActivityListener().onRestart();
    }
}
