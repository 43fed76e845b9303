/*
 * Runs the theme store against a stub theme service, started once per class with ServiceConfig's
 * own account so the app's requests pass as in normal use. Before each test, ServiceConfig is
 * pointed at the stub and a splash is created so its token is in place before the store opens.
 * loadedGrid switches tabs and waits on both real and simulated time, since theme loading needs
 * both.
 */
package com.lantavel.livekeyboard.store;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lantavel.livekeyboard.ludodice.KeypadThemeSplashActivity;
import com.lantavel.livekeyboard.ludodice.R;
import com.lantavel.livekeyboard.ludodice.ScreenUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;

import app.service.ServiceConfig;
import themeservice.ThemeService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {
    static HttpServer service;
    final Application app = RuntimeEnvironment.getApplication();
    KeypadThemeChangeThemeActivity store;

    @BeforeClass
    public static void startService() throws IOException {
        service = ThemeService.start(0, Paths.get("stubs/themeservice/data"), ServiceConfig.username, ServiceConfig.password);
    }

    @AfterClass
    public static void stopService() {
        service.stop(0);
    }

    @Before
    public void pointAppAtService() {
        ServiceConfig.serviceUrl = "http://localhost:" + service.getAddress().getPort() + "/";
        ServiceConfig.imageBaseUrl = ServiceConfig.serviceUrl;
        // Only create() runs, which is enough for the splash to store the token the store's
        // service calls are made with.
        Robolectric.buildActivity(KeypadThemeSplashActivity.class).create();
    }

    void openStore() {
        store = Robolectric.buildActivity(KeypadThemeChangeThemeActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The tab strip's row of tab titles. */
    ViewGroup tabs() {
        return (ViewGroup) ((ViewGroup) store.findViewById(R.id.tabs)).getChildAt(0);
    }

    GridView loadedGrid(int page, int id) throws InterruptedException {
        tabs().getChildAt(page).performClick();
        long end = System.currentTimeMillis() + 10000;
        GridView grid;
        // Each round sleeps 20 ms of real time and idles 50 ms of simulated time; the assertion
        // fails with its message once 10 s of wall-clock time pass without the grid showing.
        while ((grid = store.findViewById(id)) == null || grid.getVisibility() != View.VISIBLE) {
            assertTrue("themes did not load", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
        // One more idle lets the grid lay out its items before they are read.
        idle();
        return grid;
    }

    @Test
    public void storeShowsThreeTabsUnderElevatedHeaderWithBanner() {
        openStore();
        ViewGroup tabs = tabs();
        assertEquals(3, tabs.getChildCount());
        String[] titles = {"Theme", "Online", "Recommended"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // A delta of 0 requires the header's elevation to equal the dimension exactly.
        assertEquals(store.getResources().getDimension(R.dimen.toolbar_elevation),
                ViewCompat.getElevation(store.findViewById(R.id.header)), 0);
        assertTrue(((ViewGroup) store.findViewById(R.id.tmplays)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void backShowsReadyInterstitialWhoseClosingFinishesStore() {
        openStore();
        // The back tap does not finish at once; the interstitial's close runs on the next idle,
        // and only then is the store finishing.
        store.findViewById(R.id.ivback).performClick();
        assertFalse(store.isFinishing());
        idle();
        assertTrue(store.isFinishing());
    }

    @Test
    public void applyBroadcastsThemeThenStoreStaysAndBackGoesStraightBack() {
        openStore();
        store.findViewById(R.id.ivapply).performClick();
        // The apply broadcast carries the app's package name twice, under the ScreenUtils extra
        // and EXTRA_TEXT, plus APPLY set to true.
        Intent apply = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(ScreenUtils.ACTION_SET_THEME, apply.getAction());
        assertEquals(app.getPackageName(), apply.getStringExtra(ScreenUtils.EXTRA_PACKAGE_NAME));
        assertEquals(app.getPackageName(), apply.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(apply.getBooleanExtra("APPLY", false));
        idle();
        assertFalse(store.isFinishing());
        // After apply, back finishes at once, with none of the interstitial step the back-button
        // test shows.
        store.onBackPressed();
        assertTrue(store.isFinishing());
    }

    @Test
    public void onlineAndRecommendedTabsShowServiceThemesWithNameAndRibbon() throws InterruptedException {
        openStore();
        // Ocean is listed here because no theme package is installed in this test, unlike in
        // ThemeWebServiceTest; ribbons are checked by the drawable resource each was built from.
        String[] names = {"Neon", "Ocean", "Sunset", "Violet"};
        int[] ribbons = {R.drawable.ivribin_free, R.drawable.ivribin_new, R.drawable.ivribin_free, R.drawable.ivribin_live};
        GridView online = loadedGrid(1, R.id.gvonline);
        assertEquals(names.length, online.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View item = online.getChildAt(i);
            assertEquals(names[i], ((TextView) item.findViewById(R.id.themeName)).getText().toString());
            ImageView ribbon = item.findViewById(R.id.ivRibin);
            assertEquals(ribbons[i], shadowOf(ribbon.getDrawable()).getCreatedFromResId());
        }
        GridView recommended = loadedGrid(2, R.id.gvfree);
        assertEquals(2, recommended.getChildCount());
        assertEquals("Candy", ((TextView) recommended.getChildAt(0).findViewById(R.id.themeName)).getText().toString());
    }

    @Test
    public void offlineTabsAskForConnection() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        openStore();
        // Selecting the last tab makes the pager build both the Online and Recommended pages, so
        // both fragments have views to check.
        tabs().getChildAt(2).performClick();
        idle();
        for (View page : new View[] {store.onlineFragment.getView(), store.recommendedFragment.getView()}) {
            assertEquals("Please Connect To Internet..!", ((TextView) page.findViewById(R.id.pleasewait)).getText().toString());
        }
    }

    @Test
    public void installOpensThemeStorePageDirectlyOrOnceInterstitialCloses() throws InterruptedException {
        openStore();
        View install = loadedGrid(1, R.id.gvonline).getChildAt(0).findViewById(R.id.ibinstall);
        boolean direct = false;
        boolean afterAd = false;
        // The test does not set which path a click takes, so it repeats, reloading the
        // interstitial before each click, up to 64 times until both paths have been seen.
        for (int click = 0; click < 64 && !(direct && afterAd); click++) {
            store.adManager.loadInterstitial(app, store);
            install.performClick();
            Intent page = shadowOf(store).getNextStartedActivity();
            direct |= page != null;
            // No start at click time means the interstitial took the click; idling lets it close,
            // the store page is then started, and the held pendingPackage is cleared.
            if (page == null) {
                idle();
                page = shadowOf(store).getNextStartedActivity();
                afterAd = true;
                assertNull(KeypadThemeChangeThemeActivity.pendingPackage);
            }
            // Either way the page opened belongs to the first online theme, Neon.
            assertEquals("market://details?id=com.example.theme.neon", page.getDataString());
        }
        assertTrue(direct && afterAd);
        assertFalse(store.isFinishing());
    }
}
