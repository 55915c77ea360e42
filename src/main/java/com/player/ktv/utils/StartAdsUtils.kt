/*
 * Shows a StartApp ad through the SDK's static call for the given context.
 */
package com.player.ktv.utils

import android.content.Context
import com.startapp.sdk.adsbase.StartAppAd

object StartAdsUtils {

    fun showAd(context: Context) {
        StartAppAd.showAd(context)
    }

}
