package com.lantavel.livekeyboard.ludodice;

/**
 * Called through InterstitialAdListener.onAdClosed() on the listener passed to loadInterstitial.
 */
public interface InterstitialCloseListener {
    void onInterstitialClosed();
}
