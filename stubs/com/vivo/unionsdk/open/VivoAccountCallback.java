/*
 * Stand-in for the vivo game SDK (stubs/, see README): the answers of a login and a logout.
 */
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {

    void onVivoAccountLogin(String userName, String openId, String authToken);

    void onVivoAccountLoginCancel();

    void onVivoAccountLogout(int result);
}
