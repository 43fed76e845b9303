/*
 * Routes a tap on a view to the activity's onBackPressed, so it shares the same interstitial
 * handling.
 */
package com.lantavel.livekeyboard.store;

import android.view.View;

class BackClickListener implements View.OnClickListener{

	final KeypadThemeChangeThemeActivity act;
	
	BackClickListener(KeypadThemeChangeThemeActivity act) {
		this.act=act;
	}
	@Override
	public void onClick(View view) {
		
		act.onBackPressed();
	}

	
}
