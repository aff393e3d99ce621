/*
 * Stand-in for Unity's player, the engine that loads this plug-in: the host sets the game
 * activity, and each message Unity would receive is logged.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * This stub only logs the call, whereas Unity delivers the message to the method methodName on
     * the GameObject named gameObject.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + " " + message);
    }
}
