/*
 * Stand-in for the vivo game SDK (stubs/, see README): the answer of a real-name query.
 */
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {

    void onGetRealNameInfoSucc(boolean isRealname, int age);

    void onGetRealNameInfoFailed();
}
