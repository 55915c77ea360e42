package com.player.ktv.utils

import android.content.Context

object StartAdsUtils {

    /**
     * Has no body, so calling it never shows anything and needs no prior setup.
     */
    fun showAd(context: Context) {
    }

}
