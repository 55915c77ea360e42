package com.player.ktv.utils

import android.content.Context

/**
 * Load and show entry points called by VideosContainerFragment.
 */
object AdsUtils {
  fun loadAdWithCurrentStatus(context: Context) {
  }

  fun showAdWithCurrentStatus(context: Context) {
  }
}
