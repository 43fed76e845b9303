/*
 * Handles the negative button of the exit confirmation by cancelling the dialog, so the start
 * screen stays open.
 */
package com.lantavel.livekeyboard.ludodice;

import android.content.DialogInterface;

class ExitNoListener implements DialogInterface.OnClickListener {
    final KeypadThemeStartActivity activity;

    ExitNoListener(KeypadThemeStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, final int id) {
        dialog.cancel();
    }
}
