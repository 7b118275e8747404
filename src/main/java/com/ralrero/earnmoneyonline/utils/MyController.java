/*
 * The application class: it stores itself in a static field for getContext and registers the
 * notification-opened handler with OneSignal at startup.
 */
package com.ralrero.earnmoneyonline.utils;

import android.app.Application;
import android.content.Context;

import com.onesignal.OneSignal;
import com.ralrero.earnmoneyonline.push_notification.MyNotificationOpenedHandler;

/**
 * The application: keeps itself for getContext() and registers the push-notification handler.
 */
public class MyController extends Application {

    /**
     * Stays null until onCreate runs, so getContext returns null before the application is
     * created.
     */
    private static MyController instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getContext already returns the application while the OneSignal setup below
        // runs.
        instance = this;
        // NotificationTest reads this handler back out of OneSignal's init builder, so that test
        // depends on the handler being registered here.
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new MyNotificationOpenedHandler())
                .init();
    }
}
