package com.calratec.foodapp;

import com.google.android.gms.ads.InterstitialAd;

//keeps track of which option is clicked in main screen.
//promo screen shows the matching webpage accordingly.
public class CurrentState {
    public static short state = 1;//1 for zomato.

    /**
     * Null until MainActivity.onCreate runs; promo calls show() on it.
     */
    public static InterstitialAd mInterstitialAd;// loaded in main screen, shown in promo screen.
}
