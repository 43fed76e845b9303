/*
 * Shows the privacy policy in a full-screen WebView with a progress dialog while the page loads.
 * When a network is reported it loads the online page; otherwise it loads a bundled copy from the
 * app's assets and asks the user to connect. PolicyWebViewClient dismisses the dialog when the
 * page finishes and shows load errors as toasts. BackClickListener routes the back image to
 * onBackPressed.
 */
package com.lantavel.livekeyboard.ludodice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

public class KeypadThemePrivacyPolicyActivity extends Activity{
    WebView webView;
    ImageView backButton;
    /**
     * Package-visible so PolicyWebViewClient can dismiss it once a page finishes loading.
     */
    ProgressDialog progressDialog;
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keypadthemeactivity_privacy_policy);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        progressDialog=new ProgressDialog(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please wait...");
        // Cancelable, so the user can close the dialog if the page never finishes.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        backButton=(ImageView)findViewById(R.id.fback);
        webView=(WebView)findViewById(R.id.webView1);
        backButton.setOnClickListener(new BackClickListener(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PolicyWebViewClient(this,this));


        if(NetworkChecker.getInstance(this.getApplicationContext()).isOnline(getApplicationContext()))
        {
            progressDialog.show();
            try{
                webView.loadUrl("http://themeapps.example/2018/07/privacy-policy.html");
            } catch (Exception e) {
                // Dismissed here only if loadUrl throws; otherwise onPageFinished closes it.
                progressDialog.dismiss();
            }
        }
        else
        {
            progressDialog.show();
            try{
                webView.loadUrl("file:///android_asset/Privacypolicy.html");
            } catch (Exception e) {
                progressDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(),"Please connect to internet! ",Toast.LENGTH_LONG).show();
        }

    }

}
