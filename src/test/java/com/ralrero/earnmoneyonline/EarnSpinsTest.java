/*
 * Tests of the dialog that opens when the spin button is tapped with zero spins left. Watching the
 * video adds 12 spins and leaves the coins as they were. Closing the dialog is counted: the fifth
 * close shows a progress dialog and then a full-screen ad, and the tenth gives the rewarded-video
 * toast without granting any spins.
 */
package com.ralrero.earnmoneyonline;

import static com.ralrero.earnmoneyonline.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.util.Log;

import com.ralrero.earnmoneyonline.activities.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EarnSpinsTest {

    /** With no spins left, taps the spin button and returns the earn-spins dialog that opens. */
    static Dialog earnSpinsDialog(DashboardActivity dashboard) {
        // With no spins left this click opens the earn-spins dialog rather than a spin, so the
        // latest dialog is that dialog.
        dashboard.findViewById(R.id.rotate).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void watchingTheVideoEarns12Spins() {
        // Seeded before start, so the splash finds a row and inserts none. This row, with 100
        // coins and 0 spins, is the one the dashboard uses.
        App.db().InsertSpinPoint("100", "0");
        DashboardActivity dashboard = App.start();
        earnSpinsDialog(dashboard).findViewById(R.id.lyWatchNow).performClick();
        assertEquals("Earn Coin Successfully", App.toast());
        // 0 spins plus 12 gives 12, and the coins stay at 100.
        assertEquals("12", App.db().getAllSpinPoint().get(0).getRemainspin());
        assertEquals("100", App.db().getAllSpinPoint().get(0).getEarnpoint());
        assertEquals("12", text(dashboard, R.id.tvSpinRemain));
    }

    @Test
    public void everyFifthCloseShowsAFullScreenAdThenARewardedVideo() {
        App.db().InsertSpinPoint("100", "0");
        DashboardActivity dashboard = App.start();
        for (int close = 1; close <= 4; close++) {
            earnSpinsDialog(dashboard).findViewById(R.id.imgClose).performClick();
        }
        // After four closes, the latest dialog is still not a progress dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        // Clears earlier log lines so the check below sees only what this fifth close caused.
        ShadowLog.clear();
        earnSpinsDialog(dashboard).findViewById(R.id.imgClose).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // 300 ms lets the progress dialog close and the ad open. The log line is matched only by
        // its prefix.
        App.idle(300);
        assertFalse(progress.isShowing());
        assertTrue(ShadowLog.getLogsForTag("Adsss").stream().anyMatch(log -> log.msg.startsWith("11 onAdOpened")));

        // Closes six through ten, counted from the start of the test.
        for (int close = 1; close <= 5; close++) {
            earnSpinsDialog(dashboard).findViewById(R.id.imgClose).performClick();
        }
        App.idle(300);
        assertEquals("Show Full Video Ads to earn coin", App.toast());
        // Spins stay at 0, since closing the dialog never grants spins.
        assertEquals("0", text(dashboard, R.id.tvSpinRemain));
    }
}
