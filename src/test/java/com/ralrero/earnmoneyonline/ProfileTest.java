/*
 * Tests the profile screen reached through the NavFavorite drawer item. A first save inserts a
 * row, reopening the screen shows the stored values, and a second save updates that same single
 * row. Stored details then let a Paytm withdrawal through. A field holding only a space is
 * refused, and nothing is stored.
 */
package com.ralrero.earnmoneyonline;

import static com.ralrero.earnmoneyonline.App.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.ralrero.earnmoneyonline.activities.DashboardActivity;
import com.ralrero.earnmoneyonline.activities.ProfileActivity;
import com.ralrero.earnmoneyonline.activities.WithdrawnActivity;
import com.ralrero.earnmoneyonline.model.UserDetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Sets all three fields, replacing whatever onCreate loaded into them, and then taps save.
     */
    static void save(Activity profile, String name, String mobile, String email) {
        ((EditText) profile.findViewById(R.id.etName)).setText(name);
        ((EditText) profile.findViewById(R.id.etMobile)).setText(mobile);
        ((EditText) profile.findViewById(R.id.etEmail)).setText(email);
        profile.findViewById(R.id.btnSave).performClick();
    }

    @Test
    public void savedDetailsAreShownEditedAndLetAWithdrawalThrough() {
        DashboardActivity dashboard = App.start();
        save(App.openFromDrawer(dashboard, R.id.NavFavorite, ProfileActivity.class), "Asha", "9876543210", "asha@example.com");
        assertEquals("User details saved", App.toast());

        // A new activity, so its fields show what onCreate read from the database, not leftover
        // text.
        Activity profile = App.openFromDrawer(dashboard, R.id.NavFavorite, ProfileActivity.class);
        assertEquals("Asha", text(profile, R.id.etName));
        assertEquals("9876543210", text(profile, R.id.etMobile));
        assertEquals("asha@example.com", text(profile, R.id.etEmail));
        save(profile, "Asha Rao", "9123456780", "rao@example.com");
        assertEquals("User details updated", App.toast());

        List<UserDetailModel> rows = App.db().getAllData_UserDetail();
        // One row proves the second save updated the row instead of inserting another.
        assertEquals(1, rows.size());
        assertEquals("Asha Rao", rows.get(0).getUsername());
        assertEquals("9123456780", rows.get(0).getMobileno());
        assertEquals("rao@example.com", rows.get(0).getEmailid());

        // Row id 1 is set to 40000 coins and 10 spins before a Paytm request of 35000.
        App.db().UpdateSpinPoint("1", "40000", "10");
        WithdrawTest.request(App.openFromDrawer(dashboard, R.id.NavAutoWallpaperSetting, WithdrawnActivity.class), R.id.radioPaytm, "35000");
        assertEquals("Withdrawn Request Succesfully Sent !", App.toast());
        // Exactly one withdrawal request is stored.
        assertEquals(1, App.db().get_WithDrawnRequest());
    }

    @Test
    public void anEmptyFieldIsRefused() {
        DashboardActivity dashboard = App.start();
        // The email is a single space, which is empty after trimming.
        save(App.openFromDrawer(dashboard, R.id.NavFavorite, ProfileActivity.class), "Asha", "9876543210", " ");
        assertEquals("Please fill in every field !!", App.toast());
        assertEquals(0, App.db().getAllData_UserDetail().size());
    }
}
