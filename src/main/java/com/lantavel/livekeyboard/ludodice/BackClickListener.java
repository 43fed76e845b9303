/*
 * Sends a click on the privacy page's back image through the activity's normal back handling.
 */
package com.lantavel.livekeyboard.ludodice;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final KeypadThemePrivacyPolicyActivity activity;
    BackClickListener(KeypadThemePrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
