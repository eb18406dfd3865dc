/*
 * Stand-in for the union SDK (stubs/, see README): the game's callback.
 */
package com.zenrotor.huounion.sdk.plugin;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

public interface IHuoUnionSDKCallback {

    void onInitResult(int code, String msg);

    void onLoginSuccess(UserToken userToken);

    void onLoginFail(int code, String msg);

    void onLogoutFinished(int code);

    void onPaySuccess();

    void onPayFail(int resultCode, String msg);

    void onExitGameResult(int code);

    void submitRoleEventResult(int code, String msg);
}
