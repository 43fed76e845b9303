/*
 * Reports whether the device has an active network that is both available and connected, handing
 * out one shared instance through getInstance. isConnected asks the system connectivity service on
 * every call and stores the answer in a field.
 */
package com.lantavel.livekeyboard.ludodice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectivityChecker {

	private static ConnectivityChecker INSTANCE = new ConnectivityChecker();

	ConnectivityManager connectivityManager;

	static Context context;

	boolean connected = false;

	public static ConnectivityChecker getInstance(Context cntx) {

		context = cntx;

		return INSTANCE;

	}

	public boolean isConnected(Context context) {

		try {

			connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();

			// A null NetworkInfo means there is no active network, so the result is false.
			connected = networkInfo != null && networkInfo.isAvailable()
					&& networkInfo.isConnected();

			return connected;

		} catch (Exception e) {

			// On any exception the last stored value is returned, which starts as false.
			System.out.println("CheckConnectivity Exception: "
					+ e.getMessage());

			Log.v("connectivity", e.toString());

		}

		return connected;

	}

}
