// Stand-in for the AdMob SDK (not served here): only the members the app calls.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() { }

    public void onAdShowedFullScreenContent() { }

    public void onAdClicked() { }

    public void onAdFailedToShowFullScreenContent(AdError adError) { }
}
