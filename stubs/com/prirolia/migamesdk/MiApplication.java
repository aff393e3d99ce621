/* Stand-in for Xiaomi's game SDK module: see StoreStandIn. */
package com.prirolia.migamesdk;

import android.app.Activity;

import com.prirolia.stores.StoreStandIn;

public class MiApplication {
    private static final StoreStandIn sdk = new StoreStandIn("Mi");

    public static void StaticInit(String appId, Activity activity, String appKey) {
        sdk.Init(appId + " appKey:" + appKey, activity);
    }

    public static void StaticExit() {
        sdk.Exit();
    }

    public static void StaticCallRequestPermission() {
        StoreStandIn.requestPhoneState();
    }
}
