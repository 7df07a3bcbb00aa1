// Stand-in for the AdMob interstitial (not served here): no traffic. A unit id in AdMob's own form
// ("ca-app-pub-" 16 digits "/" 10 digits) loads; any other fails as an invalid request. Showing
// reports shown, then dismissed, as when the user closes the ad at once. Callbacks come on the
// main looper after the call has returned.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    /**
     * Context and request are unused; only the unit id decides the outcome.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d{16}/\\d{10}"))
            main.post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
        else
            main.post(() -> loadCallback.onAdFailedToLoad(new LoadAdError(AdError.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id: " + adUnitId)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            // Without a callback nothing happens here, whereas AdMob still shows the ad.
            if (callback == null) return;
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
