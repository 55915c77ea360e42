// Stand-in for the Facebook Audience Network SDK, used only if the served
// com.facebook.android:audience-network-sdk:5.8.0 does not build or run here: only the members the
// app calls. Initialising completes at once, an ad is loaded once made
// (loadAd has nothing left to do) and showing it is logged.
package com.facebook.ads

import android.content.Context
import android.util.Log

object AudienceNetworkAds {
    private var initialized = false

    @JvmStatic
    fun isInitialized(context: Context) = initialized

    @JvmStatic
    fun buildInitSettings(context: Context) = InitSettingsBuilder()

    class InitSettingsBuilder {
        private var listener: InitListener? = null

        fun withInitListener(listener: InitListener) = apply { this.listener = listener }

        fun initialize() {
            // The listener runs before initialize returns, while the SDK calls it later,
            // asynchronously.
            initialized = true
            listener?.onInitialized(object : InitResult { override val message = "Initialized" })
        }
    }

    interface InitListener {
        fun onInitialized(result: InitResult?)
    }

    interface InitResult {
        val message: String
    }
}

object AdSettings {
    @JvmStatic
    fun turnOnSDKDebugger(context: Context) {
        Log.i("AudienceNetworkAds", "SDK debugger on")
    }
}

object BuildConfig {
    const val DEBUG = false
}

class InterstitialAd(context: Context, private val placementId: String) {
    fun loadAd() {}

    fun show(): Boolean {
        Log.i("AudienceNetworkAds", "Interstitial $placementId shown")
        return true
    }
}
