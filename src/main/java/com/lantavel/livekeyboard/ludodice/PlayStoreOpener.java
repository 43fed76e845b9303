/*
 * Click listener that opens the store listing for the package named in the app's string resources.
 * It tries a market: URI first and, if starting that activity throws, the equivalent https page.
 */
package com.lantavel.livekeyboard.ludodice;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class PlayStoreOpener implements View.OnClickListener{

	final KeypadThemeStartActivity act;
	
	PlayStoreOpener(KeypadThemeStartActivity act) {
		this.act=act;
	}
	
	@Override
	public void onClick(View view) {
		try{
			Uri uri = Uri.parse("market://details?id="+act.getResources().getString(R.string.packagename));
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			act.startActivity(intent);
		}catch (Exception e) {
			try{
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+act.getResources().getString(R.string.packagename));
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				act.startActivity(intent);
			}catch(Exception ex){
				// Reached only when both startActivity calls have thrown.
				Toast.makeText(act.getApplicationContext(), "Playstore is Not Installed...!", 2).show();
				}
		}
	}
}
