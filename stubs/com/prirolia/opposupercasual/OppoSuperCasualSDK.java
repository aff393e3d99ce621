/* Stand-in for Oppo's super casual SDK: see StoreStandIn; its leisure area can't be had here. */
package com.prirolia.opposupercasual;

import android.util.Log;

import com.prirolia.stores.StoreStandIn;

public class OppoSuperCasualSDK extends StoreStandIn {
    private static final OppoSuperCasualSDK instance = new OppoSuperCasualSDK();

    private OppoSuperCasualSDK() {
        super("OppoSuperCasual");
    }

    public static OppoSuperCasualSDK getInstance() {
        return instance;
    }

    public void JumpToLeisureSubject() {
        Log.d(tag, "JumpToLeisureSubject");
    }
}
