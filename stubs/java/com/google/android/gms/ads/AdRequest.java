// Stand-in for the ads SDK's AdRequest (the SDK is not served by any reachable registry): a request
// carries nothing here, since the stand-in fetches no ads.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
