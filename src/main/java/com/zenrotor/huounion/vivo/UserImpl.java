/*
 * Implements HuoUnion user operations on top of the ChannelSDK singleton. Constructing it starts
 * vivo initialization, and login is handed to vivo. Logout and account switching both report a
 * finished logout and differ only in the switch flag they set. It also opens the vivo game center
 * and reports role info.
 */
package com.zenrotor.huounion.vivo;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class UserImpl implements IUser {


    public UserImpl(Activity activity) {
        ChannelSDK.getInstance().sdkInitWrapper(activity);
    }

    @Override
    public void login() {

        // Until HuoUnion has recorded a successful init, this login attempt is reported as failed
        // and init is retried with the current activity; the caller must call login again
        // afterwards.
        if (!HuoUnionAppFetcher.isSDKInitialized()) {
            HuoUnionUserFetcher.accountResult(-1, "登录失败", false);

            Activity context = HuoUnionSDK.getInstance().getContext();
            if (context == null) {
                HuoUnionAppFetcher.onResult(-1, "游戏资源加载失败");
                return;
            }
            ChannelSDK.getInstance().sdkInitWrapper(context);
            return;
        }
        ChannelSDK.getInstance().setSwitchAccount(false);
        ChannelSDK.getInstance().sdkLogin();
    }

    @Override
    public void hideFloatButton() {

    }

    @Override
    public boolean isSupportMethod(String method) {

        return true;
    }

    /**
     * 切换账号的时候调用
     */
    @Override
    public void switchLogin() {
        // The true flag is passed with any later login cancel or failure result.
        ChannelSDK.getInstance().setSwitchAccount(true);
        ChannelSDK.getInstance().sdkLogout();
    }
    @Override
    public void logout() {
        ChannelSDK.getInstance().setSwitchAccount(false);
        ChannelSDK.getInstance().sdkLogout();
    }

    @Override
    public void showAccountCenter() {
        Activity context = HuoUnionSDK.getInstance().getContext();
        if (context == null) {
            return;
        }
        /**
         * 进入游戏中心
         */
        VivoUnionSDK.jumpGameCenter(context);
    }

    @Override
    public void showFloatButton() {

    }

    @Override
    public void submitRoleEvent(HuoUnionUserInfo huoUnionUserInfo) {

        if(HuoUnionSDK.getInstance().getContext() == null){
            return;
        }
        if (huoUnionUserInfo != null) {
            // Role level and server id are turned into strings for VivoRoleInfo, e.g. level 35 and
            // server 2 become "35" and "2"; a null info is ignored.
            VivoRoleInfo roleInfo = new VivoRoleInfo(huoUnionUserInfo.getRoleId(), "" + huoUnionUserInfo.getRoleLevel(),
                    huoUnionUserInfo.getRoleName(), String.valueOf(huoUnionUserInfo.getServerId()),
                    huoUnionUserInfo.getServerName());
            VivoUnionSDK.reportRoleInfo(roleInfo);
        }
    }
}
