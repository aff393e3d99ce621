/* Stand-in for Vivo's union SDK: see StoreStandIn. */
package com.prirolia.vivo;

import com.prirolia.stores.StoreStandIn;

public class VivoUnion extends StoreStandIn {
    private static final VivoUnion instance = new VivoUnion();

    private VivoUnion() {
        super("Vivo");
    }

    public static VivoUnion getInstance() {
        return instance;
    }
}
