/*
 * Shared by the stand-ins for the stores' SDK modules under stubs/ (their real SDKs, sign-in and
 * game centres can't be had here): Init keeps the activity and logs its input, Exit ends the game
 * as the store's exit flow does, and the privacy agreement asks for the phone state permission.
 */
package com.prirolia.stores;

import android.Manifest;
import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class StoreStandIn {
    protected final String tag;
    private Activity activity;

    public StoreStandIn(String tag) {
        this.tag = tag;
    }

    public void Init(String appId, Activity activity) {
        Log.d(tag, "Init appId:" + appId);
        this.activity = activity;
    }

    public void Exit() {
        Log.d(tag, "Exit");
        activity.finish();
    }

    public static void requestPhoneState() {
        UnityPlayer.currentActivity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
    }
}
