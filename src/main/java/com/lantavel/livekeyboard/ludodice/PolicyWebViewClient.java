/*
 * Dismisses the privacy page's progress dialog when a page finishes loading and shows each load
 * error's description as a short toast. It keeps the activity once with its own type, for the
 * dialog, and once as a plain Activity, for toasts.
 */
package com.lantavel.livekeyboard.ludodice;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PolicyWebViewClient extends WebViewClient {
    final KeypadThemePrivacyPolicyActivity activity;
    private final Activity context;
    PolicyWebViewClient(KeypadThemePrivacyPolicyActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressDialog.dismiss();
        super.onPageFinished(view, url);
    }
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(context, description, Toast.LENGTH_SHORT).show();
    }
}
