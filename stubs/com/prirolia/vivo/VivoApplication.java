/* Stand-in for Vivo's application module: asks for the permissions after the privacy agreement. */
package com.prirolia.vivo;

import com.prirolia.stores.StoreStandIn;

public class VivoApplication {
    public static void StaticCallRequestPermission() {
        StoreStandIn.requestPhoneState();
    }
}
