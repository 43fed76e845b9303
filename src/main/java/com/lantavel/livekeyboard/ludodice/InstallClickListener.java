/*
 * Handles the install button on the first intro slide. If the package named by
 * R.string.packagename is already present, it shows a notice. Otherwise it opens that package's
 * store page, first through the market: scheme and then through the web address, and shows a toast
 * if both launches throw.
 */
package com.lantavel.livekeyboard.ludodice;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class InstallClickListener implements View.OnClickListener {
    final InstallSlideFragment fragment;
    InstallClickListener(InstallSlideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(InstallSlideFragment.isPackageInstalled(fragment.getResources().getString(R.string.packagename), fragment.getContext())){
            Toast.makeText(fragment.getContext(),"Already Installed..!", 2).show();
        }
        else {
            try {
                Uri uri = Uri.parse("market://details?id="+fragment.getResources().getString(R.string.packagename));
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                fragment.startActivity(goToMarket);

            } catch (Exception e) {
                // Reached when no app handles the market: link, because startActivity throws in
                // that case.
                try{
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+fragment.getResources().getString(R.string.packagename));
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    fragment.startActivity(goToMarket);
                }
                catch (Exception e1) {
                    Toast.makeText(fragment.getContext(),"Playstore is Not Installed...!", 2).show();
                }
            }

        }
    }
}
