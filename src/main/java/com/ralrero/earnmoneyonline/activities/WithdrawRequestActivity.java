package com.ralrero.earnmoneyonline.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.ralrero.earnmoneyonline.R;
import com.ralrero.earnmoneyonline.adapters.UserListAdapter;
import com.ralrero.earnmoneyonline.databases.DataBaseHandler;
import com.ralrero.earnmoneyonline.model.WithdrawnModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Lists the stored withdrawal requests and moves each request's status on the day its stored date
 * matches today's date.
 */
public class WithdrawRequestActivity extends AppCompatActivity {

    Context context;
    RecyclerView rvUserList;
    TextView txtNoRequest;
    DataBaseHandler handler;
    UserListAdapter adapter;
    List<WithdrawnModel> withdrawnRequests;
    List<WithdrawnModel> currentRequests;
    InterstitialAd interstitialAd;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_withdraw_request);
        setupData();
        loadBannerAds();
        loadFullAds();
    }

    private void setupData() {
        context = this;
        initView();
        handler = new DataBaseHandler(context);
        withdrawnRequests = handler.getAllData_WithDrawnRequest();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvUserList.setLayoutManager(layoutManager);
        rvUserList.setHasFixedSize(true);

        if (withdrawnRequests.size() >= 1) {
            for (int j = 0; j < withdrawnRequests.size(); j++) {
                // Dates are compared as "dd/MM/yyyy" strings, so both stored dates must have been
                // written in this same pattern or they never match. Only an exact day matches; a
                // stored date already in the past changes nothing.
                String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                String statusDate = withdrawnRequests.get(j).getStatue_date();
                String progressDate = withdrawnRequests.get(j).getProgress_date();
                // The status date is checked first, so when both dates equal today the request
                // becomes "Progressing" and the progress-date branch is skipped.
                if (statusDate.equalsIgnoreCase(currentDate)) {
                    handler.UpdateWithDrawnRequest(withdrawnRequests.get(j).getId(), "Progressing");
                } else if (progressDate.equalsIgnoreCase(currentDate)) {
                    handler.UpdateWithDrawnRequest(withdrawnRequests.get(j).getId(), "Error - Wait more please...");
                }
            }
        }

        // Reloaded after the updates so the list shows the statuses just written rather than the
        // earlier copy.
        currentRequests = handler.getAllData_WithDrawnRequest();

        // Shows the empty-state text only when no request rows exist at all.
        if (currentRequests.size() < 1) {
            txtNoRequest.setVisibility(View.VISIBLE);
        } else {
            txtNoRequest.setVisibility(View.GONE);
        }


        adapter = new UserListAdapter(context, currentRequests);
        rvUserList.setAdapter(adapter);
    }

    private void initView() {
        txtNoRequest = findViewById(R.id.txtNoRequest);
        rvUserList = findViewById(R.id.rvUserList);
        adView = findViewById(R.id.adView);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    void loadBannerAds() {
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    /**
     * Builds and loads the interstitial; two seconds after creation showFullAds shows it if it has
     * loaded by then.
     */
    void loadFullAds() {
        try {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter_ad2));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    showFullAds();
                }
            }, 2000);
        } catch (Exception e) {
        }
    }

    void showFullAds() {
        try {
            // When no ad is ready, a new ad replaces the old one and shows once it has loaded. Any
            // exception is swallowed, so ad failures never reach the screen.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter_ad2));
                // A fresh ad can only be shown once it has loaded.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        interstitialAd.show();
                    }
                });
                AdRequest request = new AdRequest.Builder().build();
                interstitialAd.loadAd(request);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed(), so the activity is already finishing when the ad is
        // asked to show.
        showFullAds();
    }
}
