// Stand-in for the Google Mobile Ads SDK's initialisation callback types (no registry here serves
// the SDK): only the members the app calls.
package com.google.android.gms.ads.initialization

interface InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
