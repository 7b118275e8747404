package com.ralrero.earnmoneyonline.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrero.earnmoneyonline.R;
import com.ralrero.earnmoneyonline.databases.DataBaseHandler;

/**
 * The launcher: shows the app's name, stores the first spin-point row on the first start, then
 * opens the dashboard.
 */
public class SplashActivity extends AppCompatActivity {

    static final String START_COINS = "0";
    /**
     * The first row starts with 0 coins and 10 spins, both stored as strings.
     */
    static final String START_SPINS = "10";
    static final int SPLASH_MILLIS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Every screen reads and updates this row as id 1.
        DataBaseHandler handler = new DataBaseHandler(this);
        // Only on an empty table, so later starts keep the stored coins and spins.
        if (handler.getSpinPointCount() == 0) {
            handler.InsertSpinPoint(START_COINS, START_SPINS);
        }

        // After 1000 ms the dashboard opens and the splash finishes, so back from the dashboard
        // does not return here.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
                finish();
            }
        }, SPLASH_MILLIS);
    }
}
