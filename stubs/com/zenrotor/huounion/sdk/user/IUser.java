/*
 * Stand-in for the union SDK (stubs/, see README): what a channel's account plug-in does.
 */
package com.zenrotor.huounion.sdk.user;

public interface IUser {

    void login();

    void switchLogin();

    void logout();

    void showAccountCenter();

    void showFloatButton();

    void hideFloatButton();

    void submitRoleEvent(HuoUnionUserInfo huoUnionUserInfo);

    boolean isSupportMethod(String method);
}
