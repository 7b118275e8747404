/*
 * Checks the first launch on empty data. The splash stores one spin-point row with 0 coins and 10
 * spins, and the dashboard shows it, with value "0" and 60 of today's spins.
 */
package com.ralrero.earnmoneyonline;

import static com.ralrero.earnmoneyonline.App.text;
import static org.junit.Assert.assertEquals;

import com.ralrero.earnmoneyonline.activities.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStoresTheFirstRowAndOpensTheDashboard() {
        DashboardActivity dashboard = App.start();
        // Prints the four dashboard values to the test output; it asserts nothing.
        System.out.println("Dashboard: spins left " + text(dashboard, R.id.tvSpinRemain)
                + ", coins " + text(dashboard, R.id.tvTotalPoint)
                + ", value " + text(dashboard, R.id.tvSpinPrice)
                + ", today's spins " + text(dashboard, R.id.tvTodayPoints));
        assertEquals("10", text(dashboard, R.id.tvSpinRemain));
        assertEquals("0", text(dashboard, R.id.tvTotalPoint));
        assertEquals("0", text(dashboard, R.id.tvSpinPrice));
        assertEquals("60", text(dashboard, R.id.tvTodayPoints));
        // The splash inserted exactly one row, because the count was 0.
        assertEquals(1, App.db().getSpinPointCount());
    }
}
