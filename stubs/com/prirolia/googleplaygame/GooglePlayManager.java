/*
 * Stand-in for the Google Play module: its billing answers unpaid (nothing is bought), sign-in
 * and analytics log their call, and a url is shared through Android's share chooser.
 */
package com.prirolia.googleplaygame;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.prirolia.taplib.TapLibShareUtility.GamesCallback;

import java.util.Arrays;
import java.util.Collections;

public class GooglePlayManager {
    private static final String TAG = "GooglePlay";
    private static final GooglePlayManager instance = new GooglePlayManager();

    private Activity activity;
    private GamesCallback callback;

    public static GooglePlayManager getInstance() {
        return instance;
    }

    public void init(Activity activity, GamesCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void googlePlayPay(String productId, String exrInfo) {
        Log.d(TAG, "googlePlayPay " + productId + " " + exrInfo);
        // Answers at once with the product id and false, while Google Play Billing itself would
        // first show its purchase screen; nothing is charged.
        callback.callback("googlePlayPay", Arrays.<Object>asList(productId, false));
    }

    public void consumption(String token) {
        callback.callback("consumption", Arrays.<Object>asList(token, false));
    }

    public void getUnConsumedProduct() {
        // No purchases are ever held in this stub, so the answer is always an empty list.
        callback.callback("getUnConsumedProduct", Collections.emptyList());
    }

    public void getAvailableProduct() {
        callback.callback("getAvailableProduct", Collections.emptyList());
    }

    public void playValidattion(String productId, String signature, String json, String revenue, String currency) {
        Log.d(TAG, "playValidattion " + productId + " " + signature + " " + json + " " + revenue + " " + currency);
        callback.callback("playValidattion", Arrays.<Object>asList(productId, false));
    }

    public void customEvent(String name) {
        Log.d(TAG, "customEvent " + name);
    }

    public void PriroliaPurchaseEvent(float price, String contentType, String contentId, String currency, String extra) {
        Log.d(TAG, "PriroliaPurchaseEvent " + price + " " + contentType + " " + contentId + " " + currency + " " + extra);
    }

    public void shareUrl(String url) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(send, null));
    }

    public void shareImage() {
        Log.d(TAG, "shareImage");
    }

    public void shareTalk() {
        Log.d(TAG, "shareTalk");
    }
}
