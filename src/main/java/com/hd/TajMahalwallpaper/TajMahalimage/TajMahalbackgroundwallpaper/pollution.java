/*
 * Serves interstitial ads from AdMob, Audience Network or Unity Ads, choosing among up to three
 * placement configs in a fixed order. bananas is the entry point: algebraic initializes the SDKs
 * and per-launch state, a JSON config is cached in the "trophyheroes" preferences, and
 * applyCachedConfig rolls whether ads are on and preloads through mehdi. When the device is
 * online, bananas then compares a version stored in Firebase Realtime Database with the local one
 * and pulls or publishes the config. mehdi and baked pick the first placement under its daily show
 * and click limits, startLoad loads it with the network named by its type, and showAd displays it,
 * with isCapped gating each show. All runtime state is static, and the daily counters live in
 * preferences keyed by a prefix, a day stamp and a placement key, so they restart each day.
 */
package com.hd.TajMahalwallpaper.TajMahalimage.TajMahalbackgroundwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

public class pollution {

    private static AdRequest adRequest;
    private static FirebaseDatabase database;
    private static Context appContext;
    private static InterstitialAd facebookInterstitial;
    private static SharedPreferences prefs;
    private static Activity lastActivity;
    private static String admobType;
    private static String unityType;
    private static String facebookType;
    private static Context toastContext;
    private static Activity appActivity;
    private static String unitKey;
    /**
     * Set true by algebraic and rerolled by applyCachedConfig; it is public, so callers can read
     * it between calls.
     */
    public static boolean adsEnabled;
    /**
     * Guards showAd against a second show while one is in progress; each network's show, dismiss,
     * click or failure callbacks clear it.
     */
    private static boolean showing;
    private static boolean loading = false;
    /**
     * Unit id of the config last passed to startLoad, or null after mehdi finds nothing; isLoaded
     * compares the requested unit id against it.
     */
    private static String adUnitId;
    private static int workshopCount;
    /**
     * Placement key of the current load, used for the show counters and the 9999 exhaustion mark;
     * unitKey instead holds the key from the last showAd call.
     */
    private static String placementKey;
    private static boolean unityLoaded;
    private static boolean admobLoaded;
    private static boolean pendingLoad;
    private static boolean showOnLoad;
    /**
     * Set in onAdLoaded and cleared once the ad is shown, so showAd skips AdMob while it is null.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    /**
     * remoteVersion comes from the database child "ramratan", localVersion from the "lamp"
     * preference and baseVersion from "merits" in algebraic; syncFromRemote runs only when remote
     * is greater than local.
     */
    private static Long remoteVersion;
    private static Long localVersion;
    private static long baseVersion;
    private static Activity loadActivity;
    private static Activity currentActivity;
    private static long cooldown;
    private static inputs selectedConfig;
    /**
     * Counts startLoad calls since algebraic reset it to 0; isLoaded returns false while it is
     * still 0.
     */
    private static int loadAttempts;
    /**
     * When true, errors are also shown as toasts; applyCachedConfig sets it from the cached
     * config.
     */
    private static boolean debugToasts;
    private static String currentType;
    private static inputs activeConfig;
    private static inputs lastSelected;
    private static String pickedKey;
    /**
     * Created only after a Unity id splits into exactly two parts; isLoaded treats a null listener
     * as not loaded.
     */
    private static IUnityAdsShowListener unityShowListener;
    private static String unityGameId = "";
    private static String unityPlacement = "";
    private static String emptyString;
    private static String vistaValue;
    private static String separator;
    /**
     * The last three key/config pairs given to mehdi or baked; the load failure callbacks pass
     * them back to mehdi to try the next placement.
     */
    private static String configOne;
    private static String keyOne;
    private static String keyTwo;
    private static String selectedKey;
    private static String configTwo;
    private static String configThree;
    /**
     * The flag given to bananas; applyCachedConfig passes it to mehdi for the preload.
     */
    private static boolean showOnLoadDefault;
    private static String keyThree;

    // Decodes a hex string by XOR-ing each byte with the repeated key
    private static String xorDecode(String t, String k) {
        StringBuilder r = new StringBuilder();
        while (k.length() < t.length() / 2) k = k + k;
        // Reads t two hex digits at a time, so t must have even length; an odd length makes
        // substring throw on the last pair.
        for (int i = 0; i < t.length(); i += 2) {
            // Each pair is one byte; for t = "23" and key "b" (0x62), 0x23 ^ 0x62 = 0x41, which
            // appends "A".
            int c = Integer.parseInt(t.substring(i, i + 2), 16);
            r.append(Character.toString((char) (c ^ k.charAt(i / 2))));
        }
        return r.toString();
    }

    /**
     * Reads today's show counter for key, the value showAd raises and the failure callbacks set to
     * 9999; returns 0 when nothing is stored.
     */
    public static long showCount(Activity context, String key) {
        // java.sql.Date prints as yyyy-mm-dd, so removing the dashes leaves an eight-digit day
        // stamp; a new day gives new keys, which start at 0.
        String date = new Date(System.currentTimeMillis()).toString();
        if (date == null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            date = formatter.format(new java.util.Date());
        }
        date = date.replace("-", "");
        String prefKey = "cingular" + date + key;
        return context.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE).getLong(prefKey, 0);
    }

    // XORs each char with the repeated key and returns the result as hex
    private static String xorEncode(String t, String k) {
        while (k.length() < t.length()) k = k + k;
        String r = "";
        for (int i = 0; i < t.length(); i++) {
            // For 'A' (0x41) with key char 'b' (0x62) the XOR is 0x23, giving "23"; a result below
            // 16 has one hex digit, so a zero is prepended to keep the two digits per char that
            // xorDecode reads.
            String c = Integer.toHexString(t.charAt(i) ^ k.charAt(i));
            if (c.length() < 2) {
                c = "0" + c;
            }
            if (i == 0) {
                r = c;
            } else r += c;
        }
        return r;
    }

    private static String errorSuffix;

    /**
     * Returns true only when the ad held in memory belongs to the same network type and unit id
     * the caller asks for, letting baked show it instead of reloading.
     */
    private static boolean isLoaded(Activity context, String type, String key) {
        // currentActivity is updated even when the check fails; the load and click callbacks read
        // it later.
        currentActivity = context;
        // currentType is null before any load and after mehdi finds no placement, which also
        // guards the adUnitId comparison below.
        if (currentType == null) return false;
        if (!currentType.equals(type)) return false;
        if (!adUnitId.equals(key)) return false;
        if (loadActivity == null) return false;
        if (context == null) return false;
        try {
            // loadAttempts stays 0 after algebraic until startLoad runs once.
            if (loadAttempts == 0) return false;
            // Each network reports readiness differently: AdMob through the flag set in
            // onAdLoaded, Audience Network through isAdLoaded on its ad object, Unity through the
            // flag set in onUnityAdsAdLoaded.
            if (type.equals(admobType)) {
                if (admobInterstitial == null) return false;
                return admobLoaded;
            }
            if (type.equals(facebookType)) {
                if (facebookInterstitial == null) return false;
                return facebookInterstitial.isAdLoaded();
            }
            if (type.equals(unityType)) {
                if (unityShowListener == null) return false;
                return unityLoaded;
            }
        } catch (Exception e) {
            // errorSuffix is the "friedman" preference read in algebraic.
            Log.e("audio", e.getMessage() + errorSuffix);
            if (debugToasts)
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // A type matching none of the three network names, or an exception, counts as not loaded.
        return false;
    }

    /**
     * Stores all three key/config pairs so that a failed load can rerun this same selection from
     * inside a callback. Picks the first config with a non-empty unit id whose daily show count is
     * below showLimit and daily click count is below clickLimit, then starts loading it.
     */
    public static boolean mehdi(Activity activity, String key1, String config1, String key2, String config2, String key3, String config3, boolean showOnLoad) {
        // configOne to configThree are stored here and then replaced by "" when null, so a retry
        // from the callbacks never parses null.
        configThree = config3;
        keyTwo = key2;
        configTwo = config2;
        keyThree = key3;
        keyOne = key1;
        configOne = config1;
        if (configOne == null) configOne = "";
        // Each config string is parsed into inputs; its unitId, showLimit, clickLimit, type,
        // cooldown, offset, frequency and cap drive the selection and the load.
        inputs a = new inputs(configOne);
        if (configTwo == null) configTwo = "";
        inputs b = new inputs(configTwo);
        if (configThree == null) configThree = "";
        inputs c = new inputs(configThree);

        // adsEnabled is set by applyCachedConfig from the rollout percentage. When it is false,
        // nothing is selected or loaded.
        if (adsEnabled) {
            // Counters are looked up by key, so two placements given the same key share their
            // daily limits.
            long shownToday = showCount(activity, key1);
            long clickedToday = clickCount(activity, key1);
            // Reset so a choice from an earlier call is not reused; the single space stands for no
            // key.
            selectedConfig = null;
            selectedKey = " ";
            // Example: with showLimit 5 and clickLimit 2, a placement shown 5 times today is
            // skipped even with no clicks, and so is one clicked twice.
            if (!a.unitId.equals("") && shownToday < a.showLimit && clickedToday < a.clickLimit) {
                selectedConfig = a;
                selectedKey = key1;
            } else {
                shownToday = showCount(activity, key2);
                clickedToday = clickCount(activity, key2);
                if (!b.unitId.equals("") && shownToday < b.showLimit && clickedToday < b.clickLimit) {
                    selectedConfig = b;
                    selectedKey = key2;
                } else {
                    shownToday = showCount(activity, key3);
                    clickedToday = clickCount(activity, key3);
                    if (!c.unitId.equals("") && shownToday < c.showLimit && clickedToday < c.clickLimit) {
                        selectedConfig = c;
                        selectedKey = key3;
                    }
                }
            }
            // Clearing currentType and adUnitId makes isLoaded report false for every request
            // until a placement is picked again.
            if (selectedConfig == null) {
                currentType = null;
                adUnitId = null;
                return false;
            }
            lastSelected = selectedConfig;
            // Returns true once a load is requested, even if startLoad returns at once because
            // another load is still running.
            startLoad(selectedConfig, activity, selectedKey, showOnLoad);
            return true;
        }
        return false;
    }

    /**
     * Only one load runs at a time. loading is cleared by the load, failure, dismiss or
     * init-failure callbacks below, or at once when no load can start. showOnLoad decides whether
     * the ad is shown as soon as it loads.
     */
    private static void startLoad(inputs config, Activity activity, String placementKey, boolean showOnLoad) {
        if (loading == true) return;
        loading = true;
        // Stored in the static prefs field for later reads.
        prefs = activity.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE);
        // Any value above 0 lets isLoaded return true.
        loadAttempts = loadAttempts + 1;
        cooldown = config.cooldown;
        pollution.showOnLoad = showOnLoad;
        pollution.placementKey = placementKey;
        pollution.adUnitId = config.unitId;
        // The async callbacks read these statics later, so they are set before any network request
        // starts.
        loadActivity = activity;
        appContext = activity.getApplicationContext();
        currentActivity = activity;
        activeConfig = config;
        currentType = config.type;
        try {
            // Every network's ad state is cleared first, so an ad loaded for an earlier placement
            // is never shown for this one.
            admobLoaded = false;
            unityShowListener = null;
            facebookInterstitial = null;
            pendingLoad = false;
            unityLoaded = false;
            admobInterstitial = null;
            if (currentType.equals(admobType)) {
                // MobileAds.setRequestConfiguration applies to later requests; adRequest is
                // rebuilt on each load.
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("your device id should go here")).build();
                MobileAds.setRequestConfiguration(configuration);
                adRequest = new AdRequest.Builder().build();

                // This callback is attached in onAdLoaded; dismissal and show failure release both
                // loading and showing.
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        loading = false;
                        showing = false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The AdMob ad object is single use, so dropping it after the show makes
                        // showAd skip AdMob until a new load.
                        admobInterstitial = null;
                    }

                    @Override
                    public void onAdClicked() {
                        // Each click increments two daily click counters: one for the placement
                        // last passed to showAd (unitKey), and one keyed by the "ibraheem"
                        // preference value. mehdi and baked compare the first against clickLimit.
                        SharedPreferences prefs = currentActivity.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        if (date == null) {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            date = formatter.format(new java.util.Date());
                        }
                        date = date.replace("-", "");
                        String prefKey = "salil" + date + unitKey;
                        long currentCount = prefs.getLong(prefKey, 0);
                        currentCount = currentCount + 1;
                        editor.putLong(prefKey, currentCount);
                        // With no "ibraheem" preference, the second key is just the prefix and day
                        // stamp.
                        String allAdsKey = prefs.getString("ibraheem", emptyString);
                        prefKey = "salil" + date + allAdsKey;
                        currentCount = prefs.getLong(prefKey, 0);
                        currentCount = currentCount + 1;
                        editor.putLong(prefKey, currentCount);
                        editor.apply();
                        showing = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        loading = false;
                        showing = false;
                    }
                };

                InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // loading is cleared before mehdi runs below; otherwise the retry would
                        // return at once.
                        loading = false;
                        admobInterstitial = null;
                        Log.i("miller", loadAdError.getMessage());
                        // Codes 3 and 1 are no fill and invalid request in the Google Mobile Ads
                        // SDK; any other failure is only logged and the placement stays eligible.
                        if (loadAdError.getCode() == 3 || loadAdError.getCode() == 1) {
                            SharedPreferences prefs = currentActivity.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            String date = new Date(System.currentTimeMillis()).toString();
                            if (date == null) {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                date = formatter.format(new java.util.Date());
                            }
                            date = date.replace("-", "");
                            // 9999 pushes today's show count to or past showLimit (for showLimit up to
                            // 9999), so the cascade in mehdi skips this placement until the day
                            // stamp changes.
                            editor.putLong("cingular" + date + pollution.placementKey, 9999);
                            editor.apply();
                            // The marked placement now fails its showLimit check, so the next one
                            // with room is loaded, or nothing when all are used up.
                            mehdi(currentActivity, keyOne, configOne, keyTwo, configTwo, keyThree, configThree, pollution.showOnLoad);
                        }
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        loading = false;
                        admobInterstitial = interstitialAd;
                        admobLoaded = true;
                        admobInterstitial.setFullScreenContentCallback(fullScreenContentCallback);
                        if (pollution.showOnLoad) {
                            // isCapped also counts this request, so each automatic show advances
                            // the offset and frequency sequence.
                            if (!isCapped(currentActivity, pollution.placementKey, activeConfig.offset, activeConfig.frequency, activeConfig.cap)) {
                                showAd(currentActivity, activeConfig.type, pollution.placementKey);
                            }
                        }
                    }
                };

                // The load is asynchronous; loading stays true until one of the callbacks above
                // runs.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(loadActivity, adUnitId, adRequest,
                        interstitialAdLoadCallback);
            } else if (currentType.equals(facebookType)) {
                // The ad object exists before its load completes, so isLoaded can ask it directly
                // through isAdLoaded.
                facebookInterstitial = new InterstitialAd(loadActivity, adUnitId);
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // showing is cleared as soon as the ad is displayed, not on dismissal, so
                        // a later showAd is not blocked by this one.
                        showing = false;
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        showing = false;
                        facebookInterstitial = null;
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        loading = false;
                        facebookInterstitial = null;
                        showing = false;
                        System.out.println(adError.getErrorMessage());
                        if (debugToasts)
                            Toast.makeText(currentActivity, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        // These error codes mark the placement exhausted for today and rerun the
                        // cascade, in the same way as the AdMob no-fill path.
                        if (adError.getErrorCode() == 1001 || adError.getErrorCode() == 1002 || adError.getErrorCode() == 1011 || adError.getErrorCode() == 1012 || adError.getErrorCode() == 1203) {
                            SharedPreferences prefs = currentActivity.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            String date = new Date(System.currentTimeMillis()).toString();
                            if (date == null) {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                date = formatter.format(new java.util.Date());
                            }
                            date = date.replace("-", "");
                            editor.putLong("cingular" + date + pollution.placementKey, 9999);
                            editor.apply();
                            mehdi(currentActivity, keyOne, configOne, keyTwo, configTwo, keyThree, configThree, pollution.showOnLoad);
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        loading = false;
                        if (pollution.showOnLoad) {
                            if (!isCapped(currentActivity, pollution.placementKey, activeConfig.offset, activeConfig.frequency, activeConfig.cap)) {
                                showAd(currentActivity, activeConfig.type, pollution.placementKey);
                            }
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences prefs = currentActivity.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        if (date == null) {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            date = formatter.format(new java.util.Date());
                        }
                        date = date.replace("-", "");
                        String prefKey = "salil" + date + unitKey;
                        long currentCount = prefs.getLong(prefKey, 0);
                        currentCount = currentCount + 1;
                        editor.putLong(prefKey, currentCount);
                        String allAdsKey = prefs.getString("ibraheem", emptyString);
                        prefKey = "salil" + date + allAdsKey;
                        currentCount = prefs.getLong(prefKey, 0);
                        currentCount = currentCount + 1;
                        editor.putLong(prefKey, currentCount);
                        editor.apply();
                        // Dropping the ad after a click makes showAd skip Audience Network until
                        // the next load.
                        facebookInterstitial = null;
                        showing = false;
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        showing = false;
                    }

                };
                facebookInterstitial.loadAd(
                        facebookInterstitial.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            } else if (currentType.equals(unityType)) {
                // Unity ad unit ids hold "gameId#placementId"
                String[] temp = adUnitId.split("#");
                unityGameId = "";
                unityPlacement = "";
                // Any other shape, such as no "#" or more than one, leaves both parts empty and
                // releases loading at once.
                if (temp.length == 2) {
                    unityGameId = temp[0];
                    unityPlacement = temp[1];

                    unityShowListener = new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            showing = false;
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            showing = false;
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            showing = false;
                            SharedPreferences prefs = currentActivity.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            String date = new Date(System.currentTimeMillis()).toString();
                            if (date == null) {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                date = formatter.format(new java.util.Date());
                            }
                            date = date.replace("-", "");
                            String prefKey = "salil" + date + unitKey;
                            long currentCount = prefs.getLong(prefKey, 0);
                            currentCount = currentCount + 1;
                            editor.putLong(prefKey, currentCount);
                            String allAdsKey = prefs.getString("ibraheem", emptyString);
                            prefKey = "salil" + date + allAdsKey;
                            currentCount = prefs.getLong(prefKey, 0);
                            currentCount = currentCount + 1;
                            editor.putLong(prefKey, currentCount);
                            editor.apply();
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            showing = false;
                        }
                    };

                    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {
                            // Both flags are set before showAd may run below, and showAd clears
                            // unityLoaded again.
                            unityLoaded = true;
                            loading = false;
                            if (pollution.showOnLoad) {
                                if (!isCapped(currentActivity, pollution.placementKey, activeConfig.offset, activeConfig.frequency, activeConfig.cap)) {
                                    showAd(currentActivity, activeConfig.type, pollution.placementKey);
                                }
                            }
                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            // Unlike the other networks, a Unity load failure neither marks the
                            // placement nor reruns the cascade.
                            loading = false;
                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
                        }
                    };

                    IUnityAdsInitializationListener unityAdsInitializationListener = new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            // The placement is loaded only after initialization completes, reading
                            // unityPlacement as it stands at that moment.
                            UnityAds.load(unityPlacement, loadListener);
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                            loading = false;
                        }
                    };
                    // The false argument turns Unity test mode off.
                    UnityAds.initialize(loadActivity, unityGameId, false, unityAdsInitializationListener);
                } else loading = false;
            } else {
                // A type matching none of the three network names loads nothing; in debug mode the
                // "zach" preference text is toasted.
                loading = false;
                if (debugToasts)
                    Toast.makeText(appContext, appContext.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE).getString("zach", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any exception releases loading, so the next call can try again.
            loading = false;
            System.out.println(e.getMessage());
            Log.e("audio", e.getMessage() + errorSuffix);
            if (debugToasts)
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs the same three-step selection as mehdi, then either shows the ad already loaded for the
     * chosen placement, subject to isCapped, or starts a load that shows it when it arrives.
     */
    public static boolean baked(Activity activity, String key1, String config1, String key2, String config2, String key3, String config3) {
        currentActivity = activity;
        if (config1 == null) config1 = "";
        inputs a = new inputs(config1);
        if (config2 == null) config2 = "";
        inputs b = new inputs(config2);
        if (config3 == null) config3 = "";
        inputs c = new inputs(config3);
        // Stored like mehdi's, so a failed load reruns this selection.
        keyOne = key1;
        configOne = config1;
        keyTwo = key2;
        configTwo = config2;
        keyThree = key3;
        configThree = config3;

        if (adsEnabled) {
            long shownToday = showCount(activity, key1);
            long clickedToday = clickCount(activity, key1);
            // pickedKey is separate from mehdi's selectedKey, but lastSelected is shared with
            // mehdi.
            lastSelected = null;
            pickedKey = " ";
            if (!a.unitId.equals("") && shownToday < a.showLimit && clickedToday < a.clickLimit) {
                lastSelected = a;
                pickedKey = key1;
            } else {
                shownToday = showCount(activity, key2);
                clickedToday = clickCount(activity, key2);
                if (!b.unitId.equals("") && shownToday < b.showLimit && clickedToday < b.clickLimit) {
                    lastSelected = b;
                    pickedKey = key2;
                } else {
                    shownToday = showCount(activity, key3);
                    clickedToday = clickCount(activity, key3);
                    if (!c.unitId.equals("") && shownToday < c.showLimit && clickedToday < c.clickLimit) {
                        lastSelected = c;
                        pickedKey = key3;
                    }
                }
            }
            if (lastSelected != null) {
                // When another placement is loaded, or nothing is, a load starts with showOnLoad
                // true, and the cap check then happens in the load callback.
                if (!isLoaded(activity, lastSelected.type, lastSelected.unitId)) {
                    startLoad(lastSelected, activity, pickedKey, true);
                    return true;
                } else {
                    // isCapped counts this request even when it then blocks the show.
                    if (!isCapped(activity, pickedKey, lastSelected.offset, lastSelected.frequency, lastSelected.cap)) {
                        try {
                            lastActivity = activity;
                            toastContext = activity.getApplicationContext();
                            // Returns true after asking for the show; showAd may still skip it
                            // when showing is set or the ad object is gone.
                            showAd(activity, lastSelected.type, pickedKey);
                            return true;
                        } catch (Exception e) {
                            Log.e("audio", e.getMessage() + errorSuffix);
                            if (debugToasts)
                                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
        // Reached when ads are off, no placement has room, the cap blocks the show or showAd
        // throws.
        return false;
    }

    /**
     * Reads the bundled raw resource, decodes it with xorDecode and stores each quoted key/value
     * pair as a string preference.
     */
    public static void dane(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE);
        String line;
        BufferedReader in = null;
        try {
            InputStream stream = activity.getResources().openRawResource(R.raw.shoes);
            in = new BufferedReader(new InputStreamReader(stream));
            // The buffer is sized from available() and filled with a single read.
            int size = stream.available();
            char[] t = new char[size];
            in.read(t);
            in.close();
            // The resource holds hex text, and the key given to xorDecode is itself the hex output
            // of xorEncode on the two literals.
            line = xorDecode(new String(t), xorEncode("com.hd.TajMahalwallpaper.TajMahalimage.TajMahalbackgroundwallpaper" + "google", "repapllawdnuorgkcablahaMjaT.egamilahaMjaT.repapllawlahaMjaT.dh.moc"));

            // Each line holds a quoted key and a quoted value
            SharedPreferences.Editor editor = prefs.edit();
            String[] lines = line.split("\n");
            for (int i=0; i<lines.length; i++) {
                // For a line "k":"v" the split on quotes gives "", k, ":" and v, so parts 1 and 3
                // are key and value; lines with fewer than four parts are skipped.
                String[] keyval = lines[i].split("\"");
                if (keyval.length > 3) {
                    editor.putString(keyval[1], keyval[3]);
                }
            }
            // All pairs are written in one apply.
            editor.apply();
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
                Log.e("ContentValues", e.getMessage());
            }
        }

    }

    /**
     * Records the show in two daily counters, then asks the chosen network to display; the Unity
     * branch uses unityPlacement and unityShowListener left by startLoad.
     */
    private static void showAd(Activity activity, String type, String key) {
        SharedPreferences prefs = activity.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE);
        // unitKey is the key the click callbacks count under, and lastShownKey returns it.
        pollution.unitKey = key;
        try {
            String designingValue = prefs.getString("designing", emptyString);
            if (type.equals(admobType)) {
                if (admobInterstitial != null) {
                    // The "designing" value is copied to "intends" before the showing check, so
                    // this write happens even when the show is skipped.
                    prefs.edit().putString("intends", designingValue).apply();
                    // A second call while an ad is showing returns here and counts nothing.
                    if (showing) return;
                    showing = true;
                    SharedPreferences.Editor editor = prefs.edit();

                    String date = new Date(System.currentTimeMillis()).toString();
                    if (date == null) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        date = formatter.format(new java.util.Date());
                    }
                    date = date.replace("-", "");
                    // The counter key uses the placementKey stored by startLoad, not the key
                    // argument. mehdi compares this per-placement count against showLimit.
                    String prefKey = "cingular" + date + placementKey;
                    long currentCount = prefs.getLong(prefKey, 0);
                    currentCount = currentCount + 1;
                    editor.putLong(prefKey, currentCount);

                    // The second counter is keyed by the "ibraheem" preference, so it grows with
                    // every show from any placement.
                    String allAdsKey = prefs.getString("ibraheem", emptyString);
                    prefKey = "cingular" + date + allAdsKey;
                    currentCount = prefs.getLong(prefKey, 0);
                    currentCount = currentCount + 1;
                    editor.putLong(prefKey, currentCount);

                    editor.apply();
                    admobInterstitial.show(activity);
                }
            } else if (type.equals(facebookType)) {
                if (facebookInterstitial != null) {
                    prefs.edit().putString("intends", designingValue).apply();
                    if (showing) return;
                    showing = true;
                    SharedPreferences.Editor editor = prefs.edit();

                    String date = new Date(System.currentTimeMillis()).toString();
                    if (date == null) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        date = formatter.format(new java.util.Date());
                    }
                    date = date.replace("-", "");
                    String prefKey = "cingular" + date + placementKey;
                    long currentCount = prefs.getLong(prefKey, 0);
                    currentCount = currentCount + 1;
                    editor.putLong(prefKey, currentCount);

                    String allAdsKey = prefs.getString("ibraheem", emptyString);
                    prefKey = "cingular" + date + allAdsKey;
                    currentCount = prefs.getLong(prefKey, 0);
                    currentCount = currentCount + 1;
                    editor.putLong(prefKey, currentCount);

                    editor.apply();
                    facebookInterstitial.show();
                }
            } else if (type.equals(unityType)) {
                prefs.edit().putString("intends", designingValue).apply();
                if (showing) return;
                showing = true;
                SharedPreferences.Editor editor = prefs.edit();

                String date = new Date(System.currentTimeMillis()).toString();
                if (date == null) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    date = formatter.format(new java.util.Date());
                }
                date = date.replace("-", "");
                String prefKey = "cingular" + date + placementKey;
                long currentCount = prefs.getLong(prefKey, 0);
                currentCount = currentCount + 1;
                editor.putLong(prefKey, currentCount);

                String allAdsKey = prefs.getString("ibraheem", emptyString);
                prefKey = "cingular" + date + allAdsKey;
                currentCount = prefs.getLong(prefKey, 0);
                currentCount = currentCount + 1;
                editor.putLong(prefKey, currentCount);

                editor.apply();
                // A Unity placement shows once, so isLoaded is false until it loads again.
                unityLoaded = false;
                UnityAds.show(activity, unityPlacement, new UnityAdsShowOptions(), unityShowListener);
            } else {
                if (debugToasts) Toast.makeText(toastContext, prefs.getString("zach", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("audio", e.getMessage());
            if (debugToasts) Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the default config from values written by dane and stores it as JSON under
     * "pururava". The "lamp" version it stores is baseVersion. "wellington", "ipswich", "kanan" and
     * "sandisk" must hold decimal longs, or parseLong throws.
     */
    private static void cacheConfig(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE);

        // The field values copied here are what applyCachedConfig later reads back from the JSON.
        handling toCache = new handling();
        toCache.smugmug = prefs.getString("clit", emptyString);
        toCache.bylaws11 = prefs.getString("boyle11", "");
        toCache.bylaws36 = prefs.getString("boyle36", "");
        toCache.bylaws15 = prefs.getString("boyle15", "");
        toCache.bylaws22 = prefs.getString("boyle22", "");
        toCache.microwave = Long.parseLong(prefs.getString("wellington", emptyString));
        toCache.ishrat = prefs.getString("entertain", emptyString);
        toCache.bylaws31 = prefs.getString("boyle31", "");
        toCache.bylaws26 = prefs.getString("boyle26", "");
        toCache.bylaws14 = prefs.getString("boyle14", "");
        toCache.bylaws21 = prefs.getString("boyle21", "");
        toCache.bylaws34 = prefs.getString("boyle34", "");
        toCache.dakshesh = Long.parseLong(prefs.getString("ipswich", emptyString));
        toCache.bylaws25 = prefs.getString("boyle25", "");
        toCache.saturday = prefs.getString("pesticides", emptyString);
        toCache.bylaws35 = prefs.getString("boyle35", "");
        toCache.array = Long.parseLong(prefs.getString("kanan", emptyString));
        toCache.bylaws13 = prefs.getString("boyle13", "");
        toCache.bylaws12 = prefs.getString("boyle12", "");
        toCache.bylaws32 = prefs.getString("boyle32", "");
        toCache.bylaws24 = prefs.getString("boyle24", "");
        toCache.deep = prefs.getString("house", emptyString);
        toCache.bylaws23 = prefs.getString("boyle23", "");
        toCache.bylaws33 = prefs.getString("boyle33", "");
        toCache.surveying = Long.parseLong(prefs.getString("sandisk", emptyString));
        toCache.bylaws16 = prefs.getString("boyle16", "");
        // fixture always starts at 0 in the default config.
        toCache.fixture = 0L;
        // Gson writes the object's field names, and applyCachedConfig parses it back with the same
        // class.
        String cache = (new Gson()).toJson(toCache);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("lamp", baseVersion);
        editor.putString("pururava", cache);
        editor.apply();
    }

    /**
     * Initializes the AdMob and Audience Network SDKs, resets the static state, redraws the
     * per-placement cap draws, reads the network type names, and builds the cached config if none
     * exists.
     */
    public static void algebraic(Activity activity) {
        // The completion callback is empty; nothing here waits for initialization.
        MobileAds.initialize(activity , new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        AudienceNetworkAds.initialize(activity);
        // Most preference reads below default to emptyString, so it is set before them.
        emptyString = "";
        separator = "-";

        SharedPreferences prefs = activity.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE);
        vistaValue = prefs.getString("vista", emptyString);
        // "merits" is parsed as both the roll bound and baseVersion; with no "merits" the "vista"
        // value is parsed, and a non-numeric value throws.
        int percentage = Integer.parseInt(prefs.getString("merits", vistaValue));
        baseVersion = Long.parseLong(prefs.getString("merits", vistaValue));
        String hipaaPlacement = prefs.getString("hipaa", emptyString);
        String interiorsPlacement = prefs.getString("interiors", emptyString);
        String darePlacement = prefs.getString("dare", emptyString);
        String degreePlacement = prefs.getString("degree", emptyString);
        String erasePlacement = prefs.getString("erase", emptyString);
        String syndicatedPlacement = prefs.getString("syndicated", emptyString);
        String nitrogenPlacement = prefs.getString("nitrogen", emptyString);
        String specialistPlacement = prefs.getString("specialist", emptyString);
        String sawsPlacement = prefs.getString("saws", emptyString);
        String cronPlacement = prefs.getString("cron", emptyString);
        String blessedPlacement = prefs.getString("blessed", emptyString);
        String localhostPlacement = prefs.getString("localhost", emptyString);
        String drillPlacement = prefs.getString("drill", emptyString);
        String nanoPlacement = prefs.getString("nano", emptyString);
        String smesPlacement = prefs.getString("smes", emptyString);
        String ludwigPlacement = prefs.getString("ludwig", emptyString);
        String chaitanPlacement = prefs.getString("chaitan", emptyString);
        String johnstonPlacement = prefs.getString("johnston", emptyString);
        // These flags reset on every call, even if an earlier load or show has not reported back.
        debugToasts = false;
        adsEnabled = true;
        showing = false;
        loading = false;

        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong("paris", 0);
        editor.putLong("mention", 0);
        editor.putLong("skype", 0);
        Random random = new Random();
        // Each placement gets a draw from 1 to percentage under "prep" plus its key, and isCapped
        // allows shows only while that draw is below the config's cap. Example: with percentage
        // 100 and cap 30, draws 1 to 29 pass, so about 29% of launches allow shows for that
        // placement. percentage must be above 0, or nextInt throws.
        int num = random.nextInt(percentage)+1;
        editor.putLong("prep" + drillPlacement, num);
        num = random.nextInt(percentage)+1;
        editor.putLong("prep" + nanoPlacement, num);
        num = random.nextInt(percentage)+1;
        editor.putLong("prep" + hipaaPlacement, num);
        num = random.nextInt(percentage)+1;
        editor.putLong("prep" + nitrogenPlacement, num);
        num = random.nextInt(percentage)+1;
        editor.putLong("prep" + blessedPlacement, num);
        num = random.nextInt(percentage)+1;
        editor.putLong("prep" + interiorsPlacement, num);
        num = random.nextInt(percentage)+1;
        editor.putLong("prep" + erasePlacement, num);
        num = random.nextInt(percentage)+1;
        editor.putLong("prep" + syndicatedPlacement, num);
        num = random.nextInt(percentage)+1;
        editor.putLong("prep" + cronPlacement, num);
        num = random.nextInt(percentage)+1;
        editor.putLong("prep" + ludwigPlacement, num);
        num = random.nextInt(percentage)+1;
        editor.putLong("prep" + darePlacement, num);
        num = random.nextInt(percentage)+1;
        editor.putLong("prep" + smesPlacement, num);
        num = random.nextInt(percentage)+1;
        editor.putLong("prep" + chaitanPlacement, num);
        num = random.nextInt(percentage)+1;
        editor.putLong("prep" + specialistPlacement, num);
        num = random.nextInt(percentage)+1;
        editor.putLong("prep" + degreePlacement, num);
        num = random.nextInt(percentage)+1;
        editor.putLong("prep" + sawsPlacement, num);
        num = random.nextInt(percentage)+1;
        editor.putLong("prep" + localhostPlacement, num);
        num = random.nextInt(percentage)+1;
        editor.putLong("prep" + johnstonPlacement, num);
        editor.apply();

        // Makes isLoaded report false until the next startLoad.
        loadAttempts = 0;
        errorSuffix = prefs.getString("friedman", emptyString);
        vistaValue = prefs.getString("vista", emptyString);
        workshopCount = Integer.parseInt(prefs.getString("cdna", vistaValue));
        // These are the type names compared with each config's type in startLoad, isLoaded and
        // showAd.
        admobType = prefs.getString("rubber", emptyString);
        unityType = prefs.getString("pollutants", emptyString);
        facebookType = prefs.getString("pray", emptyString);
        localVersion = 0L;
        String cache = prefs.getString("pururava", emptyString);
        // A cache with no stored "lamp" keeps localVersion at 0 and is rebuilt below.
        if (!cache.equals(emptyString))
        {
            localVersion = prefs.getLong("lamp",0);
        }
        // A version of 0 means no usable cache. The defaults are written and the version becomes
        // baseVersion.
        if (localVersion==0)
        {
            cacheConfig(activity);
            localVersion = baseVersion;
        }
    }

    /**
     * Reads the whole config node once, replaces the local cache and version with it, then
     * reapplies the config.
     */
    private static void syncFromRemote(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE);
        final String pathStart = prefs.getString("analytical", emptyString);
        final String pathEnd = prefs.getString("micah", emptyString);

        // The path is the "analytical" value followed by "micah", the same path bananas and
        // pushToRemote use.
        DatabaseReference myRef = database.getReference(pathStart+pathEnd);
        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // ramratan carries the version and larger the config object.
                churchill temp = dataSnapshot.getValue(churchill.class);
                if (temp != null) {
                    // appActivity is the activity stored by bananas, used because this callback
                    // runs later.
                    SharedPreferences prefs = appActivity.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    Gson gson = new Gson();
                    String cache = gson.toJson(temp.larger);
                    editor.putString("pururava", cache);
                    editor.putLong("lamp",temp.ramratan);
                    editor.apply();
                    // Reapplying rerolls adsEnabled and calls mehdi again, which starts nothing
                    // while an earlier load is still running.
                    applyCachedConfig(appActivity);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Toast.makeText(appActivity, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Parses the cached JSON config, rolls whether ads are on for this call, sets debug toasts and
     * preloads the first cascade.
     */
    private static void applyCachedConfig(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE);
        String cache = prefs.getString("pururava", emptyString);
        Gson gson = new Gson();
        // Gson returns null for an empty string, so the cache must be written before this runs or
        // the field reads below throw.
        handling cached = gson.fromJson(cache,handling.class);

        Random rand = new Random();
        // percent runs 1 to 100, and ads stay on when it is at most microwave. Example: microwave
        // 70 enables them for rolls 1 to 70, about 70% of calls; 0 always disables them and 100 or
        // more always enables them.
        int percent = rand.nextInt(100)+ 1;
        if (percent > cached.microwave) {
            adsEnabled = false;
        } else adsEnabled = true;

        String readyValue = prefs.getString("ready", emptyString);
        // smugmug comes from the "clit" preference in the default cache; debug toasts turn on only
        // when it equals the "ready" preference.
        if (cached.smugmug.equals(readyValue)) {
            debugToasts = true;
        } else {
            debugToasts = false;
        }

        String localhostPlacement = prefs.getString("localhost", emptyString);
        String degreePlacement = prefs.getString("degree", emptyString);

        String chaitanPlacement = prefs.getString("chaitan", emptyString);
        // The preload uses the chaitan, localhost and degree placement keys with config strings
        // bylaws11 to bylaws13, in that order.
        mehdi(activity, chaitanPlacement, cached.bylaws11,
                localhostPlacement, cached.bylaws12, degreePlacement, cached.bylaws13, showOnLoadDefault);
    }

    /**
     * Returns the key from the last showAd call, or null before any show.
     */
    public static String lastShownKey() {
        return unitKey;
    }

    /**
     * Reads today's click counter, which the click callbacks raise; 0 when nothing is stored.
     */
    private static long clickCount(Activity context, String key) {
        String date = new Date(System.currentTimeMillis()).toString();
        if (date == null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            date = formatter.format(new java.util.Date());
        }
        date = date.replace("-", "");
        String prefKey = "salil" + date + key;
        return context.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE).getLong(prefKey,0);
    }

    /**
     * Writes the local default config with version baseVersion to the remote path. Used when that
     * path has no version yet. It needs database, which bananas sets.
     */
    private static void pushToRemote(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE);
        handling toCache = new handling();
        toCache.bylaws24 = prefs.getString("boyle24", "");
        toCache.bylaws16 = prefs.getString("boyle16", "");
        toCache.bylaws12 = prefs.getString("boyle12", "");
        toCache.bylaws25 = prefs.getString("boyle25", "");
        toCache.bylaws22 = prefs.getString("boyle22", "");
        toCache.bylaws14 = prefs.getString("boyle14", "");
        toCache.bylaws32 = prefs.getString("boyle32", "");
        toCache.bylaws33 = prefs.getString("boyle33", "");
        toCache.fixture = 0L;
        // As in cacheConfig, these four preferences must hold decimal longs, or parseLong throws.
        toCache.surveying = Long.parseLong(prefs.getString("sandisk", emptyString));
        toCache.bylaws36 = prefs.getString("boyle36", "");
        toCache.bylaws21 = prefs.getString("boyle21", "");
        toCache.bylaws35 = prefs.getString("boyle35", "");
        toCache.ishrat = prefs.getString("entertain", emptyString);
        toCache.bylaws11 = prefs.getString("boyle11", "");
        toCache.bylaws15 = prefs.getString("boyle15", "");
        toCache.bylaws26 = prefs.getString("boyle26", "");
        toCache.microwave = Long.parseLong(prefs.getString("wellington", emptyString));
        toCache.bylaws13 = prefs.getString("boyle13", "");
        toCache.bylaws23 = prefs.getString("boyle23", "");
        toCache.smugmug = prefs.getString("clit", emptyString);
        toCache.dakshesh = Long.parseLong(prefs.getString("ipswich", emptyString));
        toCache.bylaws31 = prefs.getString("boyle31", "");
        toCache.deep = prefs.getString("house", emptyString);
        toCache.array = Long.parseLong(prefs.getString("kanan", emptyString));
        toCache.bylaws34 = prefs.getString("boyle34", "");
        toCache.saturday = prefs.getString("pesticides", emptyString);
        // The version is paired with the config in the same shape syncFromRemote reads back.
        churchill toSend = new churchill();
        toSend.ramratan = baseVersion;
        toSend.larger = toCache;
        final String pathStart = prefs.getString("analytical", emptyString);
        final String pathEnd = prefs.getString("micah", emptyString);

        DatabaseReference myRef = database.getReference(pathStart+pathEnd);
        // setValue is asynchronous, and its outcome is not observed here.
        myRef.setValue(toSend);
    }

    private static boolean isOnline(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only a connected active network counts; a null network info means offline.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    // Counts a request for the key and reports whether showing is blocked by offset, frequency or cap
    private static Boolean isCapped(Activity activity, String key, Long offset, Long freq, Long cap) {
        SharedPreferences prefs = activity.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String prefKey = "competence" + key;
        // The request counter under "competence" plus key has no day stamp, so it keeps growing
        // across days.
        long val = prefs.getLong(prefKey, 0);
        val = val + 1;
        editor.putLong(prefKey, val);
        editor.apply();
        prefs = activity.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE);
        long prepDraw = prefs.getLong("prep" + key, 0);
        Long delta = (val - offset-1);
        // Example: offset 2 and freq 3 allow requests 3, 6, 9 and so on (delta 0, 3, 6) and block
        // the rest; the "prep" draw from algebraic must also be below cap. freq must be non-zero,
        // since the remainder by 0 throws.
        if (val > offset && (delta % freq) == 0 && prepDraw < cap) {
            return false;
        }
        return true;
    }

    /**
     * Entry point. It initializes, applies the local config at once, then checks the remote
     * version when online. showOnLoad is kept as the default for the preload in
     * applyCachedConfig.
     */
    public static void bananas(Activity activity, boolean showOnLoad) {
        // algebraic already rebuilds a missing cache, so the check below normally finds one.
        algebraic(activity);
        SharedPreferences prefs = activity.getSharedPreferences("trophyheroes", Context.MODE_PRIVATE);
        // The database callbacks use this activity later.
        appActivity = activity;
        String cache = prefs.getString("pururava", emptyString);
        localVersion = 0L;

        showOnLoadDefault = showOnLoad;

        if (!cache.equals(emptyString))
        {
            localVersion = prefs.getLong("lamp",0);
        }
        if (localVersion==0)
        {
            cacheConfig(activity);
            localVersion = baseVersion;
        }
        // The local config is applied before any network check, so ads can start loading even
        // offline.
        applyCachedConfig(activity);
        if (!isOnline(activity)) return;
        try {
            remoteVersion = null;
            // Firebase is set up only when online, so database stays null offline and the sync and
            // push paths are never reached.
            FirebaseApp.initializeApp(activity);
            database = FirebaseDatabase.getInstance();
            final String pathStart = prefs.getString("analytical", emptyString);
            final String pathEnd = prefs.getString("micah", emptyString);
            DatabaseReference myRef = database.getReference(pathStart+pathEnd);
            // Only the "ramratan" child is read here; syncFromRemote fetches the whole node only
            // when that version is newer.
            myRef.child("ramratan").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    remoteVersion = dataSnapshot.getValue(Long.class);
                    // No remote version yet: the local defaults are published, and the remote
                    // version is treated as baseVersion.
                    if (remoteVersion == null) {
                        pushToRemote(appActivity);
                        remoteVersion = baseVersion;
                    }
                    // Example: local 3 and remote 5 syncs, while an equal or older remote keeps
                    // the local cache; after a push, remote equals baseVersion, so it syncs only
                    // if local is below that.
                    if (remoteVersion > localVersion) {
                        syncFromRemote(appActivity);
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // A failed version read leaves the local config in place.
                    if (debugToasts) Toast.makeText(appActivity, error.getMessage(), Toast.LENGTH_LONG).show();
                }
            });

        } catch (Exception e) {
            // Setup errors are shown only in debug mode; the local config stays applied.
            if (debugToasts) Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
