/*
 * Robolectric helpers that let the tests read as user steps. start builds the splash with the
 * package's launch intent, advances the main looper past the splash delay, and follows the intent
 * it started to the dashboard. open and openFromDrawer build whatever activity the previous one
 * started, after asserting its class. The remaining helpers wrap the database, connectivity,
 * looper clock, view text and toasts.
 */
package com.ralrero.earnmoneyonline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.ralrero.earnmoneyonline.activities.DashboardActivity;
import com.ralrero.earnmoneyonline.activities.SplashActivity;
import com.ralrero.earnmoneyonline.databases.DataBaseHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Drives the app as a user does: from the launcher, through the screens that it opens. */
public class App {

    public static DashboardActivity start() {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // 1000 ms equals SplashActivity.SPLASH_MILLIS. The posted Runnable that starts the
        // dashboard runs only once the main looper's clock has advanced by at least that much.
        idle(1000);
        return (DashboardActivity) open(splash, DashboardActivity.class);
    }

    /** Follows the next activity that the given one started, which must be of the given class. */
    public static Activity open(Activity from, Class<? extends Activity> expected) {
        // Takes the oldest started intent not yet read, so each call follows a newer start than
        // the previous call did.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup takes the new activity through create, start and resume, so its onCreate work has
        // already run when it is returned.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Taps a drawer item of the dashboard and follows the screen that it opens. */
    public static Activity openFromDrawer(DashboardActivity dashboard, int item, Class<? extends Activity> expected) {
        // The item's click listener must start its screen synchronously, or open would find no
        // intent.
        dashboard.findViewById(item).performClick();
        return open(dashboard, expected);
    }

    public static DataBaseHandler db() {
        // A new handler on the application context each call, used to seed rows before start or to
        // read rows afterwards.
        return new DataBaseHandler(context());
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void offline() {
        // A null active network makes ConnectionChecker.isOnline return false, from this point on
        // within the test.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public static void idle(long millis) {
        // Advances the main looper's clock and runs every task that comes due within the given
        // time, such as postDelayed callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        // Returns null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }
}
