/*
 * Handles the set-theme button. When the package named by R.string.packagename is installed it
 * opens KeypadThemeChangeThemeActivity; otherwise it shows the lock dialog, whose buttons lead to
 * the store page. The check runs on every click, so installing the package later unlocks the
 * button.
 */
package com.lantavel.livekeyboard.ludodice;

import android.content.Intent;
import android.view.View;

import com.lantavel.livekeyboard.store.KeypadThemeChangeThemeActivity;

class ThemeButtonListener implements View.OnClickListener {
    final KeypadThemeStartActivity activity;
    ThemeButtonListener(KeypadThemeStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(KeypadThemeStartActivity.isPackageInstalled(activity.getResources().getString(R.string.packagename), activity.getApplicationContext()))
        {
            Intent i = new Intent(activity, KeypadThemeChangeThemeActivity.class);
            activity.startActivity(i);
        }
        else{
            activity.showLockDialog();
        }
    }
}
