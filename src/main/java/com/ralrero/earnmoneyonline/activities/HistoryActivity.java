/*
 * Builds the history list once, when the screen is created. Each day row from the database handler
 * becomes one formatted string, and the strings are shown in a plain one-line list. The back image
 * only returns to the previous screen.
 */
package com.ralrero.earnmoneyonline.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrero.earnmoneyonline.R;
import com.ralrero.earnmoneyonline.databases.DataBaseHandler;
import com.ralrero.earnmoneyonline.model.TodayPointModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the days stored in Today_Point, newest first, with the spins left of each day's total.
 */
public class HistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds the content, so these
        // three calls keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_history);

        List<String> rows = new ArrayList<>();
        // The list keeps whatever order getAllTodayPoint returns, because no sorting happens here.
        // Days stored while the screen is open appear only when it is created again.
        for (TodayPointModel day : new DataBaseHandler(this).getAllTodayPoint()) {
            // history_row takes date, remaining spins and total spins in that order. For example,
            // date 11/12/2026 with 42 left of 60 gives "11/12/2026: 42 of 60 spins left".
            rows.add(getString(R.string.history_row, day.getDate(), day.getRemainpoint(), day.getTotalpoint()));
        }
        ListView lvHistory = findViewById(R.id.lvHistory);
        // simple_list_item_1 shows each string as a single text line.
        lvHistory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
