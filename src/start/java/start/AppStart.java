/*
 * Drives the app screen by screen through helpers that share one habit: open and tap, like the
 * timed waits, run the main looper afterwards, so work the app posted is done before anything is
 * read or printed. print walks the visible view tree depth first, and describe turns each view
 * into one line. The run stops early on a toast from the intro, when no theme service is given, or
 * at the lock dialog.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantavel.livekeyboard.ludodice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import agency.tango.materialintroscreen.MaterialIntroActivity;
import app.service.ServiceConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here, from the manifest's launcher activity and goes
 * where a user goes, printing each screen: the splash, after 2 s the next screen, the intro's
 * slides, the start screen, and the theme image's target (the theme store with its three tabs, or
 * the lock dialog). Settings (-D): keyboardInstalled=true installs the keyboard app first;
 * themeService=URL points ServiceConfig's serviceUrl and imageBaseUrl at a theme web service.
 * Not a test: run it with mvn -q test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // Both service fields take the same address, so theme lists and their images come from one
        // server.
        String themeService = System.getProperty("themeService");
        if (themeService != null) {
            ServiceConfig.serviceUrl = themeService;
            ServiceConfig.imageBaseUrl = themeService;
        }
        // Boolean.getBoolean is true only when the property is the text true, ignoring case; the
        // package is registered under the name in the app's packagename string so screens that
        // look for the keyboard app find it.
        if (Boolean.getBoolean("keyboardInstalled")) {
            PackageInfo keyboard = new PackageInfo();
            keyboard.packageName = app.getString(R.string.packagename);
            shadowOf(app.getPackageManager()).installPackage(keyboard);
        }
        // The launcher intent names the splash; two simulated seconds later its delayed start has
        // fired, and the activity it started is opened next.
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen = open(shadowOf(screen).getNextStartedActivity());
        // Each round taps the slide's first view whose text contains Next: the intro finishing
        // means the next screen was started, a latest toast other than the one captured before the
        // tap means the tap was refused, and otherwise the slide changed and is printed.
        while (screen instanceof MaterialIntroActivity) {
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            ArrayList<View> next = new ArrayList<View>();
            screen.findViewById(android.R.id.content).findViewsWithText(next, "Next", View.FIND_VIEWS_WITH_TEXT);
            tap(next.get(0));
            if (screen.isFinishing()) {
                screen = open(shadowOf(screen).getNextStartedActivity());
            } else if (ShadowToast.getTextOfLatestToast() != toast) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
                return;
            } else {
                print(screen, "after Next");
            }
        }
        if (themeService == null) {
            System.out.println("Set -DthemeService=URL of a theme web service to go on to the theme store.");
            return;
        }
        // With the keyboard app installed this tap starts the store; without it nothing is started
        // and a dialog is shown, which is printed instead.
        tap(screen.findViewById(R.id.ivsettheme));
        Intent store = shadowOf(screen).getNextStartedActivity();
        if (store == null) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("== Dialog");
            print(dialog.getWindow().getDecorView().findViewById(android.R.id.content), "");
            return;
        }
        screen = open(store);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Index 0 is filler so grids[tab] lines up with pager pages; the loop starts at page 1, so
        // the first page is neither waited for nor printed.
        int[] grids = {0, R.id.gvonline, R.id.gvfree};
        for (int tab = 1; tab < grids.length; tab++) {
            pager.setCurrentItem(tab);
            // Each round idles the main looper 100 ms and, through sleep(), waits 100 ms of real
            // time so loading can finish; the wait ends once the page's grid is visible or after
            // 10 s.
            long end = SystemClock.uptimeMillis() + 10000;
            View grid;
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                grid = screen.findViewById(grids[tab]);
            } while ((grid == null || grid.getVisibility() != View.VISIBLE)
                    && SystemClock.uptimeMillis() < end && sleep());
            print(screen, "tab " + pager.getAdapter().getPageTitle(tab));
        }
    }

    /**
     * The intent must name a component; a null intent, as when nothing was started, fails with a
     * NullPointerException. setup() takes the activity through create, start and resume before the
     * idle runs what it posted.
     */
    static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            print(activity, "opened");
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Prints before clicking so output lines appear in the order things happened.
     */
    static void tap(View view) {
        System.out.println("-- tap " + describe(view));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Always returns true so it can sit inside a loop condition; an interrupt is restored on the
     * thread rather than lost.
     */
    static boolean sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }

    static void print(Activity activity, String when) {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + when + ")");
        print(activity.findViewById(android.R.id.content), "");
    }

    /**
     * A view that is not VISIBLE is skipped together with all its children; each level of depth
     * adds two spaces of indent.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        System.out.println(indent + describe(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    static String describe(View view) {
        StringBuilder line = new StringBuilder(view.getClass().getSimpleName());
        Resources resources = view.getResources();
        if (view.getId() > 0xffffff) {
            // a resource id: one made in code has no package byte
            line.append(" #").append(resources.getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // getCreatedFromResId gives a positive id only for drawables built from a resource,
            // whose entry name is shown; otherwise the drawable's class name is printed.
            int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            line.append(" image=").append(image > 0 ? resources.getResourceEntryName(image)
                    : ((ImageView) view).getDrawable().getClass().getSimpleName());
        }
        return line.toString();
    }
}
