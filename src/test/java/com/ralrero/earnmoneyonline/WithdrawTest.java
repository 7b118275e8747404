/*
 * Robolectric tests of the withdraw screen. Each test opens the screen with a chosen coin balance,
 * picks a gateway, enters coins and taps withdraw, then checks the toast, the stored request and
 * the balance left. The helpers are shared with WithdrawRequestTest, which also uses inDays to
 * build dates relative to today. User details have to be stored before any request is accepted.
 */
package com.ralrero.earnmoneyonline;

import static com.ralrero.earnmoneyonline.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.ralrero.earnmoneyonline.activities.DashboardActivity;
import com.ralrero.earnmoneyonline.activities.WithdrawnActivity;
import com.ralrero.earnmoneyonline.model.WithdrawnModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /** Picks the gateway (none for 0), enters the coins and taps the withdraw button. */
    static void request(Activity withdraw, int gateway, String coins) {
        // A gateway of 0 leaves every radio button unchecked, which is how the "Select Payment
        // Gateway" refusal is reached.
        if (gateway != 0) {
            withdraw.findViewById(gateway).performClick();
        }
        ((EditText) withdraw.findViewById(R.id.etPoints)).setText(coins);
        withdraw.findViewById(R.id.btnWithdraw).performClick();
    }

    /** Starts the app, stores these coins and opens the withdraw screen from the drawer. */
    static Activity openWithdraw(String coins) {
        DashboardActivity dashboard = App.start();
        // The second argument becomes the balance that tvTotalPoint and getEarnpoint report.
        App.db().UpdateSpinPoint("1", coins, "10");
        return App.openFromDrawer(dashboard, R.id.NavAutoWallpaperSetting, WithdrawnActivity.class);
    }

    static void storeDetails() {
        App.db().Insert_UserDetail("Asha", "9876543210", "asha@example.com");
    }

    static String inDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        // The same dd/MM/yyyy form as the stored status and progress dates, and as the start of a
        // request's date.
        return new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
    }

    @Test
    public void aRequestIsStoredAndItsCoinsTakenOff() {
        storeDetails();
        Activity withdraw = openWithdraw("50000");
        assertEquals("50000", text(withdraw, R.id.tvTotalPoint));
        request(withdraw, R.id.radioGooglepay, "40000");

        assertEquals("Withdrawn Request Succesfully Sent !", App.toast());
        WithdrawnModel stored = App.db().getAllData_WithDrawnRequest().get(0);
        assertEquals("40000", stored.getWithdrawn_point());
        assertTrue(stored.getDate().startsWith(inDays(0)));
        assertEquals(inDays(4), stored.getStatue_date());
        assertEquals(inDays(9), stored.getProgress_date());
        assertEquals("Google Pay", stored.getGateway());
        assertEquals("Pending", stored.getStatus());
        // 50000 minus the 40000 withdrawn leaves 10000.
        assertEquals("10000", App.db().getAllSpinPoint().get(0).getEarnpoint());
        assertEquals("10000", text(withdraw, R.id.tvTotalPoint));
        assertEquals("", text(withdraw, R.id.etPoints));
    }

    @Test
    public void refusalsStoreNothing() {
        // Details are not stored yet, so even a valid gateway and amount are refused.
        request(openWithdraw("50000"), R.id.radioPaytm, "40000");
        assertEquals("First Update your user details!", App.toast());

        storeDetails();
        // Each row holds a gateway flag, the coin text and the expected toast. 99999999999 draws
        // the same message as empty input, and 34999 is refused while no request is stored yet.
        String[][] cases = {
                {"0", "40000", "Select Payment Gateway"},
                {"1", "", "Please enter coin !!"},
                {"1", "99999999999", "Please enter coin !!"},
                {"1", "60000", "Not enough coin !! Please Earn it !"},
                {"1", "34999", "First Milestone not Completed ! Complete fist..."},
        };
        // One screen serves every case because a refusal leaves the balance and the stored
        // requests as they were.
        Activity withdraw = openWithdraw("50000");
        for (String[] refused : cases) {
            request(withdraw, refused[0].equals("0") ? 0 : R.id.radioPayPal, refused[1]);
            // The coin text labels a failing assertion.
            assertEquals(refused[1], refused[2], App.toast());
        }

        App.offline();
        request(openWithdraw("50000"), R.id.radioPaytm, "40000");
        assertEquals("No internet connection available", App.toast());
        // Nothing was stored by any refusal above, and the balance is unchanged.
        assertEquals(0, App.db().get_WithDrawnRequest());
        assertEquals("50000", App.db().getAllSpinPoint().get(0).getEarnpoint());
    }

    @Test
    public void afterANewestRequestOf50000The20000MinimumApplies() {
        // By date, the 50000 request is the newest of the two.
        App.db().Insert_WithDrawnRequest("10000", "01/01/2026 10:00:00", "05/01/2026", "10/01/2026", "Paytm", "Pending");
        App.db().Insert_WithDrawnRequest("50000", "01/02/2026 10:00:00", "05/02/2026", "10/02/2026", "Paytm", "Pending");
        storeDetails();
        Activity withdraw = openWithdraw("30000");

        // After that request the minimum is 20000, so 19999 is refused while 25000 is accepted,
        // though it is below the 34999 that the other test refuses.
        request(withdraw, R.id.radioPaytm, "19999");
        assertEquals("Minimum 20000 coin to withdraw", App.toast());
        request(withdraw, R.id.radioPaytm, "25000");
        assertEquals("Withdrawn Request Succesfully Sent !", App.toast());
        // The new request comes back first from the list.
        assertEquals("25000", App.db().getAllData_WithDrawnRequest().get(0).getWithdrawn_point());
    }
}
