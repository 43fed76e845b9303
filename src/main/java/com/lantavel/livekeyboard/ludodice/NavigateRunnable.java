/*
 * Runs after the splash delay. It opens the intro if the AppIntro preference is not yet true and
 * the start screen otherwise, then finishes the splash so back does not return to it.
 */
package com.lantavel.livekeyboard.ludodice;

import android.content.Intent;

class NavigateRunnable implements Runnable {
    final KeypadThemeSplashActivity activity;
    NavigateRunnable(KeypadThemeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(!activity.preferences.getBoolean("AppIntro", false)) {
            activity.startActivity(new Intent(activity.getApplicationContext(), KeypadThemeAppIntroActivity.class));
        }
        else
        {
            Intent i =new Intent(activity, KeypadThemeStartActivity.class);
            activity.startActivity(i);
        }
        activity.finish();
    }
}
