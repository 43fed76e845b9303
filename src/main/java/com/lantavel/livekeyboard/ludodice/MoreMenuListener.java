/*
 * Opens the options popup anchored on the start screen's more button and passes item clicks to
 * PopupMenuItemListener, which reaches the activity through this listener. Any failure while
 * building the menu is logged instead of thrown.
 */
package com.lantavel.livekeyboard.ludodice;

import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.View;

class MoreMenuListener implements View.OnClickListener {
    final KeypadThemeStartActivity activity;

    MoreMenuListener(KeypadThemeStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            PopupMenu popup= new PopupMenu(activity,activity.moreButton);
            popup.getMenuInflater().inflate(R.menu.privacy, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenuItemListener(this));
            popup.show();
        } catch (Exception e) {
            Log.i("Error", e.getMessage());
        }
    }
}
