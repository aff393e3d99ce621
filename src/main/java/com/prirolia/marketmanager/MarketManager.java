/*
 * Routes static calls to one of several platform SDK managers, chosen by a platform name. Init or
 * CallRequestPermission turns that name into a MarketsPlatform value kept in the static
 * currentPlatorm, and Init also stores the Unity player's current activity in gameActivity. Each
 * method other than getInstance posts a Runnable to that activity's UI thread. Most of them switch
 * on currentPlatorm there and forward their arguments to the matching manager, and platforms
 * without a case are ignored. So gameActivity must be set before any other method, and
 * currentPlatorm before any method that switches on it.
 */
package com.prirolia.marketmanager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.prirolia.googleplaygame.GooglePlayManager;
import com.prirolia.meizu.MZApplication;
import com.prirolia.migamesdk.MiApplication;
import com.prirolia.morefungame.MFGameManager;
import com.prirolia.ngame.NGame;
import com.prirolia.oppo.OppoGameSDK;
import com.prirolia.opposupercasual.OppoSuperCasualSDK;
import com.prirolia.qh360game.QHGameManager;
import com.prirolia.taplib.TapLibManager;
import com.prirolia.taplib.TapLibShareUtility.GamesCallback;
import com.prirolia.vivo.VivoApplication;
import com.prirolia.vivo.VivoUnion;
import com.prirolia.yybgame.YYBGameManager;
import com.prirolia.yybgame.YYBMainApplication;

import java.util.ArrayList;

public class MarketManager {

    /**
     * Constants are looked up by name with valueOf, so the strings given to Init and
     * CallRequestPermission must match one exactly, including case: "GooglePlay" works, but
     * "googleplay" throws IllegalArgumentException.
     */
    enum MarketsPlatform {
        None, IOS, IOSForeign, AndroidOffical, Vivo, Oppo, AndroidForeign,HUAWEI,Mi, OppoSuperCasual, QH360, MEIZU, YYBao, NGame, C233, MFGame, GooglePlay, TapLib
    }

    /**
     * Created eagerly when the class loads, and the private constructor keeps it the only
     * instance, although every field and method that does work here is static.
     */
    private static final MarketManager ourInstance = new MarketManager();

    public static MarketManager getInstance() {
        return ourInstance;
    }

    private MarketManager() {
    }

    /**
     * Set by Init and CallRequestPermission and read by each switch when its Runnable runs on the
     * UI thread, not when the method is called, so a later Init can change which case an already
     * queued Runnable takes. It stays null until one of those two runs, and a switch on null
     * throws NullPointerException.
     */
    public static MarketsPlatform currentPlatorm;
    /**
     * Its UI thread runs every queued Runnable. Init always replaces it with
     * UnityPlayer.currentActivity, while CallRequestPermission and YYBaoLogin_WxOrQQ fill it only
     * when it is null. The other methods dereference it directly, so one of those three must run
     * first.
     */
    public static Activity gameActivity;
    public static Activity tmpGameActivity;

    /**
     * Example: Init("Mi", "123", "k") sets currentPlatorm to Mi and later calls
     * MiApplication.StaticInit("123", activity, "k"). appKey reaches only the Mi case, and the
     * MEIZU case and the four callback-based cases do not receive appId.
     */
    public static void Init(final String platform, final String appId, final String appKey) {
        Log.d("Markets", platform + "  appId:" + appId);
        // An unknown name throws IllegalArgumentException here and a null one throws
        // NullPointerException, before gameActivity is touched or anything is queued.
        currentPlatorm = MarketsPlatform.valueOf(platform);
        gameActivity = UnityPlayer.currentActivity;
        // SDK setup runs later on the UI thread, so Init returns before any manager is
        // initialised. Values without a case, such as None or NGame, queue a Runnable that does
        // nothing.
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (currentPlatorm) {
                    case Vivo:
                        VivoUnion.getInstance().Init(appId, gameActivity);
                        break;
                    case Oppo:
                        OppoGameSDK.getInstance().Init(appId, gameActivity);
                        break;
                    case Mi:
                        MiApplication.StaticInit(appId, gameActivity, appKey);
                        break;
                    case OppoSuperCasual:
                        OppoSuperCasualSDK.getInstance().Init(appId, gameActivity);
                        break;
                    case QH360:
                        QHGameManager.getInstance().Init(appId, gameActivity);
                        break;
                    case MEIZU:
                        MZApplication.StaticInit(gameActivity);
                        break;
                    case YYBao:
                        // Each callback-based case builds its own new GamesCallback instead of
                        // sharing one instance.
                        YYBGameManager.getInstance().Init(gameActivity, new GamesCallback());
                        break;
                    case MFGame:
                        MFGameManager.getInstance().init(gameActivity, new GamesCallback());
                        break;
                    case GooglePlay:
                        GooglePlayManager.getInstance().init(gameActivity, new GamesCallback());
                        break;
                    case TapLib:
                        TapLibManager.getInstance().Init(gameActivity, new GamesCallback());
                        break;
                }
            }
        });
    }


    /**
     * Relies on gameActivity and currentPlatorm from an earlier Init. Values without a case,
     * including MFGame, GooglePlay and TapLib, make the queued Runnable do nothing, and the NGame
     * case passes null to Exit.
     */
    public static void Exit() {
        Log.d("Markets", "Exit");
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (currentPlatorm) {
                    case Vivo:
                        VivoUnion.getInstance().Exit();
                        break;
                    case Oppo:
                        OppoGameSDK.getInstance().Exit();
                        break;
                    case Mi:
                        MiApplication.StaticExit();
                        break;
                    case OppoSuperCasual:
                        OppoSuperCasualSDK.getInstance().Exit();
                        break;
                    case QH360:
                        QHGameManager.getInstance().Exit();
                        break;
                    case MEIZU:
                        MZApplication.StaticExit();
                        break;
                    case YYBao:
                        YYBGameManager.getInstance().Exit();
                        break;
                    case NGame:
                        NGame.getInstance().Exit(null);
                        break;

                }
            }
        });

    }

    /**
     * Can run before Init because it sets currentPlatorm itself and takes
     * UnityPlayer.currentActivity only when gameActivity is still null. A later Init overwrites
     * both fields. Only Vivo and Mi have a permission step, and any other value queues a Runnable
     * that does nothing.
     */
    public static void CallRequestPermission(String platform) {
        Log.d("PrivacyAgreement", "agree");
        currentPlatorm = MarketsPlatform.valueOf(platform);
        if (gameActivity == null) {
            gameActivity = UnityPlayer.currentActivity;
        }
        gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (currentPlatorm) {
                    case Vivo:
                        VivoApplication.StaticCallRequestPermission();
                        break;
                    case Mi:
                        MiApplication.StaticCallRequestPermission();
                        break;
                }
            }
        });
    }

    /**
     * Only the OppoSuperCasual case acts, and it needs gameActivity and currentPlatorm from an
     * earlier call.
     */
    public static void JumpToLeisureSubject() {

        Log.d("Markets", "JumpToLeisureSubject");
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (currentPlatorm) {
                    case OppoSuperCasual:
                        OppoSuperCasualSDK.getInstance().JumpToLeisureSubject();
                        break;
                }
            }
        });
    }

    /**
     * Unlike most methods here, it neither reads nor sets currentPlatorm, so type reaches
     * YYBMainApplication.staticLoginByType whatever platform is current. The anonymous Runnable
     * can capture type because the parameter is effectively final.
     */
    public static void YYBaoLogin_WxOrQQ(int type) {
        Log.d("Markets", "YYBaoLogin_WxOrQQ");
        if (gameActivity == null) {
            gameActivity = UnityPlayer.currentActivity;
        }
        gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YYBMainApplication.staticLoginByType(type);
            }
        });
    }

    /**
     * Under MFGame, eventName is forwarded to MFGameManager.eventLog, and every other platform
     * ignores the call.
     */
    public static void EventLog(final String eventName, int value) {
        Log.d("MFGame", "EventLog");
        gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (currentPlatorm) {
                    case MFGame:
                        MFGameManager.getInstance().eventLog(eventName);
                        break;
                }
            }
        });
    }

    /**
     * The MFGame case passes productId, price and exrInfo to googleBilling, and the GooglePlay
     * case passes productId and exrInfo to googlePlayPay. The method returns before either call
     * runs, because it only queues work on the UI thread.
     */
    public static void PriroliaBuyProduct(final String productId, final String price, final String exrInfo) {
        Log.d("Markets", "PriroliaBuyProduct");
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (currentPlatorm) {
                    case MFGame:
                        MFGameManager.getInstance().googleBilling(productId, price, exrInfo);
                        break;
                    case GooglePlay:
                        GooglePlayManager.getInstance().googlePlayPay(productId, exrInfo);
                        break;
                }
            }
        });
    }

    /**
     * The token goes unchanged to GooglePlayManager.consumption, and only under GooglePlay.
     */
    public static void PriroliaConsumeProduct(final String token) {
        Log.d("Markets", "PriroliaConsumeProduct");
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (currentPlatorm) {
                    case GooglePlay:
                        GooglePlayManager.getInstance().consumption(token);
                        break;
                }
            }
        });
    }


    /**
     * Returns at once with nothing. The GooglePlay query for unconsumed products runs later on the
     * UI thread.
     */
    public static void PriroliaGetUnConsumedProduct() {
        Log.d("Markets", "PriroliaGetUnConsumedProduct");
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (currentPlatorm) {
                    case GooglePlay:
                        GooglePlayManager.getInstance().getUnConsumedProduct();
                        break;
                }
            }
        });
    }


    /**
     * Like the unconsumed-product query, this returns before GooglePlayManager.getAvailableProduct
     * runs, and other platforms do nothing.
     */
    public static void PriroliaGetAvailableProduct() {
        Log.d("Markets", "PriroliaGetAvailableProduct");
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (currentPlatorm) {
                    case GooglePlay:
                        GooglePlayManager.getInstance().getAvailableProduct();
                        break;
                }
            }
        });
    }

    /**
     * The MFGame case starts MFGameManager.login with no arguments.
     */
    public static void LoginWithCallBack(final String callBack) {
        Log.d("Markets", "LoginWithCallBack");
        gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (currentPlatorm) {
                    case MFGame:
                        MFGameManager.getInstance().login();
                        break;
                }
            }
        });
    }

    /**
     * The three strings reach MFGameManager.updateUserInfo in the same order, and only under
     * MFGame.
     */
    public static void UpdateUserInfo(final String sId, final String sName, final String sRole) {
        Log.d("Markets", "UpdateUserInfo");
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (currentPlatorm) {
                    case MFGame:
                        MFGameManager.getInstance().updateUserInfo(sId, sName, sRole);
                        break;
                }
            }
        });
    }

    public static void OpenFeedBack() {
        Log.d("Markets", "OpenFeedBack");
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (currentPlatorm) {
                    case MFGame:
                        MFGameManager.getInstance().openFeedBack();
                        break;
                }
            }
        });
    }

    // 根据CachedID存储游戏数据
    public static void PriroliaSetCachedDataWithCachedId(final String cachedId, final String data) {
        // cachedId and data go straight to MFGameManager under MFGame, and every other platform
        // drops them.
        Log.d("Markets", "SetCachedDataWithCachedId");
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (currentPlatorm) {
                    case MFGame:
                        MFGameManager.getInstance().setCachedDataWithCachedId(cachedId, data);
                        break;
                }
            }
        });
    }

    public static void PriroliaGetCacheDataWithQuery(final String query) {
        Log.d("Markets", "PriroliaGetCacheDataWithQuery");
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (currentPlatorm) {
                    case MFGame:
                        // Resets MFGameManager's shared paging state before the query: page goes
                        // back to 1, datas is created if null and then emptied, and totalData is
                        // replaced. A new query therefore does not start from an earlier query's
                        // page or contents. The null check must come before clear, which would
                        // otherwise throw NullPointerException on the first query.
                        MFGameManager.getInstance().page = 1;
                        if (MFGameManager.getInstance().datas == null) {
                            MFGameManager.getInstance().datas = new ArrayList<String>();
                        }
                        MFGameManager.getInstance().datas.clear();
                        MFGameManager.getInstance().totalData = new StringBuilder();
                        MFGameManager.getInstance().getCacheDataWithQuery(query);
                        break;
                }
            }
        });
    }

    /**
     * Only the GooglePlay case shares, and it passes url unchanged.
     */
    public static void PriroliaShareUrl(final String url) {
        Log.d("Markets", "PriroliaShareUrl");
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (currentPlatorm) {
                    case GooglePlay:
                        GooglePlayManager.getInstance().shareUrl(url);
                        break;
                }
            }
        });
    }

    /**
     * Runs GooglePlayManager.shareImage, and only under GooglePlay.
     */
    public static void PriroliaShareImage(final Bitmap bitmap) {
        Log.d("Markets", "PriroliaShareUrl");
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (currentPlatorm) {
                    case GooglePlay:
                        GooglePlayManager.getInstance().shareImage();
                        break;
                }
            }
        });
    }

    /**
     * Runs GooglePlayManager.shareTalk, and only under GooglePlay.
     */
    public static void PriroliaShareTalk(String talkTitle, String talkContent, String talkExtra) {
        Log.d("Markets", "PriroliaShareUrl");
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (currentPlatorm) {
                    case GooglePlay:
                        GooglePlayManager.getInstance().shareTalk();
                        break;
                }
            }
        });
    }

    /**
     * eventName reaches GooglePlayManager.customEvent, and only under GooglePlay.
     */
    public static void PriroliaCustomEvent(final String eventName) {
        Log.d("Markets", "PriroliaCustomEvent");
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (currentPlatorm) {
                    case GooglePlay:
                        GooglePlayManager.getInstance().customEvent(eventName);
                        break;
                }
            }
        });
    }

    /**
     * All five strings reach playValidattion in the same order, and only under GooglePlay.
     */
    public static void PriroliaPlayValidattion(final String productId, final String tmpPlaySignin, final String tmpJson,
                                              final String playRevenue, final String playCurrency) {
        Log.d("Markets", "PriroliaPlayValidattion");
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (currentPlatorm) {
                    case GooglePlay:
                        GooglePlayManager.getInstance().playValidattion(productId, tmpPlaySignin, tmpJson, playRevenue, playCurrency);
                        break;
                }
            }
        });
    }

    /**
     * orderPrice stays a float, and the four strings pass unchanged to
     * GooglePlayManager.PriroliaPurchaseEvent under GooglePlay.
     */
    public static void PriroliaPurchaseEvent(final float orderPrice, final String content_type,
                                            final String content_id, final String currency,
                                            final String extralInfo) {
        Log.d("Markets", "PriroliaPlayValidattion");
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (currentPlatorm) {
                    case GooglePlay:
                        GooglePlayManager.getInstance().PriroliaPurchaseEvent(orderPrice, content_type, content_id, currency, extralInfo);
                        break;
                }
            }
        });
    }

    /**
     * Has no platform switch, so TapLibManager.TapLibShare runs with a new GamesCallback whatever
     * currentPlatorm holds. gameActivity must still be set already, and imgPaths is passed as a
     * single string.
     */
    public static void PriroliaCallTapShare(final String packageName, final String title, final String content,
                                           final String hashTag, final String gameId, final String groupId,
                                           final String imgPaths) {
        Log.d("Markets", "PriroliaTapShare");
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                TapLibManager.getInstance().TapLibShare(new GamesCallback(), packageName, title, content, hashTag, gameId, groupId, imgPaths);
            }
        });
    }


}
