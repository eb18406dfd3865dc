/*
 * Stand-in for the union SDK (stubs/, see README): what a channel's pay plug-in does.
 */
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

public interface IPay {

    void pay(PayInfoWrapper info, UserToken userToken);

    boolean isSupportMethod(String method);
}
