/* Stand-in for YYB's sign-in with WeChat or QQ, which can't be had here: it logs the request. */
package com.prirolia.yybgame;

import android.util.Log;

public class YYBMainApplication {
    public static void staticLoginByType(int type) {
        Log.d("YYB", "login type:" + type);
    }
}
