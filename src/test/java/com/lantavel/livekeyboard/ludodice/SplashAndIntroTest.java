/*
 * Covers the first screens on Robolectric's main looper, whose clock moves only through idle, so a
 * test can stop at 1 s and check that a 2 s delay has not fired yet. installKeyboard and idle are
 * also used by StartScreenTest. Preferences are read from the ScreenUtils.PREFS_NAME store, where
 * the app keeps the intro flag and the token.
 */
package com.lantavel.livekeyboard.ludodice;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashAndIntroTest {
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences(ScreenUtils.PREFS_NAME, 0);

    /**
     * Screens look for the keyboard app when tapped, not when opened, so this can be called after
     * they are set up.
     */
    static void installKeyboard(Application app) {
        PackageInfo keyboard = new PackageInfo();
        keyboard.packageName = "com.lantavel.livekeyboard";
        shadowOf(app.getPackageManager()).installPackage(keyboard);
    }

    /**
     * idle(0) runs only what is already due; larger values move the clock and run delayed posts
     * along the way.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * findViewsWithText matches contained text regardless of case, and the first match is clicked;
     * idle(0) then runs what the click posted.
     */
    static void tapNext(Activity intro) {
        ArrayList<View> next = new ArrayList<View>();
        intro.findViewById(android.R.id.content).findViewsWithText(next, "Next", View.FIND_VIEWS_WITH_TEXT);
        next.get(0).performClick();
        idle(0);
    }

    @Test
    public void launcherShowsDotsStoresTokenAndOpensIntroAfterTwoSecondsOnFirstRun() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(KeypadThemeSplashActivity.class, launch).setup().get();
        assertEquals(KeypadThemeSplashActivity.class.getName(), launch.getComponent().getClassName());
        // The dots bar is the first child of the layout's root view, which is itself the first
        // child of the content frame.
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root.getChildAt(0) instanceof DotsProgressBar);
        assertEquals("TOKEN_PART_PLACEHOLDER75545656", prefs.getString("tokenid", null));
        // Two 1 s steps: after the first nothing is started, after the second the intro is, so the
        // delay lies between 1 s and 2 s.
        idle(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1000);
        assertEquals(KeypadThemeAppIntroActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensStartScreenOnceIntroWasSeenAndBackCancelsNavigation() {
        prefs.edit().putBoolean("AppIntro", true).commit();
        Activity splash = Robolectric.buildActivity(KeypadThemeSplashActivity.class).setup().get();
        idle(2000);
        assertEquals(KeypadThemeStartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        Activity backedOut = Robolectric.buildActivity(KeypadThemeSplashActivity.class).setup().get();
        // Back pressed before the delay ends cancels the pending start, so nothing is started even
        // after the full 2 s.
        backedOut.onBackPressed();
        idle(2000);
        assertNull(shadowOf(backedOut).getNextStartedActivity());
    }

    @Test
    public void dotsBounceBetweenTheEnds() {
        DotsProgressBar bar = new DotsProgressBar(app);
        List<Integer> dots = new ArrayList<Integer>();
        // Samples the current dot at 0, 300, 600 ms and so on; with five dots the index climbs 0
        // to 4, turns back down to 0, then rises again.
        for (int i = 0; i < 10; i++) {
            idle(i == 0 ? 0 : 300);
            dots.add(bar.currentDot);
        }
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 3, 2, 1, 0, 1), dots);
        // With one dot there is nowhere to move, so after two more steps the index is still 0.
        bar.setDotsCount(1);
        idle(300);
        idle(300);
        assertEquals(0, bar.currentDot);
    }

    @Test
    public void closedSplashStopsTheDotsAnimation() {
        ActivityController<KeypadThemeSplashActivity> splash = Robolectric.buildActivity(KeypadThemeSplashActivity.class).setup();
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.get().findViewById(android.R.id.content)).getChildAt(0);
        DotsProgressBar bar = (DotsProgressBar) root.getChildAt(0);
        splash.pause().stop().destroy();
        // Idling first gives the runnable a chance to run and repost itself; finding no callback
        // queued afterwards shows destroy stopped it.
        idle(300);
        assertFalse(bar.handler.hasCallbacks(bar.animationRunnable));
    }

    @Test
    public void firstSlideStaysUntilKeyboardIsInstalled() {
        Activity intro = Robolectric.buildActivity(KeypadThemeAppIntroActivity.class).setup().get();
        intro.findViewById(R.id.btn_install).performClick();
        Intent store = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lantavel.livekeyboard", store.getDataString());

        // Without the keyboard app, Next is refused with a toast and the install slide stays in
        // the view tree.
        tapNext(intro);
        assertEquals("Install Live Keyboard to move further", ShadowToast.getTextOfLatestToast());
        assertNotNull(intro.findViewById(R.id.btn_install));

        installKeyboard(app);
        // Once the app is installed, the install button toasts instead of opening its store page.
        intro.findViewById(R.id.btn_install).performClick();
        assertEquals("Already Installed..!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(intro).getNextStartedActivity());
        tapNext(intro);
        assertNull(intro.findViewById(R.id.btn_install));
    }

    @Test
    public void firstFinishSetsFlagAndOpensStartScreenWhileReplayJustCloses() {
        installKeyboard(app);
        Activity intro = Robolectric.buildActivity(KeypadThemeAppIntroActivity.class).setup().get();
        for (int slide = 0; slide < 3; slide++) {
            tapNext(intro);
        }
        // Three Next taps pass slides without finishing; the fourth tap is the finish, so the
        // intro has four slides.
        assertFalse(intro.isFinishing());
        tapNext(intro);
        assertTrue(prefs.getBoolean("AppIntro", false));
        assertEquals(KeypadThemeStartActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // The AppIntro flag set above persists within the test, so this run counts as a replay: it
        // just finishes and starts nothing.
        Activity replay = Robolectric.buildActivity(KeypadThemeAppIntroActivity.class).setup().get();
        for (int slide = 0; slide < 4; slide++) {
            tapNext(replay);
        }
        assertTrue(replay.isFinishing());
        assertNull(shadowOf(replay).getNextStartedActivity());
    }
}
