/*
 * Switches between light and dark themes either for the app through AppCompat or for the system UI
 * through UiModeManager.
 */
package com.player.ktv.utils

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate

object DarkMode {
  fun enableDarkMode() {
    // Sets the app-wide AppCompat default, which affects AppCompat activities rather than only the
    // caller.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
  }

  fun disableDarkMode() {
    // Disabling DarkThem
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
  }

  /**
   * Unlike the two methods above, this changes the system UiModeManager night mode.
   */
  @SuppressLint("SwitchIntDef")
  fun setNightMode(context: Context, state : Boolean) {
    val uiManger : UiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

    // On API 22 and below, car mode is switched on before the night mode is set.
    if (Build.VERSION.SDK_INT <= 22) {
      uiManger.enableCarMode(0)
    }
    if (state) {
      uiManger.nightMode = UiModeManager.MODE_NIGHT_YES
    } else {
      uiManger.nightMode = UiModeManager.MODE_NIGHT_NO
    }


  }
}
