/*
 * An information screen that passes the terms title and text resources to InfoActivity.
 */
package com.ralrero.earnmoneyonline.activities;

import com.ralrero.earnmoneyonline.R;

public class TermConditionActivity extends InfoActivity {

    public TermConditionActivity() {
        super(R.string.terms_title, R.string.terms_text);
    }
}
