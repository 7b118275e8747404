/*
 * Runs the spin-wheel dashboard. It reads the spin/point row and today's limit row through
 * DataBaseHandler, shows the remaining spins, the total points and a derived money figure, and
 * lets the user spin while spins remain. Each wheel stop opens WinWinDialog, which after a delay
 * calls updateMyCoin to save points and lower the daily counter. Running out of spins opens
 * AddSpinDialog, where a rewarded video adds 12 spins. The fields spinRemainMain and
 * totalPointMain mirror the database row and are refreshed by UpdateSpin after each write.
 * Interstitial and rewarded ads are preloaded at creation, and showFullAds alternates between the
 * two kinds.
 */
package com.ralrero.earnmoneyonline.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ralrero.earnmoneyonline.R;
import com.ralrero.earnmoneyonline.databases.DataBaseHandler;
import com.ralrero.earnmoneyonline.model.SpinPointModel;
import com.ralrero.earnmoneyonline.model.TodayPointModel;
import com.ralrero.earnmoneyonline.utils.ConnectionChecker;
import com.ralrero.earnmoneyonline.utils.SharedPreferenceValue;
import com.ralrero.earnmoneyonline.utils.StaticAccess;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class DashboardActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bound in initViews; onResume binds the first three again before refreshing them.
     */
    TextView tvSpinRemain,tvTotalPoint,tvSpinPrice,tvTodayPoints;
    ImageView imgMenus,imgClose;
    Toolbar toolbar;
    Context mContext;
    Activity activity;
    /**
     * Only index 0 of each list from getAllSpinPoint is ever read, so the spin table must hold at
     * least one row or get(0) throws.
     */
    List<SpinPointModel> pointModelList;
    List<SpinPointModel> fetchpointModelList;

    /**
     * The first list holds every daily row; the second holds only rows whose date equals newDate.
     */
    List<TodayPointModel> todayPointModelList;
    List<TodayPointModel> todayRemainModelList;


    DataBaseHandler handler;

    SpinningWheelView wheelView;
    RelativeLayout rotate;
    AdView adView;

    /**
     * In-memory spin count, decremented on each wheel stop and written to the database only when
     * updateMyCoin or a video reward runs.
     */
    int spinRemainMain;
    String totalPointMain;
    /**
     * Today's date as a "dd/MM/yyyy" string. It is reformatted before every lookup and is the key
     * for the daily rows.
     */
    String newDate;
    /**
     * Total points times 0.025. For example, 130 points gives 3.25, shown as "3.25".
     */
    double totalearning;

    /**
     * Counts dialog closes; on each fifth close showFullAds runs and the counter resets to 0, so
     * closes 1 to 4 show no ad.
     */
    int adsCounter = 0;
    /**
     * Toggled by each showFullAds call. When false, an interstitial is shown and the flag becomes
     * true; when true, the rewarded path runs and the flag becomes false.
     */
    boolean isVideoAds = false;

    RelativeLayout navProfile,navHistory,navWithdraw,navWithdrawRequest,navShare;

    RelativeLayout lyInstrucation,lyTearmCondition,lyHelpLine,lyPolicy;

    /**
     * Replaced with a new instance by loadFullAds and by the retry branch in showFullAds.
     */
    InterstitialAd interstitialAd;
    RewardedAd rewardedAd;

    /**
     * Holds only the latest dialog; HideProgressbar dismisses whichever instance this field points
     * to.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dashboard);

        // setupData binds adView through initViews, so it must run before loadBannerAds
        // dereferences it.
        setupData();
        loadBannerAds();
        loadFullAds();
        loadVideoAds();

    }


    //AdMob Banner Ad
    void loadBannerAds(){

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

    }

    //Google Admob Full Ads Implement
    void loadFullAds() {
        Log.e("Adsss", "11 loadFullAds: ");

        // Any exception while building or loading is swallowed, which can leave interstitialAd
        // unloaded; showFullAds then takes its retry branch.
        try {
            interstitialAd= new InterstitialAd(DashboardActivity.this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter_ad1));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.e("Adsss", "11 onAdLoaded: ");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("Adsss", "11 onAdFailedToLoad: ");
                }

                @Override
                public void onAdOpened() {
                    Log.e("Adsss", "11 onAdOpened: ");
                }

                @Override
                public void onAdClicked() {
                    Log.e("Adsss", "11 onAdClicked: ");
                }

                @Override
                public void onAdLeftApplication() {
                    Log.e("Adsss", "11 onAdLeftApplication: ");
                }

                @Override
                public void onAdClosed() {
                    Log.e("Adsss", "11 onAdClosed: ");
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        catch (Exception e){

        }

    }

    //Google Admob Full Ads Implement; alternates between interstitial and rewarded video
    void showFullAds() {

        // Dismisses the "Please wait" dialog that callers open 300 ms before this runs.
        HideProgressbar();


        if (isVideoAds){
            isVideoAds=false;
            oneLoadVideoAds();
        }
        else {
            isVideoAds=true;

            try {

                // After a loaded ad is shown, a replacement starts loading at once so the next
                // call finds one ready.
                if (interstitialAd!=null && interstitialAd.isLoaded()){
                    interstitialAd.show();
                    loadFullAds();
                    Log.e("Adsss", "22 showAds: ");
                }
                else {
                    Log.e("Adsss", "22 Again LoadAds ");
                    // The unloaded instance is discarded and a new one is requested; it shows
                    // itself from onAdLoaded whenever loading finishes.
                    interstitialAd= new InterstitialAd(DashboardActivity.this);
                    interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter_ad1));
                    // A fresh ad can only be shown once it has loaded.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            interstitialAd.show();
                        }
                    });
                    interstitialAd.loadAd(new AdRequest.Builder().build());

                }
            }
            catch (Exception e){

            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The banner is paused in onPause and resumed here to match the lifecycle.
        if (adView != null) {
            adView.resume();
        }

        tvSpinRemain = findViewById(R.id.tvSpinRemain);
        tvTotalPoint = findViewById(R.id.tvTotalPoint);
        tvSpinPrice = findViewById(R.id.tvSpinPrice);


        // Rereads the row so changes made while another screen was open appear here. parseInt
        // throws if remainspin or earnpoint is not an integer string.
        pointModelList=handler.getAllSpinPoint();
        spinRemainMain=Integer.parseInt(pointModelList.get(0).getRemainspin());
        totalPointMain=pointModelList.get(0).getEarnpoint();
        tvSpinRemain.setText(String.valueOf(spinRemainMain));
        tvTotalPoint.setText(String.valueOf(totalPointMain));
        totalearning=Integer.parseInt(pointModelList.get(0).getEarnpoint())*0.025;
        tvSpinPrice.setText(new DecimalFormat("#.##").format(totalearning));

    }
    private void setupData() {
        mContext=this;
        activity = this;
        initViews();

        // The handler is created after initViews, and every database read below needs it.
        handler=new DataBaseHandler(mContext);


        pointModelList=handler.getAllSpinPoint();
        spinRemainMain=Integer.parseInt(pointModelList.get(0).getRemainspin());
        totalPointMain=pointModelList.get(0).getEarnpoint();



        tvSpinRemain.setText(String.valueOf(spinRemainMain));
        tvTotalPoint.setText(String.valueOf(totalPointMain));





        // Every daily lookup and insert in this class uses this same pattern, so the stored dates
        // and the lookup keys stay comparable.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date d = new Date();
        newDate = sdf.format(d);

        todayPointModelList = handler.getAllTodayPoint();
        todayRemainModelList = handler.getCheckTodayPoint(newDate);

        // If no daily rows exist, or none exists for today, a fresh row with 60 is inserted and
        // shown. If today's value is nonzero, it is written back and displayed. If it is zero, it
        // is displayed and a limit toast appears.
        if (todayPointModelList.size()>0){
            if (todayRemainModelList.size() > 0) {
                if (Integer.parseInt(todayRemainModelList.get(0).getRemainpoint())!=0) {

                    todayRemainModelList=handler.getCheckTodayPoint(newDate);

                    // Writes back the same date and value just read, so the stored count is
                    // unchanged; the following lines then reread it for display.
                    UpdateRemainSpin(todayRemainModelList.get(0).getDate(),todayRemainModelList.get(0).getRemainpoint());

                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    Date d1 = new Date();
                    newDate = sdf1.format(d1);

                    todayRemainModelList=handler.getCheckTodayPoint(newDate);
                    tvTodayPoints.setText(todayRemainModelList.get(0).getRemainpoint());
                }
                else {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    Date d1 = new Date();
                    newDate = sdf1.format(d1);

                    todayRemainModelList=handler.getCheckTodayPoint(newDate);
                    tvTodayPoints.setText(todayRemainModelList.get(0).getRemainpoint());
                    StaticAccess.showToast(mContext,"Today limit Over, Sorry try again in tomorrow !");
                }

            }
            else {
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                Date d1 = new Date();
                newDate = sdf1.format(d1);
                // A new date with no row starts the day with a counter of 60.
                handler.InsertTodayPoint(newDate,"60","60");
                tvTodayPoints.setText("60");
            }
        }
        else {
            // not enter in database.


            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
            Date d1 = new Date();
            newDate = sdf1.format(d1);
            handler.InsertTodayPoint(newDate,"60","60");
            tvTodayPoints.setText("60");
        }

        totalearning=Integer.parseInt(pointModelList.get(0).getEarnpoint())*0.025;
        tvSpinPrice.setText(new DecimalFormat("#.##").format(totalearning));

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        imgMenus = toolbar.findViewById(R.id.imgMenus);
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The built-in indicator is disabled below, so the drawer opens only through the custom
        // imgMenus button.
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.navigation_drawer_close);

        drawer.setDrawerListener(toggle);
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(false);

        imgMenus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.START);
            }
        });

        // When offline, initUI never runs, so the wheel gets no items and the rotate area gets no
        // listener; taps then do nothing.
        if (ConnectionChecker.isOnline(mContext)){
            initUI();
        }
        else {
            StaticAccess.showToast(mContext,"Without Internet not spin Wheel.");
        }


    }

    /**
     * Writes the remaining daily count for the given date key.
     */
    void UpdateRemainSpin(String date, String remainpoint){
        handler.UpdateTodayPoint(date, remainpoint);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Every listener set here routes to onClick(View), which dispatches on the view id.
     */
    private void initViews() {
        tvSpinRemain = findViewById(R.id.tvSpinRemain);
        tvTotalPoint = findViewById(R.id.tvTotalPoint);
        tvSpinPrice = findViewById(R.id.tvSpinPrice);

        imgClose =findViewById(R.id.imgClose);
        tvTodayPoints =findViewById(R.id.tvTodayPoints);
        wheelView = findViewById(R.id.wheel);
        rotate = findViewById(R.id.rotate);

        adView = findViewById(R.id.adView);

        navProfile = findViewById(R.id.NavFavorite);
        navHistory = findViewById(R.id.NavAutoWallpaper);
        navWithdraw = findViewById(R.id.NavAutoWallpaperSetting);
        navWithdrawRequest = findViewById(R.id.lymoreapps1);
        navShare = findViewById(R.id.lymoreapps2);

        lyInstrucation=findViewById(R.id.lyInstrucation);
        lyTearmCondition=findViewById(R.id.lyTearmCondition);
        lyHelpLine=findViewById(R.id.lyHelpLine);
        lyPolicy=findViewById(R.id.lyPolicy);


        lyInstrucation.setOnClickListener(this);
        lyTearmCondition.setOnClickListener(this);
        lyHelpLine.setOnClickListener(this);
        lyPolicy.setOnClickListener(this);

        imgClose.setOnClickListener(this);
        navProfile.setOnClickListener(this);
        navHistory.setOnClickListener(this);
        navWithdraw.setOnClickListener(this);
        navWithdrawRequest.setOnClickListener(this);
        navShare.setOnClickListener(this);
    }

    private void initUI() {

        wheelView.setItems(R.array.dummy2);
        // Disabling the wheel blocks spinning by touch, so rotation only starts from the rotate
        // area's click handler.
        wheelView.setEnabled(false);

        wheelView.setOnRotationListener(new SpinningWheelView.OnRotationListener<String>() {
            @Override
            public void onRotation() {

            }

            @Override
            public void onStopRotation(String item) {

                // This decrement stays in memory until updateMyCoin stores it, which WinWinDialog
                // triggers 850 ms after any dismissal.
                spinRemainMain--;


                int TodayFigure = SharedPreferenceValue.getTodayPointLimit(activity);


                // The wheel item is parsed as an int, so every entry in the items array must be a
                // numeric string.
                int TodayTotal = TodayFigure + Integer.parseInt(item);

                // Both branches open the same dialog with the full item value; only the stored
                // running total differs. For example, a stored 240 plus a "20" item gives 260,
                // which is saved as 250.
                if (TodayTotal<=250){
                    WinWinDialog(spinRemainMain,totalPointMain,item);
                }
                else {
                    // cap the stored daily total at 250
                    TodayTotal = 250;

                    WinWinDialog(spinRemainMain,totalPointMain,item);
                }

                SharedPreferenceValue.setTodayPointLimit(activity,TodayTotal);

            }
        });

        rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each spin passes randomized second and third arguments from generateRandom, so
                // stop positions vary between spins.
                if (spinRemainMain > 0) {

                    wheelView.rotate(200, generateRandom(500, 3000), generateRandom(10, 30));


                } else {

                    // With no spins left, today's row decides the next step. A nonzero count or a
                    // missing row for today opens AddSpinDialog, and a zero count shows the limit
                    // toast. If the table is empty, only the first toast appears.
                    StaticAccess.showToast(mContext, "No Spin Remain. !!");

                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date d = new Date();
                    newDate = sdf.format(d);

                    todayPointModelList = handler.getAllTodayPoint();
                    todayRemainModelList = handler.getCheckTodayPoint(newDate);

                    if (todayPointModelList.size()>0){

                        if (todayRemainModelList.size() > 0) {
                            if (Integer.parseInt(todayRemainModelList.get(0).getRemainpoint())!=0) {

                                AddSpinDialog();
                            }
                            else {
                                StaticAccess.showToast(mContext,"Today limit Over, Sorry try again in tomorrow !");
                            }
                        }
                        else {
                            // No row for today yet: a new day, whose spins are all left.
                            AddSpinDialog();
                        }
                    }
                }
            }
        });

    }

    //Earn Free Spin Dialog
    private void AddSpinDialog() {

        // Offers a rewarded video for more spins. "Watch now" hands off to CheckLoadVideoAds,
        // which grants 12 spins on reward or on load or show failure.
        final Dialog dialog = new Dialog(activity, R.style.Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_earnspin);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideTheme;
        dialog.show();

        dialog.findViewById(R.id.lyWatchNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckLoadVideoAds();
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {//Add spin close ic dialog
            @Override
            public void onClick(View v) {

                // Closing resets the in-memory spin count to 0 without writing it, then counts
                // toward the every-fifth-close interstitial.
                spinRemainMain = 0;

                adsCounter++;

                if (adsCounter%5==0){
                    adsCounter=0;
                    ShowProgressbar();
                    // The 300 ms delay lets the progress dialog appear before showFullAds
                    // dismisses it.
                    new Handler().postDelayed(new Runnable() {						//Display Ads Loding and Ads Show
                        public void run() {
                            showFullAds();
                        }
                    }, 300);
                }

                dialog.dismiss();

            }
        });

        //for Call Custom Back Button
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            // Returns true for every key, so no key event reaches the dialog's default handling;
            // only BACK runs the close logic.
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    spinRemainMain = 0;

                    adsCounter++;

                    if (adsCounter%5==0){
                        adsCounter=0;
                        ShowProgressbar();
                        new Handler().postDelayed(new Runnable() {						//Display Ads Loding and Ads Show
                            public void run() {
                                showFullAds();
                            }
                        }, 300);
                    }


                    dialog.dismiss();

                }
                return true;
            }
        });

    }

    //Coin Double with Free Ads Dialog
    private void WinWinDialog(final int spinRemain, final String totalPoint, final String item) {

        // Shows the won item and offers to double it.
        final Dialog dialog = new Dialog(activity, R.style.Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_doublepoint);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideTheme;

        dialog.show();

        TextView txtEarncoin = dialog.findViewById(R.id.txtEarncoin);

        txtEarncoin.setText(item);

        dialog.findViewById(R.id.lyWatchNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For example, an item of "15" gives 30.
                int valueCoin = Integer.parseInt(item)+Integer.parseInt(item);

                ShowProgressbar();

                // The ad runs at 300 ms and the credit at 850 ms. The doubled value is credited
                // after that delay, whatever happens with the ad.
                new Handler().postDelayed(new Runnable() {						//Display Ads Loding and Ads Show
                    public void run() {
                        showFullAds();
                    }

                }, 300);

                new Handler().postDelayed(new Runnable() {						//Update Db Method Call
                    public void run() {
                        updateMyCoin(spinRemain,totalPoint, String.valueOf(valueCoin));
                    }

                }, 850);


                dialog.dismiss();
            }
        });

        // Closing credits the item at face value 850 ms later and counts toward the
        // every-fifth-close ad.
        dialog.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                adsCounter++;

                if (adsCounter%5==0){
                    adsCounter=0;
                    ShowProgressbar();
                    new Handler().postDelayed(new Runnable() {						//Display Ads Loding and Ads Show
                        public void run() {
                            showFullAds();
                        }
                    }, 300);
                }

                new Handler().postDelayed(new Runnable() {						//Update Db Method Call
                    public void run() {
                        updateMyCoin(spinRemain,totalPoint, item);
                    }

                }, 850);

                dialog.dismiss();
            }
        });

        //for Call Custom Back Button
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override

            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Back is handled like the close button, and the method returns true for every
                // key.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    adsCounter++;

                    if (adsCounter%5==0){
                        adsCounter=0;
                        ShowProgressbar();
                        new Handler().postDelayed(new Runnable() {						//Display Ads Loding and Ads Show
                            public void run() {
                                showFullAds();
                            }
                        }, 300);
                    }

                    new Handler().postDelayed(new Runnable() {						//Update Db Method Call
                        public void run() {
                            updateMyCoin(spinRemain,totalPoint, item);
                        }
                    }, 850);


                    dialog.dismiss();
                }
                return true;
            }
        });
    }

    /**
     * Adds item to the captured totalPoint; for example, "100" plus "30" stores "130". It writes
     * row "1" with the new spin count, then UpdateSpin reloads the fields and views and
     * UpdateDailySpin lowers today's counter.
     */
    void updateMyCoin(int spinRemain, String totalPoint, String item){
        String TotalCoin=String.valueOf(Integer.parseInt(totalPoint)+Integer.parseInt(item));

        handler.UpdateSpinPoint("1",TotalCoin, String.valueOf(spinRemain));

        totalPointMain = TotalCoin;
        totalearning=Integer.parseInt(TotalCoin)*0.025;
        tvSpinPrice.setText(new DecimalFormat("#.##").format(totalearning));

        UpdateSpin();
        UpdateDailySpin();
    }

    /**
     * Lowers today's stored counter by one per credited spin, for example from 60 to 59, and shows
     * the new value. If the count is zero, it only shows the limit toast.
     */
    private void UpdateDailySpin() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date d = new Date();
        newDate = sdf.format(d);

        todayPointModelList = handler.getAllTodayPoint();
        todayRemainModelList = handler.getCheckTodayPoint(newDate);

        if (todayPointModelList.size()>0){

            if (todayRemainModelList.size() > 0) {
                if (Integer.parseInt(todayRemainModelList.get(0).getRemainpoint())!=0) {

                    todayRemainModelList=handler.getCheckTodayPoint(newDate);


                    int todayTotalPoint=Integer.parseInt(todayRemainModelList.get(0).getRemainpoint())-1;


                    if (Integer.parseInt(todayRemainModelList.get(0).getRemainpoint())!=0) {

                        UpdateRemainSpin(todayRemainModelList.get(0).getDate(), String.valueOf(todayTotalPoint));

                        todayRemainModelList=handler.getCheckTodayPoint(newDate);

                        tvTodayPoints.setText(todayRemainModelList.get(0).getRemainpoint());
                    }
                    else {
                        StaticAccess.showToast(mContext,"Today limit Over, Sorry try again in tomorrow !");
                    }

                }
                else {
                    StaticAccess.showToast(mContext,"Today limit Over, Sorry try again in tomorrow !");
                }
            }
            else {
                // With no row for today, a fresh 60 is inserted without decrementing, and
                // tvTodayPoints is not updated on this path.
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                Date d1 = new Date();
                newDate = sdf1.format(d1);
                handler.InsertTodayPoint(newDate,"60","60");
            }
        }
        else {
            // not enter in database.

            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
            Date d1 = new Date();
            newDate = sdf1.format(d1);
            handler.InsertTodayPoint(newDate,"60","60");
        }
    }

    /**
     * Both ends are inclusive. For (10, 30), nextInt(21) yields 0 to 20, and adding 10 gives 10 to
     * 30. If max is less than min, the bound is not positive and nextInt throws
     * IllegalArgumentException.
     */
    private int generateRandom(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * Resyncs spinRemainMain, totalPointMain and the three labels from the database after any
     * write to the spin row.
     */
    public void UpdateSpin(){

        fetchpointModelList = handler.getAllSpinPoint();
        spinRemainMain=Integer.parseInt(fetchpointModelList.get(0).getRemainspin());
        totalPointMain = fetchpointModelList.get(0).getEarnpoint();

        tvSpinRemain.setText(fetchpointModelList.get(0).getRemainspin());
        tvTotalPoint.setText(fetchpointModelList.get(0).getEarnpoint());

        totalearning=Integer.parseInt(fetchpointModelList.get(0).getEarnpoint())*0.025;
        tvSpinPrice.setText(new DecimalFormat("#.##").format(totalearning));

    }

    /**
     * Each navigation entry starts its screen and then closes the drawer; the share entry runs
     * ShareApp instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.lyInstrucation:
                startActivity(new Intent(mContext, InstructionActivity.class));
                CloseDrawer();
                break;

            case R.id.lyTearmCondition:
                startActivity(new Intent(mContext, TermConditionActivity.class));
                CloseDrawer();
                break;

            case R.id.lyHelpLine:
                startActivity(new Intent(mContext, HowtouseActivity.class));
                CloseDrawer();
                break;

            case R.id.lyPolicy:
                startActivity(new Intent(mContext, PolicyActivity.class));
                CloseDrawer();
                break;


            case R.id.NavFavorite:
                startActivity(new Intent(mContext, ProfileActivity.class));
                CloseDrawer();
                break;

            case R.id.NavAutoWallpaper:
                startActivity(new Intent(mContext, HistoryActivity.class));
                CloseDrawer();
                break;

            case R.id.NavAutoWallpaperSetting:
                startActivity(new Intent(mContext, WithdrawnActivity.class));
                CloseDrawer();
                break;

            case R.id.imgClose:
                CloseDrawer();
                break;

            case R.id.lymoreapps1:
                startActivity(new Intent(mContext, WithdrawRequestActivity.class));
                CloseDrawer();
                break;

            case R.id.lymoreapps2:
                ShareApp(mContext);
                CloseDrawer();
                break;
        }
    }

    /**
     * Closes the drawer only when it is open on the start side.
     */
    private void CloseDrawer() {
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        }
    }

    /**
     * Each call creates a new dialog and overwrites the field, so only the newest one can be
     * dismissed by HideProgressbar.
     */
    void ShowProgressbar(){
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Please wait....");
        progressDialog.show();
    }

    /**
     * If ShowProgressbar never ran, the field is null; the resulting NullPointerException is
     * caught and printed.
     */
    void HideProgressbar(){
        try {
            progressDialog.dismiss();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Static so it can be called with any Context. When offline it shows a toast instead of the
     * chooser.
     */
    public static void ShareApp(Context context) {
        if(ConnectionChecker.isOnline(context)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.sharess));
            context.startActivity(Intent.createChooser(intent, "Share msg via.."));
        } else {
            StaticAccess.showToast(context, context.getResources().getString(R.string.check_internet));
        }
    }

    //Google Admob Video Ads Implement
    void loadVideoAds(){

        // Preloads the rewarded ad at creation so CheckLoadVideoAds can show it without waiting; a
        // successful load only logs.
        rewardedAd = new RewardedAd(this,
                getResources().getString(R.string.admob_vds_ad));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                Log.e("Adsss", "33 onRewardedAdLoaded: ");

            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Ad failed to load.
                Log.e("Adsss", "33 onRewardedAdFailedToLoad: ");
                HideProgressbar();
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

    }

    /**
     * Runs when the user asked for a video but none was loaded. A successful load shows it at
     * once. A load failure still grants 12 spins and lowers the daily counter, for example taking
     * spins from 0 to 12.
     */
    void againloadVideoAds(){

        rewardedAd = new RewardedAd(this,
                getResources().getString(R.string.admob_vds_ad));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                Log.e("Adsss", "33 onRewardedAdLoaded: ");
                showVideoAds();
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Ad failed to load.
                Log.e("Adsss", "3344 onRewardedAdFailedToLoad: ");
                HideProgressbar();

                spinRemainMain += 12;
                // totalPointMain goes through a parse-and-format round trip, so only the spin
                // count changes in the stored row.
                handler.UpdateSpinPoint("1",String.valueOf(Integer.parseInt(totalPointMain)), String.valueOf(spinRemainMain));
                UpdateSpin();
                UpdateDailySpin();

            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);



    }

    /**
     * Grants 12 spins when a reward is earned and also when the ad fails to show. Only the failure
     * path also calls UpdateDailySpin, and closing without a reward grants nothing.
     */
    void showVideoAds() {
        RewardedAdCallback adCallback = new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {
                HideProgressbar();
                Log.e("Adsss", "44 onRewardedAdOpened: ");
                // Ad opened.
            }

            @Override
            public void onRewardedAdClosed() {
                HideProgressbar();
                // Ad closed.
                Log.e("Adsss", "44 onRewardedAdClosed: ");
            }

            @Override
            public void onUserEarnedReward(@NonNull RewardItem reward) {
                // User earned reward.

                Log.e("Adsss", "44 onUserEarnedReward: ");

                StaticAccess.showToast(mContext,"Earn Coin Successfully");

                HideProgressbar();
                spinRemainMain += 12;
                handler.UpdateSpinPoint("1",String.valueOf(Integer.parseInt(totalPointMain)), String.valueOf(spinRemainMain));
                UpdateSpin();

            }

            @Override
            public void onRewardedAdFailedToShow(AdError adError) {
                // Ad failed to display.
                Log.e("Adsss", "44 onRewardedAdFailedToShow: ");
                HideProgressbar();
                spinRemainMain += 12;
                handler.UpdateSpinPoint("1",String.valueOf(Integer.parseInt(totalPointMain)), String.valueOf(spinRemainMain));
                UpdateSpin();
                UpdateDailySpin();

            }
        };
        // Shows the current rewardedAd, which CheckLoadVideoAds found loaded or whose load
        // callback just fired.
        rewardedAd.show(activity, adCallback);


    }

    /**
     * Loads a rewarded ad for the showFullAds rotation and shows it through oneVideoAds as soon as
     * it loads; no spins are granted anywhere on this path.
     */
    void oneloadVideoAds() {

        rewardedAd = new RewardedAd(this,
                getResources().getString(R.string.admob_vds_ad));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                Log.e("Adsss", "33 onRewardedAdLoaded: ");
                oneVideoAds();
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Ad failed to load.
                Log.e("Adsss", "3355 onRewardedAdFailedToLoad: ");
                HideProgressbar();
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

    }

    /**
     * Every callback only hides the progress dialog and logs, and opening also shows a toast; no
     * points or spins change.
     */
    void oneVideoAds() {
        RewardedAdCallback adCallback = new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {
                // Ad opened.
                HideProgressbar();
                Log.e("Adsss", "44 onRewardedAdOpened: ");
                StaticAccess.showToast(mContext,"Show Full Video Ads to earn coin");
            }

            @Override
            public void onRewardedAdClosed() {
                HideProgressbar();
                // Ad closed.
                Log.e("Adsss", "44 onRewardedAdClosed: ");
            }

            @Override
            public void onUserEarnedReward(@NonNull RewardItem reward) {
                // User earned reward.
                Log.e("Adsss", "44 onUserEarnedReward: ");
                HideProgressbar();
            }

            @Override
            public void onRewardedAdFailedToShow(AdError adError) {
                // Ad failed to display.
                Log.e("Adsss", "44 onRewardedAdFailedToShow: ");
                HideProgressbar();
            }
        };
        rewardedAd.show(activity, adCallback);


    }


    void CheckLoadVideoAds(){
        // rewardedAd is created in onCreate by loadVideoAds, so it is non-null here. An unloaded
        // ad takes the load-then-show path behind a progress dialog.
        if (rewardedAd.isLoaded()) {
            showVideoAds();
        }
        else {
            ShowProgressbar();
            againloadVideoAds();
        }
    }

    void oneLoadVideoAds(){
        // Follows the same pattern as CheckLoadVideoAds, but leads to the reward-free oneVideoAds.
        if (rewardedAd.isLoaded()) {
            oneVideoAds();
        }
        else {
            ShowProgressbar();
            oneloadVideoAds();
        }
    }


    @Override
    protected void onDestroy() {
        // Destroys the banner before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    //for Call Custom Back Button
    boolean doubleBackToExitPressedOnce = false;
    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press. Otherwise the first press arms
        // doubleBackToExitPressedOnce for 2000 ms, and a second press within that window exits.
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            StaticAccess.showToast(mContext,"Please click BACK again to exit");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

}
