/*
 * Stand-in for the vivo game SDK (stubs/, see README): the answer of a payment.
 */
package com.vivo.unionsdk.open;

public interface VivoPayCallback {

    void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo);
}
