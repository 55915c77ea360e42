// Stand-in for the Google Mobile Ads SDK's interstitial (no registry here serves the SDK): only the
// members the app calls. An ad loads at once (the callback is called) and showing it is logged.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor(val adUnitId: String) {

    fun show(activity: Activity) {
        Log.i("Ads", "Interstitial $adUnitId shown on ${activity.javaClass.simpleName}")
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            // This never fails to load, unlike the SDK.
            loadCallback.onAdLoaded(InterstitialAd(adUnitId))
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
