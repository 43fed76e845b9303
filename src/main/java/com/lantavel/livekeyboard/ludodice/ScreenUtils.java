package com.lantavel.livekeyboard.ludodice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

// Helper methods to aid screen manipulation & calculations.
@SuppressLint("NewApi")
public class ScreenUtils {

	public static String PREFS_NAME = "THEME_PREFS";
	public static String CODE = "5656";
	public static String EXTRA_PACKAGE_NAME = "com.lantavel.livekeyboard.PACKAGE_NAME";

	public static String ACTION_SET_THEME =  "com.lantavel.livekeyboard.ACTION_SET_THEME";

	public static String PACKAGE_NAME = "com.lantavel.livekeyboard";

	// These values are set by setScreenSize
	public static int keyboardWidth = 300 ;
	public static int keyboardHeight = 300 ;

	/**
	 * Converts density independent pixels into device pixels, using the
	 * horizontal dpi of the screen.
	 *
	 * @param context Context to retrieve display metrics from.
	 * @param dp The density independent pixel value.
	 * @return The absolute hardware pixel value.
	 */
	public static int dpToPixels(Context context, int dp) {
		// Scales by horizontal dpi rather than display density, so 5 dp at 320 xdpi gives
		// round(320 / 160 * 5) = 10 pixels.
		return Math.round(context.getResources().getDisplayMetrics().xdpi / 160.0F * dp);
	}

	/**
	 * Width becomes half the screen width minus 5 dp, and height the full screen height. For
	 * example, 1080 px wide at 320 xdpi gives 540 - 10 = 530.
	 */
	public static void setScreenSize(AppCompatActivity act ){
		// calculate useful dimensions
		DisplayMetrics display = new DisplayMetrics();

		act.getWindowManager().getDefaultDisplay()
		.getMetrics(display);

		keyboardWidth = display.widthPixels/2;

		keyboardHeight = display.heightPixels ;

		keyboardWidth -= dpToPixels(act, 5);
	}
}
