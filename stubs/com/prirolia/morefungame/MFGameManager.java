/*
 * Stand-in for the MoreFun game SDK. Its billing answers unpaid; sign-in, player info, feedback
 * and analytics log their call; MoreFun's cloud-save server is kept in memory, answering a query
 * a page at a time.
 */
package com.prirolia.morefungame;

import android.app.Activity;
import android.util.Log;

import com.prirolia.taplib.TapLibShareUtility.GamesCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MFGameManager {
    private static final String TAG = "MFGame";
    private static final int PAGE_SIZE = 5;
    private static final MFGameManager instance = new MFGameManager();

    private final Map<String, String> cloud = new LinkedHashMap<>();
    private Activity activity;
    private GamesCallback callback;
    public int page;
    public List<String> datas;
    public StringBuilder totalData;

    public static MFGameManager getInstance() {
        return instance;
    }

    public void init(Activity activity, GamesCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void googleBilling(String productId, String price, String exrInfo) {
        Log.d(TAG, "googleBilling " + productId + " " + price + " " + exrInfo);
        // No Google Play purchase screen is shown before the false answer.
        callback.callback("googleBilling", Arrays.<Object>asList(productId, false));
    }

    public void login() {
        Log.d(TAG, "login");
    }

    public void updateUserInfo(String id, String name, String role) {
        Log.d(TAG, "updateUserInfo " + id + " " + name + " " + role);
    }

    public void openFeedBack() {
        Log.d(TAG, "openFeedBack");
    }

    public void eventLog(String name) {
        Log.d(TAG, "eventLog " + name);
    }

    public void setCachedDataWithCachedId(String cachedId, String data) {
        cloud.put(cachedId, data);
    }

    public void getCacheDataWithQuery(String query) {
        List<String> found;
        do {
            found = queryPage(query, page);
            for (String data : found) {
                datas.add(data);
                totalData.append(data);
            }
            if (found.size() == PAGE_SIZE) {
                page++;
            }
        } while (found.size() == PAGE_SIZE);
        callback.callback("getCacheDataWithQuery", Arrays.<Object>asList(totalData.toString()));
    }

    /** The server's answer: one page of the data whose cached id contains the query. */
    private List<String> queryPage(String query, int page) {
        List<String> found = new ArrayList<>();
        int skip = (page - 1) * PAGE_SIZE;
        for (Map.Entry<String, String> entry : cloud.entrySet()) {
            if (entry.getKey().contains(query) && skip-- <= 0 && found.size() < PAGE_SIZE) {
                found.add(entry.getValue());
            }
        }
        return found;
    }
}
