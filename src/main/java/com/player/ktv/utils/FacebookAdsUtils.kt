/*
 * Wraps the Facebook Audience Network SDK. initialize starts the SDK once and logs the result
 * through onInitialized. loadAd creates and loads an interstitial from the remote-config ID, and
 * showAd shows the last one created.
 */
package com.player.ktv.utils

import android.content.Context
import android.util.Log
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.BuildConfig
import com.facebook.ads.InterstitialAd

object FacebookAdsUtils : AudienceNetworkAds.InitListener {
  private var interstitialAd : InterstitialAd? = null
  private val TAG = "FacebookAds"

  fun initialize(context: Context) {
    // Repeated calls after the SDK is initialized do nothing.
    if (!AudienceNetworkAds.isInitialized(context)) {
      if (BuildConfig.DEBUG) {
        AdSettings.turnOnSDKDebugger(context)
      }
      AudienceNetworkAds
        .buildInitSettings(context)
        .withInitListener(this)
        .initialize()
    }
  }

  fun loadAd(context: Context) {
    // Each load replaces the previous interstitial instance.
    interstitialAd = InterstitialAd(context, RemoteConfigUtils.getFacebookInterstitialID())
    interstitialAd?.loadAd()
  }

  fun showAd() {
    // Does nothing if loadAd has not run yet.
    interstitialAd?.show()
  }

  override fun onInitialized(result: AudienceNetworkAds.InitResult?) {
    Log.d(TAG, result?.message.toString())
  }
}
