/*
 * An information screen that passes the policy title and text resources to InfoActivity.
 */
package com.ralrero.earnmoneyonline.activities;

import com.ralrero.earnmoneyonline.R;

public class PolicyActivity extends InfoActivity {

    public PolicyActivity() {
        super(R.string.policy_title, R.string.policy_text);
    }
}
