/*
 * Runs a four-slide intro, full screen with the screen kept on, and on finishing records in shared
 * preferences that the intro was seen. The first completion sets the AppIntro flag and opens the
 * start screen. Later runs, such as one started from the options menu, just close and return to
 * the screen that opened them. The splash screen reads the same flag to decide whether to show the
 * intro.
 */
package com.lantavel.livekeyboard.ludodice;

import agency.tango.materialintroscreen.MaterialIntroActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

@SuppressLint("NewApi")
public class KeypadThemeAppIntroActivity extends MaterialIntroActivity {
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // This is the same preference file the splash screen reads.
        preferences=getSharedPreferences(ScreenUtils.PREFS_NAME,MODE_PRIVATE);
        editor=preferences.edit();


        // Slide order matters: the install slide comes first, so its check gates every later
        // slide.
        addSlide(new InstallSlideFragment());
        addSlide(new SecondSlideFragment());
        addSlide(new ThirdSlideFragment());
        addSlide(new FourthSlideFragment());


    }
    @Override
    public void onFinish()
    {
        if(!preferences.getBoolean("AppIntro", false)) {
            editor=preferences.edit();
            editor.putBoolean("AppIntro", true);
            editor.apply();
            Intent i =new Intent(getApplicationContext(),KeypadThemeStartActivity.class);
            startActivity(i);
            finish();
        }
        else
        {
            finish();
        }

    }


}
