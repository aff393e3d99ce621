/* Stand-in for Oppo's game SDK: see StoreStandIn. */
package com.prirolia.oppo;

import com.prirolia.stores.StoreStandIn;

public class OppoGameSDK extends StoreStandIn {
    private static final OppoGameSDK instance = new OppoGameSDK();

    private OppoGameSDK() {
        super("Oppo");
    }

    public static OppoGameSDK getInstance() {
        return instance;
    }
}
