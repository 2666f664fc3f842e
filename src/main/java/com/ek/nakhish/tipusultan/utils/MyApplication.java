/*
 * Creates one interstitial ad when the process starts and begins loading it. The ad is kept in a
 * static field, so any screen can reach the same instance without it being passed around.
 */
package com.ek.nakhish.tipusultan.utils;

import android.app.Application;

import com.ek.nakhish.tipusultan.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the interstitial ad that DetailActivity and PlayActivity show on back press.
 */
public class MyApplication extends Application {

    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ads));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
