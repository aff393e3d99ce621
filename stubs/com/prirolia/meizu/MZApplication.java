/* Stand-in for Meizu's game SDK module: see StoreStandIn. */
package com.prirolia.meizu;

import android.app.Activity;

import com.prirolia.stores.StoreStandIn;

public class MZApplication {
    private static final StoreStandIn sdk = new StoreStandIn("MEIZU");

    public static void StaticInit(Activity activity) {
        sdk.Init(null, activity);
    }

    public static void StaticExit() {
        sdk.Exit();
    }
}
