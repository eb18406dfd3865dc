/*
 * Stand-in for the union SDK and the game's sign-in server (stubs/, see README): turns the channel's
 * account answers into calls of the game's callback, and a channel account into the game's token.
 */
package com.zenrotor.huounion.sdk.user;

import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

public class HuoUnionUserFetcher {

    /** The token of the last login, which pay hands to the channel. */
    private static UserToken userToken;

    public static void accountResult(int code, String msg, boolean isSwitchAccount) {
        HuoUnionHelper.getInstance().answer(callback -> callback.onLoginFail(code, msg));
    }

    public static void accountSuccess(Mem mem) {
        UserToken token = new UserToken();
        token.cp_mem_id = mem.getOpenId();
        token.cp_user_token = mem.getToken();
        userToken = token;
        HuoUnionHelper.getInstance().answer(callback -> callback.onLoginSuccess(token));
    }

    public static void onLogoutFinished(int code) {
        HuoUnionHelper.getInstance().answer(callback -> callback.onLogoutFinished(code));
    }

    public static UserToken getUserToken() {
        return userToken;
    }
}
