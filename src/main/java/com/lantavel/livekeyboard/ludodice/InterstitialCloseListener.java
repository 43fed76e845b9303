package com.lantavel.livekeyboard.ludodice;

/**
 * Called through InterstitialAdListener.c() on the listener passed to loadInterstitial.
 */
public interface InterstitialCloseListener {
    void onInterstitialClosed();
}
