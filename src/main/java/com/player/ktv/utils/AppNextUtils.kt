/*
 * Creates and loads an AppNext interstitial with the remote-config ID; showAd shows the last one
 * created and does nothing before the first load.
 */
package com.player.ktv.utils

import android.content.Context
import com.appnext.ads.interstitial.Interstitial

object AppNextUtils {
  private var interstitialAd : Interstitial? = null
  fun loadAd(context: Context) {
    interstitialAd = Interstitial(context, RemoteConfigUtils.getAppNextInterstitialID())
    interstitialAd?.loadAd()
  }

  fun showAd(context: Context) {
    interstitialAd?.showAd()
  }
}
