/*
 * Handles a theme cell's install button by deriving the package name from the item's URL. On a
 * coin flip, it either records a pending mode-2 action with that package and position on
 * KeypadThemeChangeThemeActivity and tries an interstitial, or goes straight to the store.
 */
package app.theme;

import android.view.View;

import com.lantavel.livekeyboard.store.KeypadThemeChangeThemeActivity;

import java.util.Random;

class ThemeItemClickListener implements View.OnClickListener {

    private final int position;

    final ThemeGridAdapter adapter;

    ThemeItemClickListener(ThemeGridAdapter adapter,int position) {
        this.adapter=adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String packageName = adapter.getThemePath(position).substring(adapter.getThemePath(position).lastIndexOf("/") + 1, adapter.getThemePath(position).lastIndexOf("."));

        Random rnd = new Random();
        // nextInt(2) gives 0 or 1, so about half of all clicks take the ad path; when
        // showInterstitial returns true, this method does not open the store itself.
        if(rnd.nextInt(2) == 0) {
            KeypadThemeChangeThemeActivity.actionPending = true;
            KeypadThemeChangeThemeActivity.pendingMode = 2;
            KeypadThemeChangeThemeActivity.pendingPackage = packageName;
            KeypadThemeChangeThemeActivity.pendingValue= position;
            if (KeypadThemeChangeThemeActivity.instance.adManager != null){
               if(!KeypadThemeChangeThemeActivity.instance.adManager.showInterstitial()){
                   adapter.openInPlayStore(packageName, position);
               }
            }
            else {
                adapter.openInPlayStore(packageName, position);
            }
        }
        else {
            adapter.openInPlayStore(packageName, position);
        }
    }

}
