/*
 * Runs a stub theme service over the data under stubs/themeservice/data and checks
 * ThemeWebService.fetchThemeNames against it: the image URLs it returns, and an empty list for
 * every kind of failure. Both tests write ServiceConfig's static fields, so those settings carry
 * over from one test to the next.
 */
package app.service;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.Arrays;

import themeservice.ThemeService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeWebServiceTest {
    static final String TOKEN = "TOKEN_PART_PLACEHOLDER75545656";
    static HttpServer service;
    static String base;
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @BeforeClass
    public static void startService() throws IOException {
        // The stub's account must match ServiceConfig's defaults, since the first test expects
        // success with them; the real port is read back from the server's address to build base.
        service = ThemeService.start(0, Paths.get("stubs/themeservice/data"), "user@themeserver.example", "YOUR_SERVICE_PASSWORD");
        base = "http://localhost:" + service.getAddress().getPort() + "/";
    }

    @AfterClass
    public static void stopService() {
        service.stop(0);
    }

    @Test
    public void returnsImageUrlsOfFolderThemesLeavingOutInstalledOnes() {
        ServiceConfig.serviceUrl = base;
        ServiceConfig.imageBaseUrl = base;
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.theme.ocean";
        // Registering this package makes fetchThemeNames leave its theme out, which is why ocean
        // is missing from the three expected URLs.
        shadowOf(activity.getPackageManager()).installPackage(installed);
        String folder = base + "com.lantavel.livekeyboard/" + TOKEN + "/OnlineThemesData/";
        assertEquals(Arrays.asList(folder + "com.example.theme.neon.png", folder + "com.example.theme.sunset.png",
                folder + "com.example.theme.violet.png"),
                new ThemeWebService().fetchThemeNames(activity, TOKEN, ServiceConfig.onlineThemesFolder));
    }

    @Test
    public void wrongAccountUnknownTokenOrNoServiceGiveEmptyList() {
        ServiceConfig.serviceUrl = base;
        assertTrue(new ThemeWebService().fetchThemeNames(activity, "unknown", ServiceConfig.recommendedFolder).isEmpty());
        String password = ServiceConfig.password;
        // The finally block puts the password back even when the assertion fails, so later tests
        // still reach the stub.
        ServiceConfig.password = "wrong";
        try {
            assertTrue(new ThemeWebService().fetchThemeNames(activity, TOKEN, ServiceConfig.recommendedFolder).isEmpty());
        } finally {
            ServiceConfig.password = password;
        }
        // Swapping the port for 1 aims at a port where nothing is expected to answer; that
        // connection failure must also come back as an empty list, not an exception.
        ServiceConfig.serviceUrl = base.replace(String.valueOf(service.getAddress().getPort()), "1");
        assertTrue(new ThemeWebService().fetchThemeNames(activity, TOKEN, ServiceConfig.recommendedFolder).isEmpty());
    }
}
