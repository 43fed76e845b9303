/*
 * Main screen: it shows a banner ad, a set-theme button and a more-options menu, and asks for
 * confirmation before exiting on back. A set-theme click goes to ThemeButtonListener, which opens
 * KeypadThemeChangeThemeActivity when the package named by R.string.packagename is installed and
 * calls showLockDialog otherwise. That dialog shows a fixed-ratio image and sends clicks on both
 * its OK area and its whole panel to PlayStoreOpener. The more button opens the popup built by
 * MoreMenuListener, which anchors on moreButton.
 */
package com.lantavel.livekeyboard.ludodice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantavel.livekeyboard.basetheme.KeypadThemeFGImageView;

public class KeypadThemeStartActivity extends AppCompatActivity {
    /**
     * Package-visible because MoreMenuListener anchors its popup to this view.
     */
    ImageView moreButton;
    Dialog dialog;
    ImageView ivSetTheme;
    float fgImageAspectRatio;


    static boolean isPackageInstalled(String packagename, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public void showLockDialog()
    {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.setContentView(R.layout.keypadthemelock_dialog);

        final KeypadThemeFGImageView fgImageView = (KeypadThemeFGImageView)dialog. findViewById(R.id.fgimageView);
        // Fixed width-to-height ratio for the dialog image; at a measured width of 376 the view
        // gets a height of 190.
        fgImageAspectRatio = 1.9789474f;
        fgImageView.setAspectRatio(fgImageAspectRatio);
        fgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();


        // Click handlers are attached after show(), and both the OK area and the top-level panel
        // lead to the store page.
        RelativeLayout okButton = (RelativeLayout) dialog.findViewById(R.id.ok);
        okButton.setOnClickListener(new PlayStoreOpener(this));
        RelativeLayout topParent = (RelativeLayout) dialog.findViewById(R.id.top_parent);
        topParent.setOnClickListener(new PlayStoreOpener(this));
    }
    public void showExitDialog()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // Not cancelable, so the dialog closes only through Yes, which finishes the activity, or
        // through No, which cancels the dialog.
        builder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new ExitYesListener(this))
                .setNegativeButton("No", new ExitNoListener(this));
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keypadthemeactivity_start);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);



        ivSetTheme = (ImageView)findViewById(R.id.ivsettheme);
        moreButton = (ImageView)findViewById(R.id.btnmore);
        AdManager ad = new AdManager();

        RelativeLayout bottom = (RelativeLayout) findViewById(R.id.bottom);
        // The banner uses the application context, and AdManager swallows any failure, so a failed
        // ad leaves the bottom layout empty.
        ad.showBanner(getApplicationContext(),bottom);
        ivSetTheme.setOnClickListener(new ThemeButtonListener(this));
        moreButton.setOnClickListener(new MoreMenuListener(this));
    }


}
