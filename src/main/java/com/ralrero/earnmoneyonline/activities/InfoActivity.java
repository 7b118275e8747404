/*
 * Base for information screens that differ only in two string resources. Each subclass passes a
 * title id and a text id up through the constructor. onCreate puts them into the two text views of
 * the shared info layout and makes the back image return to the previous screen.
 */
package com.ralrero.earnmoneyonline.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrero.earnmoneyonline.R;

/**
 * Shows a title and a plain text from string resources: the drawer's information screens.
 */
public abstract class InfoActivity extends AppCompatActivity {

    /**
     * These ids are fixed at construction. The system creates activities through their public
     * no-argument constructor, so each subclass has to supply them there.
     */
    private final int titleRes;
    private final int textRes;

    protected InfoActivity(int titleRes, int textRes) {
        this.titleRes = titleRes;
        this.textRes = textRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_info);

        ((TextView) findViewById(R.id.tvTitle)).setText(titleRes);
        ((TextView) findViewById(R.id.tvText)).setText(textRes);
        // The back image does the same as the system back button.
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
