// Stand-in for the ads SDK's InterstitialAd (the SDK is not served by any reachable registry), with
// no network: loadAd makes an ad ready, isLoaded() tells whether one is ready, show() uses it up
// and, once the current main-thread work is done, calls the listener's onAdClosed() as a user
// closing the ad would.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    boolean ready;
    AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // Ready at once, unlike the SDK, which loads over the network.
        ready = true;
    }

    public boolean isLoaded() {
        return ready;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (!ready) {
            return;
        }
        // Displays nothing, unlike the SDK's full-screen ad.
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
