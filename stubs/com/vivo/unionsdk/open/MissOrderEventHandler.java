/*
 * Stand-in for the vivo game SDK (stubs/, see README): paid orders not reported as delivered,
 * handed over by queryMissOrderResult.
 */
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {

    void process(List<OrderResultInfo> orderResultInfos);
}
