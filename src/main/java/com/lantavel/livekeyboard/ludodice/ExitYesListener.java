/*
 * Handles the positive button of the exit confirmation by finishing the start activity, which
 * closes the screen behind the dialog.
 */
package com.lantavel.livekeyboard.ludodice;

import android.content.DialogInterface;

class ExitYesListener implements DialogInterface.OnClickListener {
    final KeypadThemeStartActivity activity;

    ExitYesListener(KeypadThemeStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, final int id) {
        activity.finish();
    }
}
