/*
 * Robolectric tests of the withdraw-request list screen, opened from the dashboard drawer.
 * Requests are stored straight into the database or sent through the withdraw screen with
 * WithdrawTest's helpers. The tests then read the rows of the RecyclerView through the shared
 * helpers openRequests, row and text. The assertions show that rows are listed newest first and
 * numbered from 1, and that each shows its amount with a status text worked out from its stored
 * dates. Tapping a row opens a dialog only once user details are stored.
 */
package com.ralrero.earnmoneyonline;

import static com.ralrero.earnmoneyonline.WithdrawTest.inDays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.earnmoneyonline.activities.WithdrawRequestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WithdrawRequestTest {

    static Activity openRequests() {
        return App.openFromDrawer(App.start(), R.id.lymoreapps1, WithdrawRequestActivity.class);
    }

    static View row(Activity requests, int position) {
        return ((RecyclerView) requests.findViewById(R.id.rvUserList)).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void requestsAreListedNewestFirstWithTheirStatus() {
        // Status date today and progress date five days on: the assertion on row 2 expects this
        // one to show as Progressing.
        App.db().Insert_WithDrawnRequest("35000", "01/01/2026 10:00:00", inDays(0), inDays(5), "Paytm", "Pending");
        // Status date five days back and progress date today: row 1 expects the error text for
        // this one.
        App.db().Insert_WithDrawnRequest("36000", "02/01/2026 10:00:00", inDays(-5), inDays(0), "Paytm", "Pending");
        WithdrawTest.storeDetails();
        // Sent last, this 37000 request is the newest, so it takes row 0 and stays Pending.
        WithdrawTest.request(WithdrawTest.openWithdraw("40000"), R.id.radioPayPal, "37000");
        // The stored date carries the time of sending, so it is read back rather than written out
        // for comparison with the row's name text.
        String sent = App.db().getAllData_WithDrawnRequest().get(0).getDate();

        Activity requests = openRequests();
        assertEquals(View.GONE, requests.findViewById(R.id.txtNoRequest).getVisibility());
        assertEquals(3, ((RecyclerView) requests.findViewById(R.id.rvUserList)).getAdapter().getItemCount());
        // The row number is the adapter position plus one, so row 2 shows "3".
        assertEquals("1", text(row(requests, 0), R.id.ivnumber));
        assertEquals(sent, text(row(requests, 0), R.id.tvName));
        assertEquals("37000 (Pending)", text(row(requests, 0), R.id.tvDescription));
        assertEquals("36000 (Error - Wait more please...)", text(row(requests, 1), R.id.tvDescription));
        assertEquals("3", text(row(requests, 2), R.id.ivnumber));
        assertEquals("35000 (Progressing)", text(row(requests, 2), R.id.tvDescription));
    }

    @Test
    public void withNoRequestTheEmptyTextShows() {
        assertEquals(View.VISIBLE, openRequests().findViewById(R.id.txtNoRequest).getVisibility());
    }

    @Test
    public void tappingARowShowsTheUserAndTheRequest() {
        App.db().Insert_WithDrawnRequest("35000", "01/01/2026 10:00:00", inDays(4), inDays(9), "Google Pay", "Pending");
        Activity requests = openRequests();
        row(requests, 0).findViewById(R.id.cardView).performClick();
        // With no user details stored, the tap opens no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        WithdrawTest.storeDetails();
        requests = openRequests();
        row(requests, 0).findViewById(R.id.cardView).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        // The message joins the stored user details with this request's points and gateway, one
        // line each.
        assertEquals("Name: Asha\nPaytm Mobile: 9876543210\nEmail: asha@example.com\nWithdraw Points: 35000\nPayment Gateway: Google Pay",
                ((TextView) info.findViewById(android.R.id.message)).getText().toString());
    }
}
