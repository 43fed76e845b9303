/*
 * Checks the start screen's buttons, dialogs and menu, with a fresh activity per test because
 * JUnit builds a new instance for each. nextStarted reports where a start went: the class name for
 * an explicit intent, or the data string for a store page. Keyboard installs and clock steps come
 * from SplashAndIntroTest.
 */
package com.lantavel.livekeyboard.ludodice;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdView;
import com.lantavel.livekeyboard.basetheme.HeightListener;
import com.lantavel.livekeyboard.basetheme.KeypadThemeFGImageView;
import com.lantavel.livekeyboard.store.KeypadThemeChangeThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    final Application app = RuntimeEnvironment.getApplication();
    final KeypadThemeStartActivity start = Robolectric.buildActivity(KeypadThemeStartActivity.class).setup().get();

    String nextStarted() {
        Intent intent = shadowOf(start).getNextStartedActivity();
        // A null from getNextStartedActivity, meaning nothing was started, fails here with a
        // NullPointerException.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void bannerShowsAndThemeImageOpensStoreWhenKeyboardIsInstalled() {
        assertTrue(((ViewGroup) start.findViewById(R.id.bottom)).getChildAt(0) instanceof AdView);
        // The keyboard app is registered after the screen opened; the check happens at tap time.
        SplashAndIntroTest.installKeyboard(app);
        start.findViewById(R.id.ivsettheme).performClick();
        assertEquals(KeypadThemeChangeThemeActivity.class.getName(), nextStarted());
    }

    @Test
    public void themeImageWithoutKeyboardShowsLockDialogWhoseAreasOpenKeyboardStorePage() {
        start.findViewById(R.id.ivsettheme).performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        KeypadThemeFGImageView image = dialog.findViewById(R.id.fgimageView);
        // A width of exactly 990 with an unspecified height leaves the image's aspect ratio alone
        // to set the 501 height.
        image.measure(View.MeasureSpec.makeMeasureSpec(990, View.MeasureSpec.EXACTLY), 0);
        assertEquals(501, image.getMeasuredHeight());
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("market://details?id=com.lantavel.livekeyboard", nextStarted());
        // Both the OK button and the dialog's top area lead to the same store page.
        dialog.findViewById(R.id.top_parent).performClick();
        assertEquals("market://details?id=com.lantavel.livekeyboard", nextStarted());
    }

    @Test
    public void imageShrinksToHeightLimitAndTellsListener() {
        KeypadThemeFGImageView image = new KeypadThemeFGImageView(app);
        final int[] heard = {0};
        image.setViews(new HeightListener() {
            @Override
            public void onHeightMeasured(int height) {
                heard[0] = height;
            }
        });
        // Ratio 2 at width 1000 asks for height 500, over the 400 limit, so height becomes 400 and
        // width 400 × 2 = 800; the listener hears the final 400.
        image.setAspectRatio(2.0f);
        image.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        assertEquals(800, image.getMeasuredWidth());
        assertEquals(400, image.getMeasuredHeight());
        assertEquals(400, heard[0]);
    }

    @Test
    public void storePageFallsBackToWebAddressThenToast() {
        // checkActivities(true) makes a start that no installed activity handles fail, so both the
        // store intent and its web fallback fail and the toast is shown.
        shadowOf(app).checkActivities(true);
        start.showLockDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals("Playstore is Not Installed...!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeExitYesClosesNoStays() {
        start.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(ask).getMessage());
        // The negative button dismisses through a posted message, so idle(0) is needed before
        // isShowing is checked.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SplashAndIntroTest.idle(0);
        assertFalse(ask.isShowing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SplashAndIntroTest.idle(0);
        assertTrue(start.isFinishing());
    }

    @Test
    public void moreMenuOpensPrivacyRatesThisAppAndReplaysIntro() {
        String[] expected = {KeypadThemePrivacyPolicyActivity.class.getName(),
                "market://details?id=com.lantavel.livekeyboard.ludodice", KeypadThemeAppIntroActivity.class.getName()};
        for (int item = 0; item < expected.length; item++) {
            // The menu is reopened for each item; positions 0, 1 and 2 lead to the privacy screen,
            // this app's store page and the intro.
            start.findViewById(R.id.btnmore).performClick();
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            ListView list = (ListView) popup.getContentView();
            assertEquals(3, list.getCount());
            list.performItemClick(list.getChildAt(item), item, item);
            assertEquals(expected[item], nextStarted());
        }
    }
}
