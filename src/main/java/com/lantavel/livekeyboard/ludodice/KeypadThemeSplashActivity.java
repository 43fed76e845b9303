/*
 * Shows a splash layout full screen, writes a combined token string into shared preferences, and
 * after two seconds hands off to NavigateRunnable, which opens the intro or the start screen.
 * Pressing back cancels that pending hand-off before leaving, so no screen opens after the splash
 * is gone.
 */
package com.lantavel.livekeyboard.ludodice;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import app.service.ThemeWebService;

public class KeypadThemeSplashActivity extends Activity {
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    Handler handler = new Handler();
    Runnable navigateRunnable = new NavigateRunnable(this);
    public void scheduleNavigation()
    {
        handler.postDelayed(navigateRunnable,2000);

    }

    @Override
    public void onBackPressed() {
        try {
            handler.removeCallbacks(navigateRunnable);

        }catch (Exception e){

        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.keypadthemeactivity_splash);

        preferences=getSharedPreferences(ScreenUtils.PREFS_NAME,MODE_PRIVATE);
        editor=preferences.edit();
        // The stored value joins three static parts in this order; commit() writes it
        // synchronously before the delay starts.
        editor.putString("tokenid",NetworkChecker.token+ ThemeWebService.clientCode+ScreenUtils.CODE);
        editor.commit();
        scheduleNavigation();


    }

}
