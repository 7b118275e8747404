/*
 * Handles a tapped OneSignal push notification by starting an activity from the application
 * context that MyController holds. The notification's additional data picks the target. When its
 * activityToBeOpened key equals OpenUrl, the url value is opened in whatever app can view it. In
 * every other case, or when no app can handle the URL, the splash screen is started or brought
 * forward. The running-app check chooses between two branches that take the same steps.
 */
package com.ralrero.earnmoneyonline.push_notification;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.ralrero.earnmoneyonline.activities.SplashActivity;
import com.ralrero.earnmoneyonline.utils.MyController;
import com.ralrero.earnmoneyonline.utils.StaticAccess;

import org.json.JSONObject;

public class MyNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {

        OSNotificationAction.ActionType actionType = result.action.type;
        // Extra key/value data sent with the notification. It is null when none was attached,
        // which sends either branch straight to the splash screen.
        JSONObject data = result.notification.payload.additionalData;


        // Computed by StaticAccess.isAppRunning for this app's own package. Both outcomes run
        // identical routing below, so changing only one branch would make the behaviour depend on
        // whether the app is running.
        boolean foreground = StaticAccess.isAppRunning(MyController.getContext(), MyController.getContext().getPackageName());
        if (foreground) {
            if (data != null) {
                // The null fallback makes a missing key give null rather than an empty string, so
                // the null check on the next line covers notifications that lack this key.
                String customKey = data.optString("activityToBeOpened", null);
                if (customKey != null && customKey.equals("OpenUrl")) {
                    try{
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.optString("url")));
                        // Starting from the application context, which needs NEW_TASK; with no app
                        // for the URL, the catch below opens the splash screen instead.
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyController.getContext().startActivity(browserIntent);
                        // Returning here skips the action-button check at the end, so that check
                        // is reached only after the splash screen has been started.
                        return;
                    }
                    catch(ActivityNotFoundException anfe){
                        Intent intent1 = new Intent(MyController.getContext(), SplashActivity.class);
                        // NEW_TASK is required because the start comes from a non-activity
                        // context. REORDER_TO_FRONT moves an existing splash instance to the front
                        // instead of stacking another one.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        MyController.getContext().startActivity(intent1);
                    }
                }else {
                    Intent intent1 = new Intent(MyController.getContext(), SplashActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    MyController.getContext().startActivity(intent1);
                }
            }else {
                Intent intent1 = new Intent(MyController.getContext(), SplashActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                MyController.getContext().startActivity(intent1);
            }
        } else {
            // Same routing as the branch above: try the URL first, and fall back to the splash
            // screen.
            if (data != null) {
                String customKey = data.optString("activityToBeOpened", null);
                if (customKey != null && customKey.equals("OpenUrl")) {
                    try{
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.optString("url")));
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyController.getContext().startActivity(browserIntent);
                        return;
                    }
                    catch(ActivityNotFoundException anfe){
                        Intent intent1 = new Intent(MyController.getContext(), SplashActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        MyController.getContext().startActivity(intent1);
                    }
                }else {
                    Intent intent1 = new Intent(MyController.getContext(), SplashActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    MyController.getContext().startActivity(intent1);
                }
            }else {
                Intent intent1 = new Intent(MyController.getContext(), SplashActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                MyController.getContext().startActivity(intent1);
            }
        }

        // ActionTaken means a notification button was pressed rather than the notification body,
        // and actionID is then compared against the button identifiers ActionOne and ActionTwo.
        if (actionType == OSNotificationAction.ActionType.ActionTaken) {

            if (result.action.actionID.equals("ActionOne")) {

            } else if (result.action.actionID.equals("ActionTwo")) {

            }
        }
    }
}
