package com.lantavel.livekeyboard.ludodice;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final AdManager adManager ;
    InterstitialAdListener(AdManager adManager ) {
        this.adManager = adManager ;
    }

    /**
     * Runs the base onAdClosed() and then adManager.closeListener, which must be non-null by
     * then.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        adManager.closeListener.onInterstitialClosed();
    }
}
