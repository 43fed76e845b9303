/*
 * Places a banner ad in a given layout and loads, then shows, a full-screen interstitial ad,
 * swallowing every exception along the way. loadInterstitial keeps the close listener and starts
 * loading. showInterstitial later shows the ad only once it reports loaded, then attaches
 * InterstitialAdListener, which calls that same close listener when the ad closes. The manager
 * holds the one interstitial and its listener between these calls, and each new load replaces
 * both.
 */
package com.lantavel.livekeyboard.ludodice;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    /**
     * Set by createInterstitial and read by InterstitialAdListener when the ad closes.
     */
    InterstitialCloseListener closeListener=null;
    InterstitialAd interstitialAd=null;


    public void showBanner(Context context, RelativeLayout bottomLayout) {
        try {

            createBanner(context, bottomLayout);
        }catch (Exception e)
        {
        }
    }

    public void loadInterstitial(Context context, InterstitialCloseListener closeListener) {
        try {

            createInterstitial(context, closeListener);
        }catch (Exception e)
        {
        }
    }

    /**
     * Returns true only when an interstitial exists, isLoaded() returned true and show() did not
     * throw. The listener is attached after show().
     */
    public boolean showInterstitial() {
        // Stays false when no interstitial was created, it is still loading, or show() throws, so
        // the caller can carry on without the ad.
        boolean  isAdShown=false;
        try {
            if(interstitialAd!=null) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new InterstitialAdListener(this));
                    isAdShown = true;
                }
            }
        } catch (Exception e) {

        }
        return isAdShown;
    }

    public void createBanner(Context context, RelativeLayout bottomLayout) {
        try{
            AdView adView = new AdView(context);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdSize(AdSize.g);
            adView.setAdUnitId(context.getString(R.string.banner));
            adView.loadAd(adRequest);
            // The view is added right after loading starts; adding it does not wait for the
            // request to finish.
            bottomLayout.addView(adView);
        }
        catch (Exception e)
        {}
    }

    public void createInterstitial(Context context, InterstitialCloseListener closeListener) {
        // Stored before the try block, so the listener is kept even if creating the ad throws.
        this.closeListener=closeListener;
        try
        {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.full));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        catch (Exception e ) {

        }

    }

}
