/*
 * Stand-in for the TapTap app's share SDK (with TapTapShareBuilder): it checks that the TapTap
 * app, package com.taptap, is installed and takes the share intent.
 */
package com.taptapshare;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

public class TapTapShareUtil {
    public static final String TAPTAP_PACKAGE = "com.taptap";

    public static boolean checkTapTapInstall(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(TAPTAP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkTapTapSupportShare(Activity activity) {
        return shareIntent().resolveActivity(activity.getPackageManager()) != null;
    }

    /** The intent that TapTap's share activity takes. */
    public static Intent shareIntent() {
        return new Intent(Intent.ACTION_SEND_MULTIPLE).setPackage(TAPTAP_PACKAGE).setType("image/*");
    }
}
