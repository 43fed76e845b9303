/*
 * Acts on the start screen's options menu. The privacy item opens the policy screen, the rate item
 * opens this app's own store page through the market: scheme, and the intro item replays the intro
 * slides. Every click is reported as handled, including items not matched here.
 */
package com.lantavel.livekeyboard.ludodice;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.Toast;

class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final MoreMenuListener listener;

    PopupMenuItemListener(MoreMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.privacy) {
            Intent i =new Intent(listener.activity,KeypadThemePrivacyPolicyActivity.class);
            listener.activity.startActivity(i);
        }
        else if (item.getItemId() == R.id.rateus) {
            // A failed launch, as when no app handles market: links, ends in a toast instead of a
            // crash; there is no web fallback here.
            try{

                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW);
                myAppLinkToMarket.setData(Uri.parse("market://details?id=" + listener.activity.getPackageName()));
                listener.activity.startActivity(myAppLinkToMarket);

            }catch (Exception e){
                Toast.makeText(listener.activity.getApplicationContext(),"Playstore is Not Installed...!", 2).show();

            }
        }
        else if (item.getItemId() == R.id.intro) {
            Intent i =new Intent(listener.activity,KeypadThemeAppIntroActivity.class);
            listener.activity.startActivity(i);
        }

        return true;


    }
}
