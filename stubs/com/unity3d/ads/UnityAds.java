// Stand-in for the Unity Ads SDK (not served here): no traffic. A numeric game id initializes; a
// placement id of letters, digits and '_' loads; show needs a loaded placement and reports start,
// then completion as skipped, as when the user closes the ad at once. Callbacks come on the main
// looper after the call has returned.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    public enum UnityAdsLoadError { NOT_INITIALIZED, INVALID_ARGUMENT }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { SKIPPED }

    private static boolean initialized;
    private static final Set<String> loaded = new HashSet<>();

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Context and testMode are ignored, while Unity Ads serves test ads when testMode is true.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        if (gameId != null && gameId.matches("\\d+")) {
            initialized = true;
            post(listener::onInitializationComplete);
        } else
            post(() -> listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Invalid game id: " + gameId));
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (!initialized)
            post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NOT_INITIALIZED, "Not initialized"));
        else if (placementId == null || !placementId.matches("\\w+"))
            post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "Invalid placement id: " + placementId));
        else {
            loaded.add(placementId);
            post(() -> listener.onUnityAdsAdLoaded(placementId));
        }
    }

    /**
     * Activity and options are ignored and nothing is displayed, while Unity Ads shows the ad full
     * screen over the given activity.
     */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        if (!loaded.remove(placementId)) {
            post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Not loaded: " + placementId));
            return;
        }
        post(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.SKIPPED);
        });
    }
}
