/*
 * Screen-based helpers for lists: an orientation check and a grid column count derived from screen
 * width.
 */
package com.player.ktv.utils

import android.content.Context
import android.content.res.Configuration

object RecycleViewUtils {
  fun isLand(context: Context): Boolean {
    // Any orientation other than portrait counts as landscape.
    return context.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT
  }

  fun calculateNoOfColumns(context: Context, columnWidthDp: Float): Int {
    val displayMetrics = context.resources.displayMetrics
    val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
    // Width in dp is divided by the column width and rounded to nearest: 1080 px at density 2.625
    // is about 411 dp, 411/200 + 0.5 ≈ 2.56, so 2 columns. Widths under half a column give 0.
    return (screenWidthDp / columnWidthDp + 0.5).toInt()
  }
}
