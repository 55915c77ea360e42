/* Stand-in for Firebase Analytics, which no registry here serves: the app only takes the instance and logs no events. */
package com.google.firebase.analytics

class FirebaseAnalytics internal constructor()
