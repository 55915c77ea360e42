/*
 * Wraps AdMob: init starts the SDK, loadAd requests an interstitial with the ID from remote
 * config, and showAd displays whatever the load callback last stored.
 */
package com.player.ktv.utils

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd

object AdMobUtils {
  internal var mInterstitialAd : InterstitialAd? = null
  internal var TAG = "MainActivity"

  fun init(context: Context) {
    MobileAds.initialize(context) { }
  }

  fun loadAd(context: Context) {
    InterstitialAd.load(context, RemoteConfigUtils.getAdmobInterstitialID(), AdRequest.Builder().build(), AdMobInterstitialLoadCallback())
  }

  fun showAd(context: Context) {
    // Nothing happens until a load has succeeded; the context must be an Activity.
    mInterstitialAd?.show(context as Activity)
  }
}
