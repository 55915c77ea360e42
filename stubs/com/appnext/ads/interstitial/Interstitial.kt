// Stand-in for the AppNext SDK's interstitial (no registry here serves the SDK): only the members
// the app calls. An ad is loaded once made, so loadAd has nothing left to do;
// showing it is logged.
package com.appnext.ads.interstitial

import android.content.Context
import android.util.Log

class Interstitial(context: Context, private val placementID: String) {
    fun loadAd() {}

    fun showAd() {
        Log.i("Appnext", "Interstitial $placementID shown")
    }
}
