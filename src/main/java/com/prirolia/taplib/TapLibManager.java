/*
 * Callers reach the one instance through getInstance; Init only stores its activity, and
 * TapLibShare passes that field, checked for null on each call, together with its seven strings
 * unchanged to TapLibShareUtility.share2Tap.
 */
package com.prirolia.taplib;

import android.app.Activity;

import com.prirolia.taplib.TapLibShareUtility.GamesCallback;
import com.unity3d.player.UnityPlayer;

/**
 * Hands TapTap shares to TapLibShareUtility on the activity kept by Init, or on Unity's current
 * activity when Init("TapLib") never ran.
 */
public class TapLibManager {
    private static final TapLibManager ourInstance = new TapLibManager();
    private Activity activity;

    public static TapLibManager getInstance() {
        return ourInstance;
    }

    private TapLibManager() {
    }

    public void Init(Activity activity, GamesCallback callback) {
        this.activity = activity;
    }

    public void TapLibShare(GamesCallback callback, String packageName, String title, String content,
                            String hashTag, String gameId, String groupId, String imgPaths) {
        // An Init given a null activity sets the field back to null, so later shares use whatever
        // activity Unity holds at that moment.
        TapLibShareUtility.share2Tap(activity != null ? activity : UnityPlayer.currentActivity,
                packageName, title, content, hashTag, gameId, groupId, imgPaths);
    }
}
