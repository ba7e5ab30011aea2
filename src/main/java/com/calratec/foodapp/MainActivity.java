/*
 * Runs the home screen: it loads a top and a bottom banner ad plus a full-screen interstitial,
 * then sends each button tap to the promo screen. Each tap handler writes a number from 1 to 12
 * into the shared static CurrentState.state and then starts promo, whose onCreate reads that
 * number to choose the webpage. The interstitial is kept in CurrentState so that promo can show
 * it.
 */
package com.calratec.foodapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
    private AdView adView1;
    private AdView adView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Ads are initialized before any of the loads below.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView1 = findViewById(R.id.adViewTop);
        // Each banner gets its own request built with default settings.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);

        adView2 = findViewById(R.id.adViewBottom);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView2.loadAd(adRequest2);

        //loads an interstitial (full screen ad), shown when the promo screen opens.
         CurrentState.mInterstitialAd = new InterstitialAd(this);
        // The ad unit id is set before loadAd, which needs it to know which ad to fetch.
        CurrentState.mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Loading runs in the background, so the ad may still be loading when promo calls show().
        CurrentState.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    //we have buttons for all the promos. respective button's code will set the "state" flag word which will be read in promo screen ==> corresponding webpage will be loaded ...

    public void zomato(View view) {
        CurrentState.state = 1;
        // The state is written before startActivity because promo reads it only in onCreate. A
        // value outside 1 to 12 matches no branch there, and no page is loaded.
        startActivity(new Intent(MainActivity.this, promo.class));
    }

    public void bb(View view) {
        CurrentState.state = 2;
        startActivity(new Intent(MainActivity.this, promo.class));
    }

    public void dom(View view) {
        CurrentState.state = 3;
        startActivity(new Intent(MainActivity.this, promo.class));
    }

    public void ph(View view) {
        CurrentState.state = 4;
        startActivity(new Intent(MainActivity.this, promo.class));
    }

    public void swiggy(View view) {
        // For example, tapping this stores 5, and promo's check for state 5 loads the swigi page.
        CurrentState.state = 5;
        startActivity(new Intent(MainActivity.this, promo.class));
    }

    public void fp(View view) {
        CurrentState.state = 6;
        startActivity(new Intent(MainActivity.this, promo.class));
    }

    public void fm(View view) {
        CurrentState.state = 7;
        startActivity(new Intent(MainActivity.this, promo.class));
    }

    public void fc(View view) {
        CurrentState.state = 8;
        startActivity(new Intent(MainActivity.this, promo.class));
    }

    public void ue(View view) {
        CurrentState.state = 9;
        startActivity(new Intent(MainActivity.this, promo.class));
    }

    public void wfromh(View view) {
        CurrentState.state = 10;
        startActivity(new Intent(MainActivity.this, promo.class));
    }

    public void cg(View view) {
        CurrentState.state = 11;
        startActivity(new Intent(MainActivity.this, promo.class));
    }
    public void buybooks(View view) {
        // 12 is the highest value that promo maps to a page.
        CurrentState.state = 12;
        startActivity(new Intent(MainActivity.this, promo.class));
    }
}
