/* Stand-in for YYB's (Tencent app store's) game SDK: see StoreStandIn. */
package com.prirolia.yybgame;

import android.app.Activity;

import com.prirolia.stores.StoreStandIn;
import com.prirolia.taplib.TapLibShareUtility.GamesCallback;

public class YYBGameManager extends StoreStandIn {
    private static final YYBGameManager instance = new YYBGameManager();

    private YYBGameManager() {
        super("YYB");
    }

    public static YYBGameManager getInstance() {
        return instance;
    }

    public void Init(Activity activity, GamesCallback callback) {
        Init((String) null, activity);
    }
}
