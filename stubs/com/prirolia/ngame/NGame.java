/* Stand-in for the NGame SDK, which has no Init: its exit flow ends the game. */
package com.prirolia.ngame;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class NGame {
    private static final NGame instance = new NGame();

    public static NGame getInstance() {
        return instance;
    }

    public void Exit(Activity activity) {
        Log.d("NGame", "Exit");
        (activity != null ? activity : UnityPlayer.currentActivity).finish();
    }
}
