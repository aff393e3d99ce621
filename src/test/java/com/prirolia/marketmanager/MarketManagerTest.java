/*
 * Each test starts from a fresh game activity that is also Unity's current one and drives
 * MarketManager's static entry points in the order a game would. It then checks three kinds of
 * trace: the activity's state (finishing, requested permissions, started intents), the lines the
 * stubbed modules log, read back by tag, and the messages for the game, which
 * UnityPlayer.UnitySendMessage logs under the tag "Unity". MarketManager keeps state between
 * static calls, so every test resets it first. A later Init within a test switches the platform
 * for the calls that follow.
 */
package com.prirolia.marketmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Calls MarketManager as Unity does, on a Robolectric device with the stand-ins of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class MarketManagerTest {
    private Activity activity;

    /**
     * Runs before every test and is called again inside the loops; clearing the static
     * gameActivity stops an activity kept by an earlier test or loop pass from carrying over into
     * this one.
     */
    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        MarketManager.gameActivity = null;
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The line UnityPlayer logs for a callback to the game. params is raw JSON placed inside the
     * list, so strings must come quoted: answer("consumption", "\"t1\",false") gives
     * TapLibMgr.OnJavaCallback {"methodName":"consumption","paramList":["t1",false]}.
     */
    private static String answer(String method, String params) {
        return "TapLibMgr.OnJavaCallback {\"methodName\":\"" + method + "\",\"paramList\":[" + params + "]}";
    }

    @Test
    public void initThenExitEndsTheGameThroughEachStore() {
        // Each pass calls startGame again because an activity stays finishing once finish has run,
        // so a shared one would make every pass after the first prove nothing.
        for (String store : new String[]{"Vivo", "Oppo", "Mi", "OppoSuperCasual", "QH360", "MEIZU", "YYBao", "NGame"}) {
            startGame();
            MarketManager.Init(store, "id", "key");
            assertFalse(store, activity.isFinishing());
            MarketManager.Exit();
            assertTrue(store, activity.isFinishing());
        }
    }

    @Test
    public void privacyAgreementAsksForPhoneStateOnVivoAndMi() {
        for (String store : new String[]{"Vivo", "Mi"}) {
            startGame();
            MarketManager.CallRequestPermission(store);
            assertArrayEquals(store, new String[]{Manifest.permission.READ_PHONE_STATE},
                    shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        }
    }

    @Test
    public void leisureAreaAndYYBLoginReachTheirModules() {
        MarketManager.Init("OppoSuperCasual", "id", "key");
        MarketManager.JumpToLeisureSubject();
        MarketManager.YYBaoLogin_WxOrQQ(2);
        assertEquals(Arrays.asList("Init appId:id", "JumpToLeisureSubject"), logs("OppoSuperCasual"));
        assertEquals(Arrays.asList("login type:2"), logs("YYB"));
    }

    @Test
    public void unknownPlatformThrowsAndOneWithoutCaseDoesNothing() {
        // An unknown platform name is expected to throw at once, while HUAWEI is accepted but its
        // calls must neither finish the activity nor answer Unity.
        assertThrows(IllegalArgumentException.class, () -> MarketManager.Init("NoSuchStore", "id", "key"));
        MarketManager.Init("HUAWEI", "id", "key");
        MarketManager.PriroliaBuyProduct("p1", "1.99", "extra");
        MarketManager.PriroliaGetAvailableProduct();
        MarketManager.Exit();
        assertFalse(activity.isFinishing());
        assertEquals(0, logs("Unity").size());
    }

    @Test
    public void requestPermissionReplacesThePlatformOfInit() {
        MarketManager.Init("Vivo", "id", "key");
        // Exit would finish the activity on Vivo, so an unfinished activity shows that the
        // permission call's HUAWEI replaced the platform set by Init.
        MarketManager.CallRequestPermission("HUAWEI");
        MarketManager.Exit();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void buyAnswersUnpaidOnEachStore() {
        // Both billing modules answer with the product id and false, MFGame through googleBilling
        // and Google Play through googlePlayPay, in call order.
        MarketManager.Init("MFGame", "id", "key");
        MarketManager.PriroliaBuyProduct("p1", "1.99", "extra");
        MarketManager.Init("GooglePlay", "id", "key");
        MarketManager.PriroliaBuyProduct("p2", "2.99", "extra");
        assertEquals(Arrays.asList(answer("googleBilling", "\"p1\",false"), answer("googlePlayPay", "\"p2\",false")),
                logs("Unity"));
    }

    @Test
    public void googlePlayConsumesListsAndValidatesNothingBought() {
        MarketManager.Init("GooglePlay", "id", "key");
        MarketManager.PriroliaConsumeProduct("t1");
        MarketManager.PriroliaGetUnConsumedProduct();
        MarketManager.PriroliaGetAvailableProduct();
        MarketManager.PriroliaPlayValidattion("p1", "signature", "{}", "0.99", "USD");
        assertEquals(Arrays.asList(answer("consumption", "\"t1\",false"), answer("getUnConsumedProduct", ""),
                answer("getAvailableProduct", ""), answer("playValidattion", "\"p1\",false")), logs("Unity"));
    }

    @Test
    public void eventsSignInAndSharesReachTheirModules() {
        MarketManager.Init("MFGame", "id", "key");
        MarketManager.EventLog("level", 1);
        MarketManager.LoginWithCallBack("cb");
        MarketManager.UpdateUserInfo("u1", "Ann", "hero");
        MarketManager.OpenFeedBack();
        MarketManager.Init("GooglePlay", "id", "key");
        MarketManager.PriroliaCustomEvent("start");
        MarketManager.PriroliaPurchaseEvent(0.5f, "gem", "g1", "USD", "x");
        MarketManager.PriroliaShareImage(null);
        MarketManager.PriroliaShareTalk("t", "c", "e");
        // The leading "EventLog" entry is not written by MFGameManager, whose own line is
        // "eventLog level"; the int argument 1 appears in neither.
        assertEquals(Arrays.asList("EventLog", "eventLog level", "login", "updateUserInfo u1 Ann hero", "openFeedBack"), logs("MFGame"));
        assertEquals(Arrays.asList("customEvent start", "PriroliaPurchaseEvent 0.5 gem g1 USD x", "shareImage", "shareTalk"),
                logs("GooglePlay"));
    }

    @Test
    public void shareUrlStartsTheChooser() {
        MarketManager.Init("GooglePlay", "id", "key");
        MarketManager.PriroliaShareUrl("https://example.org/game");
        // Intent.createChooser wraps the ACTION_SEND intent under EXTRA_INTENT, so the url is read
        // from the inner intent; this typed getParcelableExtra needs API 33 or later.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("https://example.org/game", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void cloudQueryFindsEachSavedDataOnceAcrossPagesAndStartsOverEachTime() {
        MarketManager.Init("MFGame", "id", "key");
        // save-1 is written first and overwritten in the loop; a LinkedHashMap keeps a key at the
        // place of its first insertion, so d1; still leads the expected text and "old" never
        // shows.
        MarketManager.PriroliaSetCachedDataWithCachedId("save-1", "old");
        StringBuilder all = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            MarketManager.PriroliaSetCachedDataWithCachedId("save-" + i, "d" + i + ";");
            all.append("d").append(i).append(";");
        }
        MarketManager.PriroliaSetCachedDataWithCachedId("other", "x");
        // Seven ids contain "save" and "other" does not. With pages of five, page 1 gives d1..d5
        // and page 2 gives d6 and d7, which ends the loop. Equal answers need each query to begin
        // at page 1 with empty datas and totalData; starting from page 0, the skip of -5 would
        // return d1..d5 twice.
        MarketManager.PriroliaGetCacheDataWithQuery("save");
        MarketManager.PriroliaGetCacheDataWithQuery("save");
        String found = answer("getCacheDataWithQuery", "\"" + all + "\"");
        assertEquals(Arrays.asList(found, found), logs("Unity"));
    }

    @Test
    public void tapShareSendsBothPicturesWhateverThePlatform() throws Exception {
        UnityHost.installTapTap(activity);
        String files = UnityHost.filesFolder(activity);
        MarketManager.Init("TapLib", "id", "key");
        // The two paths are joined with "_", so the share is expected to carry both files, in
        // order, as content URIs of the marketmanager provider.
        MarketManager.PriroliaCallTapShare("com.prirolia.marketmanager", "Title", "Body", "tag", "123", "g1",
                files + "/a.png_" + files + "/b.png");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.taptap", share.getPackage());
        assertEquals(Arrays.asList(Uri.parse("content://com.prirolia.marketmanager.provider/files/a.png"),
                Uri.parse("content://com.prirolia.marketmanager.provider/files/b.png")),
                share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class));
        // After Init switches to Vivo, the share is still expected to go out, first with one
        // picture and then with none; each of the three shares answers Unity with TapShareCallBack
        // and 2.
        MarketManager.Init("Vivo", "id", "key");
        MarketManager.PriroliaCallTapShare("com.prirolia.marketmanager", "Title", "Body", "tag", "123", "g1",
                files + "/a.png");
        MarketManager.PriroliaCallTapShare("com.prirolia.marketmanager", "Title", "Body", "tag", "123", "g1", "");
        String shared = answer("TapShareCallBack", "2");
        assertEquals(Arrays.asList(shared, shared, shared), logs("Unity"));
    }

    @Test
    public void tapShareWithoutTapTapSendsNothing() throws Exception {
        String files = UnityHost.filesFolder(activity);
        // Without installTapTap no activity takes the share intent, so nothing starts and Unity
        // gets no answer.
        MarketManager.Init("TapLib", "id", "key");
        MarketManager.PriroliaCallTapShare("com.prirolia.marketmanager", "Title", "Body", "tag", "123", "g1",
                files + "/a.png");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, logs("Unity").size());
    }
}
