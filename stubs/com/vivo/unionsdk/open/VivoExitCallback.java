/*
 * Stand-in for the vivo game SDK (stubs/, see README): the answers of the exit dialog.
 */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {

    void onExitCancel();

    void onExitConfirm();
}
