/*
 * Stand-in for the union SDK (stubs/, see README): the game's account calls, passed to the channel's
 * IUser.
 */
package com.zenrotor.huounion.sdk.user;

import com.zenrotor.huounion.sdk.HuoUnionHelper;

public class HuoUnionUser {

    private static final HuoUnionUser INSTANCE = new HuoUnionUser();

    public static HuoUnionUser getInstance() {
        return INSTANCE;
    }

    public void login() {
        HuoUnionHelper.getInstance().getUser().login();
    }

    public void showFloatButton() {
        HuoUnionHelper.getInstance().getUser().showFloatButton();
    }

    public void submitRoleEvent(HuoUnionUserInfo huoUnionUserInfo) {
        HuoUnionHelper.getInstance().getUser().submitRoleEvent(huoUnionUserInfo);
    }
}
