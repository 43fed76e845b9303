/*
 * Supplies the fourth intro slide, a fixed layout using the shared background and button colour.
 * It always allows moving on, so finishing the intro from here is never blocked.
 */
package com.lantavel.livekeyboard.ludodice;

import agency.tango.materialintroscreen.SlideFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FourthSlideFragment extends SlideFragment {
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
        return true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        return inflater.inflate(R.layout.keypadthemecustom_slide4, container, false);
    }
}
