/*
 * Shows the first intro slide with an install button and blocks moving past it until the package
 * named by R.string.packagename is installed. canMoveFurther checks for the package again each
 * time it is asked and supplies a fixed message for when moving on is refused. Clicks go to
 * InstallClickListener, which reuses isPackageInstalled.
 */
package com.lantavel.livekeyboard.ludodice;

import agency.tango.materialintroscreen.SlideFragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

@SuppressLint("NewApi")
public class InstallSlideFragment extends SlideFragment {
    ImageView installButton;
    @Override
    public int backgroundColor() {
        return R.color.backnextcolor;
    }

    @Override
    public int buttonsColor() {
        return R.color.backnextcolor;
    }

    @Override
    public boolean canMoveFurther() {
        return isPackageInstalled(getResources().getString(R.string.packagename),getContext());

    }
    @Override
    public String cantMoveFurtherErrorMessage() {
        return "Install Live Keyboard to move further";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=  inflater.inflate(R.layout.keypadthemecustom_slide1, container, false);
        installButton = (ImageView) view.findViewById(R.id.btn_install);
        installButton.setOnClickListener(new InstallClickListener(this));
        return view;
    }


    /**
     * Returns false only on NameNotFoundException; the package info is fetched just to test
     * whether the package is present and is then discarded.
     */
    static boolean isPackageInstalled(String packagename, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }





}
