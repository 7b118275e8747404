/*
 * Tests of spinning the dashboard wheel. spin taps the button, waits four seconds and reads the
 * coins from the win dialog. assertStored checks that the database row and the dashboard's texts
 * agree. The tests cover collecting a win by closing the dialog or by back, doubling by video, the
 * 250-coin daily cap, having no spins left, having today's spins used up, and an offline start
 * where the wheel is never set up.
 */
package com.ralrero.earnmoneyonline;

import static com.ralrero.earnmoneyonline.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ralrero.earnmoneyonline.activities.DashboardActivity;
import com.ralrero.earnmoneyonline.model.SpinPointModel;
import com.ralrero.earnmoneyonline.utils.SharedPreferenceValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SpinTest {

    /** Taps the spin button, lets the wheel stop, and returns the coins that the win dialog shows. */
    static int spin(DashboardActivity dashboard) {
        dashboard.findViewById(R.id.rotate).performClick();
        // 4000 ms gives the wheel time to stop and the win dialog time to show.
        App.idle(4000);
        // txtEarncoin exists only in the win dialog, and its text is parsed as a plain integer.
        return Integer.parseInt(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtEarncoin)).getText().toString());
    }

    static void assertStored(DashboardActivity dashboard, int coins, int spins) {
        SpinPointModel row = App.db().getAllSpinPoint().get(0);
        assertEquals(String.valueOf(coins), row.getEarnpoint());
        assertEquals(String.valueOf(spins), row.getRemainspin());
        // The dashboard text must match the stored row, for coins and for spins alike.
        assertEquals(String.valueOf(coins), text(dashboard, R.id.tvTotalPoint));
        assertEquals(String.valueOf(spins), text(dashboard, R.id.tvSpinRemain));
    }

    @Test
    public void collectingAWinAddsItsCoinsAndUsesASpin() {
        DashboardActivity dashboard = App.start();
        int won = spin(dashboard);
        // Every win must be one of the values in R.array.dummy2.
        assertTrue(Arrays.asList(dashboard.getResources().getStringArray(R.array.dummy2)).contains(String.valueOf(won)));

        ShadowDialog.getLatestDialog().findViewById(R.id.imgClose).performClick();
        // 1000 ms lets the dashboard refresh after the win is collected.
        App.idle(1000);

        // The start is 0 coins and 10 spins, so one collected win gives won coins and 9 spins.
        assertStored(dashboard, won, 9);
        // The value shown is coins times 0.025 formatted with "#.##": for example, 20 coins gives
        // 0.5 and shows "0.5".
        assertEquals(new DecimalFormat("#.##").format(won * 0.025), text(dashboard, R.id.tvSpinPrice));
        // Today's spins drop from 60 to 59.
        assertEquals("59", text(dashboard, R.id.tvTodayPoints));
        // Today's coin total started at 0, so after the first win it equals that win.
        assertEquals(won, SharedPreferenceValue.getTodayPointLimit(dashboard));

        won += spin(dashboard);
        Dialog win = ShadowDialog.getLatestDialog();
        // Back on the win dialog also collects the win: coins add up, 8 spins remain and today's
        // count drops to 58.
        win.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        App.idle(1000);
        assertStored(dashboard, won, 8);
        assertEquals("58", text(dashboard, R.id.tvTodayPoints));
    }

    @Test
    public void watchingTheVideoDoublesTheWin() {
        DashboardActivity dashboard = App.start();
        int won = spin(dashboard);
        ShadowDialog.getLatestDialog().findViewById(R.id.lyWatchNow).performClick();
        App.idle(1000);
        // The video doubles the coins but still uses only one spin.
        assertStored(dashboard, 2 * won, 9);
    }

    @Test
    public void theDaysCoinsAreKeptAtMost250() {
        DashboardActivity dashboard = App.start();
        // With 245 already won, any win would pass 250. The total is checked right after the wheel
        // stops, before the win is collected.
        SharedPreferenceValue.setTodayPointLimit(dashboard, 245);
        spin(dashboard);
        assertEquals(250, SharedPreferenceValue.getTodayPointLimit(dashboard));
    }

    @Test
    public void withNoSpinsLeftTheEarnSpinsDialogOpensWhileTodaysSpinsLast() {
        // 100 coins and 0 spins, so the tap cannot spin.
        App.db().InsertSpinPoint("100", "0");
        DashboardActivity dashboard = App.start();
        dashboard.findViewById(R.id.rotate).performClick();
        assertEquals("No Spin Remain. !!", App.toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog has no txtEarncoin, so it is the earn-spins dialog and not a win dialog.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.txtEarncoin));
    }

    @Test
    public void whenTodaysSpinsAreUsedUpOnlyTheLimitIsShown() {
        App.db().InsertSpinPoint("100", "0");
        // Today's row is keyed by the date in dd/MM/yyyy, here with 0 of 60 spins left.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        App.db().InsertTodayPoint(today, "60", "0");
        DashboardActivity dashboard = App.start();
        dashboard.findViewById(R.id.rotate).performClick();
        assertEquals("Today limit Over, Sorry try again in tomorrow !", App.toast());
        // With today's spins used up, no dialog opens at all, only the toast.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineTheWheelIsNotSetUp() {
        // Set before start, so the dashboard's onCreate already sees no network.
        App.offline();
        DashboardActivity dashboard = App.start();
        assertEquals("Without Internet not spin Wheel.", App.toast());
        dashboard.findViewById(R.id.rotate).performClick();
        App.idle(4000);
        assertNull(ShadowDialog.getLatestDialog());
        // Nothing changed: still 0 coins and 10 spins.
        assertStored(dashboard, 0, 10);
    }
}
