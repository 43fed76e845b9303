// Stand-in for the ads SDK's AdSize (the SDK is not served by any reachable registry): g is the
// banner size the app asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize g = new AdSize();
}
