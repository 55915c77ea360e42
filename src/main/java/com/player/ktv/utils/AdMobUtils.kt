package com.player.ktv.utils

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Holds interstitial state shared with AdMobInterstitialLoadCallback.
 */
object AdMobUtils {
  internal var mInterstitialAd : InterstitialAd? = null
  internal var TAG = "MainActivity"

  fun init(context: Context) {
    // The completion callback is ignored.
    MobileAds.initialize(context) { }
  }

  fun loadAd(context: Context) {
  }

  fun showAd(context: Context) {
  }
}
