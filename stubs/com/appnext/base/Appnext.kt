// Stand-in for the AppNext SDK, which no registry here serves: only the members the app calls.
package com.appnext.base

import android.content.Context
import android.util.Log

object Appnext {
    @JvmStatic
    fun init(context: Context) {
        Log.i("Appnext", "Initialised")
    }
}
