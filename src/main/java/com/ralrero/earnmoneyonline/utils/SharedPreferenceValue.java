/*
 * Stores one int, today's coin total, in a private preferences file through a static getter and
 * setter.
 */
package com.ralrero.earnmoneyonline.utils;

import android.content.Context;

/**
 * Keeps the coins won today, which the dashboard caps at 250.
 */
public class SharedPreferenceValue {

    /**
     * The file and key names must stay unchanged, or any previously stored total reads as 0.
     */
    private static final String PREFERENCES = "spin_preferences";
    private static final String TODAY_POINT_LIMIT = "today_point_limit";

    public static int getTodayPointLimit(Context context) {
        // Returns 0 when nothing has been stored yet.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt(TODAY_POINT_LIMIT, 0);
    }

    public static void setTodayPointLimit(Context context, int todayPoint) {
        // apply updates the in-memory preferences at once and writes to disk later, so an
        // immediate get already sees the new value.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putInt(TODAY_POINT_LIMIT, todayPoint).apply();
    }
}
