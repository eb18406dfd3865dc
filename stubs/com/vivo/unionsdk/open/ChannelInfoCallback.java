/*
 * Stand-in for the vivo game SDK (stubs/, see README): the answer of a channel number query.
 */
package com.vivo.unionsdk.open;

public interface ChannelInfoCallback {

    void onReadResult(String channelInfo);
}
