/*
 * Wraps the vivo union SDK for initialization, login, account callbacks and the exit prompt,
 * behind one lazily created instance shared by UserImpl and PayImpl. sdkInitWrapper must run
 * first: it registers the vivo account callback, reports init success and requests the channel
 * info. A vivo login stores the openId that PayImpl attaches to payments, and accountSuccess
 * forwards a Mem carrying the channel info to HuoUnion. The isSwitchAccount flag set by UserImpl
 * travels with cancel and failure results.
 */
package com.zenrotor.huounion.vivo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道SDK
 * 保证单例
 */
public class ChannelSDK implements IActivityListener {


    //是否主动切换账户
    private boolean isSwitchAccount = false;

    private static String hint = "游戏需要读取手机状态以及SDCard存储权限";

    /**
     * ChannelApplication writes this during proxy creation, which is why it is package-private.
     */
    String appId;

    /**
     * Null until the first vivo login callback, and replaced on each later login.
     */
    private String openId;

    /**
     * 账号登录成功后赋值，支付也需要用这个openId
     *
     * @return
     */
    String getOpenId() {
        return openId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean onBackPressed() {
        // Returns false without a prompt when no game activity exists; otherwise vivo shows its
        // exit dialog and onExistResult receives true for confirm and false for cancel.
        Activity context = HuoUnionSDK.getInstance().getContext();
        if(context==null){
            return false;
        }
        LogUtils.d("cp_call_onBackPressed");
        VivoUnionSDK.exit(context, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                HuoUnionAppFetcher.onExistResult(false);

            }

            @Override
            public void onExitConfirm() {
                HuoUnionAppFetcher.onExistResult(true);
            }
        });
        return true;
    }

    @Override
    public void onNewIntent(Intent newBase) {

    }

    public static class SingletonHolder {
        private static ChannelSDK instance = new ChannelSDK();
    }

    public static ChannelSDK getInstance() {
        return ChannelSDK.SingletonHolder.instance;
    }

    public Activity getContext() {
        return HuoUnionSDK.getInstance().getContext();
    }

    public void setSwitchAccount(boolean switchAccount) {
        isSwitchAccount = switchAccount;
    }


    /**
     * 使用适配器包装init
     *
     * @param activity
     */
    void sdkInitWrapper(Activity activity) {
        HuoUnionSDK.getInstance().setActivityListener(this);
        sdkInit();
    }


    /**
     * 实现vivo SDK初始化
     */
    private void sdkInit() {
        LogUtils.i("开始进行vivo渠道初始化");

        Activity context = HuoUnionSDK.getInstance().getContext();
        // Without an activity, init is reported as failed (-1) with the permission hint, and no
        // account callback gets registered.
        if (context == null) {
            HuoUnionAppFetcher.onResult(-1, hint);
            return;
        }


        //vivo账号注册回调
        VivoUnionSDK.registerAccountCallback(context, new VivoAccountCallback() {

            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                // Stored before accountSuccess so that payments started afterwards can read it
                // through getOpenId.
                ChannelSDK.this.openId = openId;
                accountSuccess(userName, openId, authToken);

            }

            @Override
            public void onVivoAccountLoginCancel() {
                HuoUnionUserFetcher.accountResult(0, "登录取消", isSwitchAccount);
            }

            @Override
            public void onVivoAccountLogout(int result) {

                // Every vivo logout is reported as finished with code 0, whatever result vivo
                // passes.
                HuoUnionUserFetcher.onLogoutFinished(0);

            }
        });

        // Success is reported right after the callback is registered, without waiting for the
        // channel info request below.
        HuoUnionAppFetcher.onResult(1, "初始化成功");

        //获取渠道包号
        VivoUnionSDK.getChannelInfo(new ChannelInfoCallback() {
            @Override
            public void onReadResult(String s) {
                Log.i("zenrotor","vivo_sdk channelInfo="+s);
                if(s!=null){
                    // A null reading keeps the previous value, so accountSuccess sends the initial
                    // empty string if this callback has not arrived yet.
                    channel_info = s;
                }
            }
        });

    }

    private String channel_info = "";

    /**
     * 账号登录成功后触发。
     *
     * @param userName
     * @param openId
     * @param authToken
     */
    private void accountSuccess(String userName, String openId, String authToken) {
        //登录成功后获取实名信息
        VivoUnionSDK.getRealNameInfo(getContext(), new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealname, int age) {
                LogUtils.e("isRealName:"+isRealname + "\nage:" + age);
            }

            @Override
            public void onGetRealNameInfoFailed() {
                LogUtils.e("获取实名制信息失败:");
            }
        });


       //获取渠道包号
        VivoUnionSDK.getChannelInfo(new ChannelInfoCallback() {
            @Override
            public void onReadResult(String s) {
                LogUtils.d("channelInfo= "+s);
            }
        });

        // The username is set only when non-empty, and the channel info is wrapped as a JSON
        // object under the channel_info key to form the sdk extension string.
        Mem mem = new Mem(openId, authToken);
        if (!TextUtils.isEmpty(userName)) {
            mem.setHUsername(userName);
        }
        try {
            //这里设置渠道包号
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channel_info",channel_info);
            mem.setSdkExt(String.valueOf(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.e("登录成功:"+"\nuserName:" + userName + "\nopenId:" + openId + "\nchannel_info:"+channel_info);
        // The real-name and channel-info requests above only log their results and do not hold up
        // this hand-off.
        HuoUnionUserFetcher.accountSuccess(mem);
    }


    /*****
     * 渠道SDK生命周期触发事件*******
     *******************************/


    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
    }


    @Override
    public void onPause() {
    }


    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.i("onRequestPermissionsResult requestCode="+requestCode);
    }

    /**
     * 渠道SDK生命周期触发事件*******
     *******************************/


    /**
     * 调用vivo SDK进行登录
     */
    void sdkLogin() {
        Activity context = HuoUnionSDK.getInstance().getContext();
        if (context == null) {
            // Reports -1 with the current switch flag when no activity exists; otherwise the
            // result arrives later through the account callback registered in sdkInit.
            HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
            return;
        }
        LogUtils.e("调用登录");
        VivoUnionSDK.login(context);
    }

    public void sdkLogout() {
        // Does not call vivo; it only reports a finished logout with code 0 to HuoUnion.
        HuoUnionUserFetcher.onLogoutFinished(0);
    }

}
