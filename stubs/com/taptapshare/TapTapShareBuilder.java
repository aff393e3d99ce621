/*
 * Stand-in for the TapTap share SDK's builder (see TapTapShareUtil): build() gives the share, and
 * share(Activity) hands it to TapTap's share activity.
 */
package com.taptapshare;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class TapTapShareBuilder {
    private final Intent intent = TapTapShareUtil.shareIntent()
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    public TapTapShareBuilder addTitle(String title) {
        intent.putExtra(Intent.EXTRA_TITLE, title);
        return this;
    }

    public TapTapShareBuilder addContents(String contents) {
        intent.putExtra("contents", contents);
        return this;
    }

    public TapTapShareBuilder addHashtagIds(String hashtagIds) {
        intent.putExtra("hashtag_ids", hashtagIds);
        return this;
    }

    public TapTapShareBuilder addAppId(String appId) {
        intent.putExtra("app_id", appId);
        return this;
    }

    public TapTapShareBuilder addGroupLabelId(String groupLabelId) {
        intent.putExtra("group_label_id", groupLabelId);
        return this;
    }

    public TapTapShareBuilder addFooterImageUrls(ArrayList<Uri> uris) {
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        return this;
    }

    public TapTapShareBuilder build() {
        return this;
    }

    /** 0 once TapTap has the share, -1 when TapTap can't take it. */
    public int share(Activity activity) {
        if (!TapTapShareUtil.checkTapTapSupportShare(activity)) {
            return -1;
        }
        activity.startActivity(intent);
        return 0;
    }
}
