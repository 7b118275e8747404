package com.ralrero.earnmoneyonline.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.ralrero.earnmoneyonline.R;
import com.ralrero.earnmoneyonline.databases.DataBaseHandler;
import com.ralrero.earnmoneyonline.model.SpinPointModel;
import com.ralrero.earnmoneyonline.model.UserDetailModel;
import com.ralrero.earnmoneyonline.model.WithdrawnModel;
import com.ralrero.earnmoneyonline.utils.ConnectionChecker;
import com.ralrero.earnmoneyonline.utils.StaticAccess;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Lets the user turn earned coins into a withdrawal request, checks the amount against minimums
 * that depend on the previous request, then stores the request and deducts the coins.
 */
public class WithdrawnActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    List<WithdrawnModel> withdrawnModelList;
    List<SpinPointModel> pointModelList;
    List<UserDetailModel> detailModelList;
    DataBaseHandler handler;
    int totalmypoint = 0;
    String gateway;
    TextView tvTotalPoint, tvTotalEarn;
    EditText etPoints;
    Button btnWithdraw;
    AdView adView;
    InterstitialAd interstitialAd;
    RadioButton radioPaytm,radioPayPal, radioGooglepay;
    RadioGroup gatewayRadioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_withdraw);
        setupData();
        loadBannerAds();
        loadFullAds();
    }

    private void setupData() {
        context = this;
        initViews();

        handler = new DataBaseHandler(context);
        pointModelList = handler.getAllSpinPoint();
        detailModelList = handler.getAllData_UserDetail();
        withdrawnModelList = handler.getAllData_WithDrawnRequest();
        // Takes the balance from the first spin-point row only; an empty list or a non-numeric
        // value throws here and stops onCreate.
        totalmypoint = Integer.parseInt(pointModelList.get(0).getEarnpoint());
        tvTotalPoint.setText(String.valueOf(totalmypoint));
    }

    private void initViews() {
        tvTotalPoint = findViewById(R.id.tvTotalPoint);
        btnWithdraw = findViewById(R.id.btnWithdraw);
        tvTotalEarn = findViewById(R.id.tvTotalEarn);

        etPoints = findViewById(R.id.etPoints);

        gatewayRadioGroup = findViewById(R.id.gatewayRadioGroup);


        radioPaytm = findViewById(R.id.radioPaytm);
        radioPayPal = findViewById(R.id.radioPayPal);
        radioGooglepay = findViewById(R.id.radioGooglepay);

        adView = findViewById(R.id.adView);
        btnWithdraw.setOnClickListener(this);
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

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnWithdraw:
                // NO_ID means no button in the group is checked. The final else covers a checked id
                // that is none of the three known buttons.
                if (gatewayRadioGroup.getCheckedRadioButtonId() == View.NO_ID)
                {
                    StaticAccess.showToast(context, "Select Payment Gateway");
                }
                else if(radioPaytm.isChecked())
                {
                    gateway = "Paytm";
                    makeWithdraw();
                }else if(radioPayPal.isChecked())
                {
                    gateway = "Paypal";
                    makeWithdraw();
                }
                else if(radioGooglepay.isChecked())
                {
                    gateway = "Google Pay";
                    makeWithdraw();
                }
                else
                {
                    StaticAccess.showToast(context, "Select Payment Gateway");
                }
                break;
        }
    }

    private void makeWithdraw() {
        if (ConnectionChecker.isOnline(context)) {
            if (TextUtils.isEmpty(etPoints.getText().toString())) {
                StaticAccess.showToast(context, "Please enter coin !!");
            } else {
                // Typed text that is not a whole number, or is too large for an int, is no coin
                // amount either.
                int point;
                try {
                    point = Integer.parseInt(etPoints.getText().toString());
                } catch (NumberFormatException e) {
                    StaticAccess.showToast(context, "Please enter coin !!");
                    return;
                }
                int myPoint = totalmypoint;
                // Only checks the balance upper bound. A zero or negative entry passes this check
                // and is handled by the minimums below.
                if (point > myPoint) {
                    StaticAccess.showToast(context, "Not enough coin !! Please Earn it !");
                } else {
                    // once the last withdrawal reached 50000, the lower 20000 minimum applies
                    if (withdrawnModelList.size() > 0) {
                        // The handler returns the newest request first.
                        int lastPoint = Integer.parseInt(withdrawnModelList.get(0).getWithdrawn_point());
                        if (lastPoint >= 50000) {
                            // Example: a previous request of 50000 and an entry of 25000 passes,
                            // while 15000 is rejected.
                            if (point >= 20000) {
                                UpdateData(point, myPoint);
                            } else {
                                StaticAccess.showToast(context, "Minimum 20000 coin to withdraw");
                            }
                        } else {
                            // A previous request below 50000 is treated the same as having none,
                            // so the 35000 minimum applies again.
                            firstTimeCall(point, myPoint);
                        }
                    } else {
                        firstTimeCall(point, myPoint);
                    }
                }
            }
        } else {
            StaticAccess.showToast(context, "No internet connection available");
        }
    }

    /**
     * Minimum of 35000 coins when there is no earlier request or the last one was under 50000.
     * Example: 34999 is rejected and 35000 is accepted.
     */
    private void firstTimeCall(int point, int myPoint) {
        if (point >= 35000) {
            UpdateData(point, myPoint);
        } else {
            StaticAccess.showToast(context, "First Milestone not Completed ! Complete fist...");
        }
    }

    private void UpdateData(int point, int myPoint) {
        // Requires at least one saved user-detail row before any request is recorded.
        if (detailModelList.size() < 1)
        {
            StaticAccess.showToast(context, "First Update your user details!");
        }
        else
        {

            // Both strings hold today's date. Formatting and then parsing them drops the time of
            // day, so each calendar starts at midnight.
            String getStartDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
            String presentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            //converting string to calender
            try {
                c1.setTime(sdf.parse(presentDate));
                c2.setTime(sdf.parse(getStartDate));
            } catch (ParseException ex) {
                ex.printStackTrace();
            }

            // The status date is today + 4 days and the progress date is today + 9 days. Example:
            // 01/03/2024 gives 05/03/2024 and 10/03/2024. These are the dates the request list
            // compares against.
            c1.add(Calendar.DATE, 4);
            c2.add(Calendar.DATE, 9);

            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
            String statusDate = sdf1.format(new Date(c1.getTimeInMillis()));
            String progressDate = sdf1.format(new Date(c2.getTimeInMillis()));

            // The request is written before the balance is reduced. If the second write fails, the
            // request still exists.
            handler.Insert_WithDrawnRequest(String.valueOf(point), StaticAccess.getDateTimeNow(),
                    statusDate, progressDate, gateway, "Pending");
            // The new balance is myPoint - point, which is never negative because point > myPoint
            // was rejected earlier. Row "1" and the remaining-spin value from the first row are
            // written back unchanged.
            handler.UpdateSpinPoint("1", String.valueOf(myPoint - point), pointModelList.get(0).getRemainspin());

            UpdateDataItem();
            StaticAccess.showToast(context, "Withdrawn Request Succesfully Sent !");
        }
    }

    /**
     * Reads the balance and the requests back from the database so the screen and later checks
     * use the stored values.
     */
    private void UpdateDataItem() {
        etPoints.setText("");
        withdrawnModelList = handler.getAllData_WithDrawnRequest();
        pointModelList = handler.getAllSpinPoint();
        totalmypoint = Integer.parseInt(pointModelList.get(0).getEarnpoint());
        tvTotalPoint.setText(String.valueOf(totalmypoint));
    }

    void loadBannerAds() {
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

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
        showFullAds();
    }
}
