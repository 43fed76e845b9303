/*
 * Reports whether a network connection is active through one shared instance, which also holds a
 * static token part used by the splash screen. getInstance stores the passed context in a static
 * field and returns the same object on every call.
 */
package com.lantavel.livekeyboard.ludodice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkChecker {
    public static String token="TOKEN_PART_PLACEHOLDER";
    static Context appContext;
    private static NetworkChecker instance= new NetworkChecker();
    ConnectivityManager connectivityManager;
    boolean connected = false;

    public static NetworkChecker getInstance(Context ctx) {
        appContext=ctx;
        return instance;
    }

    public boolean isOnline(Context c) {
        try {
            connectivityManager = (ConnectivityManager) c
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager
                    .getActiveNetworkInfo();
            // True only for an active network that is both available and connected; if the lookup
            // throws, the earlier result kept in connected is returned.
            connected = networkInfo != null && networkInfo.isAvailable()
                    && networkInfo.isConnected();
            return connected;

        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());

        }
        return connected;
    }

}
