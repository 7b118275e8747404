/*
 * An information screen that passes the how-to-use title and text resources to InfoActivity.
 */
package com.ralrero.earnmoneyonline.activities;

import com.ralrero.earnmoneyonline.R;

public class HowtouseActivity extends InfoActivity {

    public HowtouseActivity() {
        super(R.string.howtouse_title, R.string.howtouse_text);
    }
}
