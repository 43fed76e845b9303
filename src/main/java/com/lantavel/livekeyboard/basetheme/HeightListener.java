package com.lantavel.livekeyboard.basetheme;

/**
 * Receives the final height from each KeypadThemeFGImageView measure pass, in pixels.
 */
public interface HeightListener{
    /**
     * Listener to get the image height
     */
    void onHeightMeasured(int height);
}
