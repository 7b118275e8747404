/*
 * An information screen that passes the instructions title and text resources to InfoActivity.
 */
package com.ralrero.earnmoneyonline.activities;

import com.ralrero.earnmoneyonline.R;

public class InstructionActivity extends InfoActivity {

    public InstructionActivity() {
        super(R.string.instructions_title, R.string.instructions_text);
    }
}
