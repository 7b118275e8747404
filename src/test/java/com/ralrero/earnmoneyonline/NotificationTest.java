/*
 * Tests the notification-opened handler that MyController registers with OneSignal. The handler is
 * pulled out of OneSignal's private init builder by reflection and called with a hand-built open
 * result. The intent the application starts then shows where the handler sent the user. OpenUrl
 * data opens a view of the url unless no activity can take it, in which case the splash opens; any
 * other data, or none, also opens the splash.
 */
package com.ralrero.earnmoneyonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.ralrero.earnmoneyonline.activities.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /** Taps a notification with this data through the handler that the app registered with OneSignal. */
    static Intent open(JSONObject data) throws Exception {
        // mInitBuilder is read with a null receiver, so it is static. It holds the builder from
        // MyController.onCreate, which runs when Robolectric creates the application. Both field
        // names are private to the library, so these tests are tied to them.
        Field builder = OneSignal.class.getDeclaredField("mInitBuilder");
        builder.setAccessible(true);
        Field handler = OneSignal.Builder.class.getDeclaredField("mNotificationOpenedHandler");
        handler.setAccessible(true);

        // Only the action type and the payload's additionalData are filled in; every other field
        // stays at its default.
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.action = new OSNotificationAction();
        result.action.type = OSNotificationAction.ActionType.Opened;
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = data;
        ((OneSignal.NotificationOpenedHandler) handler.get(builder.get(null))).notificationOpened(result);
        // The handler has no activity to start from, so the started intent is recorded on the
        // application.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void openUrlOpensAViewOfTheUrlOrTheSplashWithNoAppForIt() throws Exception {
        JSONObject data = new JSONObject().put("activityToBeOpened", "OpenUrl").put("url", "https://example.com/offer");
        Intent view = open(data);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/offer"), view.getData());

        // checkActivities(true) makes a start fail when no activity resolves the intent, as on a
        // device with no app for the url. The handler must then fall back to the splash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(SplashActivity.class.getName(), open(data).getComponent().getClassName());
    }

    @Test
    public void otherDataOrNoneOpensTheSplash() throws Exception {
        // null covers a notification that carries no additional data.
        for (JSONObject data : new JSONObject[] {new JSONObject().put("activityToBeOpened", "Dashboard"), null}) {
            Intent splash = open(data);
            assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
            // An activity started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }
}
