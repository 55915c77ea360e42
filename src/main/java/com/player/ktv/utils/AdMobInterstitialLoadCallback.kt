/*
 * Receives the result of an AdMob interstitial load and stores it in AdMobUtils, so the ad that
 * showAd uses is the last one that loaded.
 */
package com.player.ktv.utils

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdMobInterstitialLoadCallback : InterstitialAdLoadCallback() {
  override fun onAdLoaded(interstitialAd: InterstitialAd) {
    AdMobUtils.mInterstitialAd = interstitialAd
  }

  override fun onAdFailedToLoad(adError: LoadAdError) {
    Log.d(AdMobUtils.TAG, adError.message)
    // A failed load clears any previously loaded ad as well.
    AdMobUtils.mInterstitialAd = null
  }
}
