/*
 * Shares a title, text, hashtags, app and group IDs and local images to the TapTap client, then
 * reports the outcome to Unity. share2Tap turns an underscore-separated list of file paths into
 * content URIs through TapLibProvider, builds the share and maps its result code to a small
 * integer. GamesCallback wraps that integer as JSON and sends it to a Unity GameObject.
 */
package com.prirolia.taplib;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taptapshare.TapTapShareBuilder;
import com.taptapshare.TapTapShareUtil;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TapLibShareUtility {
    private static final String TAG = "TapLib";

    public static void share2Tap(Activity activity,String packageName,String titleText, String contentText, String hashTags, String appId,String groupLabel,String pictures) {
        // If the client is missing or cannot share, the method returns without sending any
        // callback to Unity.
        if ((!TapTapShareUtil.checkTapTapInstall(activity)) || !TapTapShareUtil.checkTapTapSupportShare(activity)) {
            return;
        }

        ArrayList<Uri> uris = new ArrayList<Uri>();
        // Paths are separated by "_", so "a.png__b.png" yields "a.png", "" and "b.png", and the
        // empty piece is skipped below; pictures must not be null.
        String[] paths = pictures.split("_");
        if(paths != null && paths.length > 0){
            for (int i = 0; i < paths.length; i++){
                if(paths[i] != null && !paths[i].isEmpty()){
                    File file = new File(paths[i]);
                    // The authority must match a provider declared for this app; getUriForFile
                    // throws IllegalArgumentException when the file lies outside that provider's
                    // configured paths.
                    String authority = packageName + ".provider";
                    Uri imageUri = TapLibProvider.getUriForFile(activity, authority, file);

                    if(imageUri != null){
                        uris.add(imageUri);
                    }
                }
            }
        }
        int code = new TapTapShareBuilder()
                .addTitle(titleText)
                .addContents(contentText)
                .addHashtagIds(hashTags)
                .addAppId(appId)
                                .addGroupLabelId(groupLabel)
                                .addFooterImageUrls(uris)
                .build()
                .share(activity);
        GamesCallback gamesCallback = new GamesCallback();
        // Translate the share result code into the value expected by Unity
        switch (code) {
            // Codes 0, -2 and -1 become 2, 1 and 0, so a result of 0 sends [2]; any other code
            // sends no callback.
            case 0:
                gamesCallback.callback("TapShareCallBack", new ArrayList<Object>(Arrays.asList(2)));
                break;
            case -2:
                gamesCallback.callback("TapShareCallBack", new ArrayList<Object>(Arrays.asList(1)));
                break;
            case -1:
                gamesCallback.callback("TapShareCallBack", new ArrayList<Object>(Arrays.asList(0)));
                break;
        }
    }
    public static class GamesCallback{
        public void callback(String methodName, List<Object> paramList){
            Log.d(TAG, "GameCallback" + methodName);
            // share2Tap passing [2] yields JSON such as
            // {"methodName":"TapShareCallBack","paramList":[2]}.
            UnityMessage message = new UnityMessage(methodName);

            for (Object item: paramList) {
                message.paramList.add(item);
            }
            String jsonMessage = JSON.toJSONString(message);
            Log.d(TAG, "GameCallback" + jsonMessage);
            // Only a GameObject named TapLibMgr in the loaded Unity scene receives this, through
            // its OnJavaCallback method.
            UnityPlayer.UnitySendMessage("TapLibMgr", "OnJavaCallback", jsonMessage);
        }
        public class UnityMessage
        {public String methodName;
            public List<Object> paramList;
            public UnityMessage(String inMethodName)
            {
                methodName=inMethodName;
                paramList=new ArrayList<>();
            }
        }
    }
}
