/*
 * Opens the privacy policy screen with and without a network and checks which page its WebView
 * loads, the toasts it shows and how its progress dialog ends. The online test calls the
 * WebViewClient's callbacks by hand, in the order error then finish, to stand in for page loading.
 */
package com.lantavel.livekeyboard.ludodice;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void onlineLoadsPolicyPageWithProgressUntilFinishedAndToastsErrors() {
        // No network is switched off here, so the screen takes its online path and opens a
        // progress dialog.
        KeypadThemePrivacyPolicyActivity policy = Robolectric.buildActivity(KeypadThemePrivacyPolicyActivity.class).setup().get();
        WebView web = policy.findViewById(R.id.webView1);
        assertEquals("http://themeapps.example/2018/07/privacy-policy.html", shadowOf(web).getLastLoadedUrl());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // An error toasts the description text unchanged; in this sequence the dialog closes only
        // after onPageFinished.
        client.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", "http://themeapps.example/");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertFalse(progress.isShowing());

        policy.findViewById(R.id.fback).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void offlineLoadsBundledPolicyAndAsksForConnection() throws Exception {
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat itself as offline, so it loads the page
        // bundled in the app's assets.
        shadowOf(network).setActiveNetworkInfo(null);
        KeypadThemePrivacyPolicyActivity policy = Robolectric.buildActivity(KeypadThemePrivacyPolicyActivity.class).setup().get();
        WebView web = policy.findViewById(R.id.webView1);
        assertEquals("file:///android_asset/Privacypolicy.html", shadowOf(web).getLastLoadedUrl());
        // The expected toast text ends with a space and must match exactly.
        assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
        InputStream page = policy.getAssets().open("Privacypolicy.html");
        // The \A delimiter matches only at the start of input, so next() returns the whole asset
        // as one string.
        assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("Privacy Policy"));
    }
}
