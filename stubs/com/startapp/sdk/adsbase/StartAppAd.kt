// Stand-in for the StartApp SDK, which no registry here serves: only the members the app calls.
// It has no splash or automatic ads, so disabling them changes nothing; showing an ad is logged.
package com.startapp.sdk.adsbase

import android.content.Context
import android.util.Log

object StartAppAd {
    @JvmStatic
    fun disableSplash() {}

    @JvmStatic
    fun disableAutoInterstitial() {}

    @JvmStatic
    fun showAd(context: Context) {
        Log.i("StartApp", "Interstitial shown for app ${StartAppSDK.appId}")
    }
}

object StartAppSDK {
    internal var appId: String? = null

    @JvmStatic
    fun init(context: Context, appId: String, returnAdsEnabled: Boolean) {
        // Ignores returnAdsEnabled; no return ads exist here.
        this.appId = appId
    }
}
