/*
 * Handles the apply button of MineThemeFragment. It marks a pending action of mode 1 on
 * KeypadThemeChangeThemeActivity and shows an interstitial when that activity's adManager exists.
 * It always broadcasts ACTION_SET_THEME with APPLY set to true and the host app's package name,
 * both as the package-name extra and as EXTRA_TEXT.
 */
package app.theme;

import android.content.Intent;
import android.view.View;

import com.lantavel.livekeyboard.ludodice.ScreenUtils;
import com.lantavel.livekeyboard.store.KeypadThemeChangeThemeActivity;

class ApplyClickListener implements View.OnClickListener {

    final MineThemeFragment fragment;

    ApplyClickListener(MineThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KeypadThemeChangeThemeActivity.actionPending = true;
        KeypadThemeChangeThemeActivity.pendingMode = 1;
        if(KeypadThemeChangeThemeActivity.instance.adManager != null)
            KeypadThemeChangeThemeActivity.instance.adManager.showInterstitial();

        Intent intent = new Intent();
        intent.putExtra(ScreenUtils.EXTRA_PACKAGE_NAME, fragment.getAppPackage());
        intent.putExtra("APPLY", true);
        intent.putExtra(Intent.EXTRA_TEXT, fragment.getAppPackage());
        intent.setAction(ScreenUtils.ACTION_SET_THEME);

        fragment.getContext().sendBroadcast(intent);
    }
}
