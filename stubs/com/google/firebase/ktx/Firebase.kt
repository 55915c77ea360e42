/* Stand-in for the Firebase Kotlin entry point, which no registry here serves: the receiver of the remoteConfig and analytics properties. */
package com.google.firebase.ktx

object Firebase
