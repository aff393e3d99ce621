/*
 * Turns each line of the file named by the calls property into a reflective call on
 * MarketManager's static methods. After each call it prints what the call left behind: a thrown
 * exception, every started activity with its extras, and whether the game activity is finishing.
 * Log output also goes to standard output, so the messages sent to Unity appear in the same
 * transcript.
 */
package com.prirolia.marketmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;

import com.taptapshare.TapTapShareUtil;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The example host: plays Unity's part on a Robolectric device. Not a test (surefire's includes
 * skip its name); start it with mvn -q test -Dtest=UnityHost -Dcalls=FILE, where each line of FILE
 * is "Method arg|arg|..." and $files stands for the activity's files folder.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    /** Marks the TapTap app as installed, with an activity that takes the share. */
    static void installTapTap(Activity activity) throws Exception {
        // The filter's action, type and default category match TapTapShareUtil.shareIntent, which
        // checkTapTapSupportShare resolves; an implicit intent only matches filters that list
        // CATEGORY_DEFAULT.
        ComponentName share = new ComponentName(TapTapShareUtil.TAPTAP_PACKAGE, "com.taptap.ShareActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND_MULTIPLE, "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(share);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(share, filter);
    }

    /**
     * The activity's files folder through a link: Robolectric's folder has "_" in its path, which
     * the picture list of a TapTap share takes as its separator, and a device's folder has none.
     */
    static String filesFolder(Activity activity) throws Exception {
        Path link = Paths.get(System.getProperty("java.io.tmpdir"), "unityhost-files");
        // A link left by an earlier run would make createSymbolicLink throw, so it is removed
        // first.
        Files.deleteIfExists(link);
        return Files.createSymbolicLink(link, activity.getFilesDir().toPath()).toString();
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        installTapTap(activity);
        String files = filesFolder(activity);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            // $files is replaced before splitting, and the first space separates the method name
            // from its arguments. The -1 limit keeps empty arguments, so "Foo a|" gives two, "a"
            // and an empty string; an argument can't itself contain "|".
            String[] call = line.replace("$files", files).split(" ", 2);
            String[] args = call.length > 1 ? call[1].split("\\|", -1) : new String[0];
            try {
                invoke(call[0], args);
            } catch (InvocationTargetException e) {
                System.out.println("threw " + e.getCause());
            } catch (Exception e) {
                System.out.println("threw " + e);
            }
            // Runs any task the call posted to the main looper, so its effects are in place before
            // the started activities are read.
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("started " + started + " " + started.getExtras());
            }
            System.out.println("game activity finishing: " + activity.isFinishing());
        }
    }

    private static void invoke(String name, String[] args) throws Exception {
        // Takes the first public method with the given name and argument count; between overloads
        // with equal counts, the winner depends on the order getMethods returns, which isn't
        // fixed.
        for (Method method : MarketManager.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(name) || types.length != args.length) {
                continue;
            }
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                // Converts by parameter type, so "EventLog level|1" becomes EventLog("level", 1);
                // a Bitmap parameter gets a new 1 by 1 bitmap whatever its text says, and any
                // other type gets the raw string.
                values[i] = types[i] == int.class ? Integer.valueOf(args[i])
                        : types[i] == float.class ? Float.valueOf(args[i])
                        : types[i] == Bitmap.class ? Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                        : args[i];
            }
            method.invoke(null, values);
            return;
        }
        throw new NoSuchMethodException(name + " with " + args.length + " arguments");
    }
}
