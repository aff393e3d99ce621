/* Stand-in for 360's game SDK: see StoreStandIn. */
package com.prirolia.qh360game;

import com.prirolia.stores.StoreStandIn;

public class QHGameManager extends StoreStandIn {
    private static final QHGameManager instance = new QHGameManager();

    private QHGameManager() {
        super("QH360");
    }

    public static QHGameManager getInstance() {
        return instance;
    }
}
