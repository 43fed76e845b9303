// Stand-in for the ads SDK's AdListener (the SDK is not served by any reachable registry):
// onAdClosed() is called when the user closes a shown interstitial.
package com.google.android.gms.ads;

public class AdListener {
    /**
     * The SDK's listener also has onAdLoaded and onAdOpened, which are missing here.
     */
    public void onAdClosed() {
    }
}
