/*
 * Robolectric tests of the dashboard drawer. They cover opening it from the menu image, the
 * history and policy screens its items open, the share item with and without a network, and
 * back-press handling. Robolectric draws no frames, so settledDrawer steps the clock and calls
 * computeScroll until the drawer's slide has finished, and only then is its open state checked.
 */
package com.ralrero.earnmoneyonline;

import static com.ralrero.earnmoneyonline.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ralrero.earnmoneyonline.activities.DashboardActivity;
import com.ralrero.earnmoneyonline.activities.HistoryActivity;
import com.ralrero.earnmoneyonline.activities.PolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /** Lets the drawer slide to its end, as the frames that Robolectric does not draw would. */
    static DrawerLayout settledDrawer(DashboardActivity dashboard) {
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        // Each step advances the clock by about one frame (16 ms) and then lets the drawer's
        // scroller move. Sixty steps cover about 960 ms of sliding.
        for (int frame = 0; frame < 60; frame++) {
            App.idle(16);
            drawer.computeScroll();
        }
        return drawer;
    }

    @Test
    public void historyListsTheStoredDaysNewestFirst() {
        // Two past days are stored before start. The assertions below expect a third row at index
        // 0, ahead of these two.
        App.db().InsertTodayPoint("10/12/2026", "60", "0");
        App.db().InsertTodayPoint("11/12/2026", "60", "42");
        // NavAutoWallpaper is the drawer item that opens the history screen.
        Activity history = App.openFromDrawer(App.start(), R.id.NavAutoWallpaper, HistoryActivity.class);

        ListView days = history.findViewById(R.id.lvHistory);
        assertEquals(3, days.getAdapter().getCount());
        // Traced: date 11/12/2026, 42 spins remaining, 60 total, so the newer stored day comes
        // before the older one.
        assertEquals("11/12/2026: 42 of 60 spins left", days.getAdapter().getItem(1));
        assertEquals("10/12/2026: 0 of 60 spins left", days.getAdapter().getItem(2));
    }

    @Test
    public void theMenuOpensTheDrawerAndAnItemOpensItsScreen() {
        DashboardActivity dashboard = App.start();
        dashboard.findViewById(R.id.imgMenus).performClick();
        // Without settling, the drawer would still be mid-slide and not yet report itself open.
        assertTrue(settledDrawer(dashboard).isDrawerOpen(Gravity.START));

        Activity policy = App.openFromDrawer(dashboard, R.id.lyPolicy, PolicyActivity.class);
        // Choosing an item also closes the drawer.
        assertFalse(settledDrawer(dashboard).isDrawerOpen(Gravity.START));
        assertEquals(dashboard.getString(R.string.policy_title), text(policy, R.id.tvTitle));
        assertEquals(dashboard.getString(R.string.policy_text), text(policy, R.id.tvText));

        dashboard.findViewById(R.id.imgMenus).performClick();
        // The drawer must be fully open before the close image is tapped, so that the check below
        // sees the close.
        settledDrawer(dashboard);
        dashboard.findViewById(R.id.imgClose).performClick();
        assertFalse(settledDrawer(dashboard).isDrawerOpen(Gravity.START));
    }

    @Test
    public void shareOffersTheShareTextOnlyOnline() {
        DashboardActivity dashboard = App.start();
        // lymoreapps2 is the share item.
        dashboard.findViewById(R.id.lymoreapps2).performClick();
        // The share intent is wrapped in a chooser, and the actual share intent sits in the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(dashboard.getString(R.string.sharess), share.getStringExtra(Intent.EXTRA_TEXT));

        App.offline();
        dashboard.findViewById(R.id.lymoreapps2).performClick();
        // The chooser intent was already taken above, so null here means the offline click started
        // nothing.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals(dashboard.getString(R.string.check_internet), App.toast());
    }

    @Test
    public void backClosesTheDrawerThenLeavesOnASecondPressWithinTwoSeconds() {
        DashboardActivity dashboard = App.start();
        dashboard.findViewById(R.id.imgMenus).performClick();
        settledDrawer(dashboard);
        // With the drawer open, back only closes it and the activity keeps running.
        dashboard.onBackPressed();
        assertFalse(settledDrawer(dashboard).isDrawerOpen(Gravity.START));
        assertFalse(dashboard.isFinishing());

        // The first back with the drawer closed only shows the toast.
        dashboard.onBackPressed();
        assertEquals("Please click BACK again to exit", App.toast());
        // 2100 ms passes the two-second window. The next back therefore counts as a new first
        // press, and only the press right after it finishes the activity.
        App.idle(2100);
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }
}
