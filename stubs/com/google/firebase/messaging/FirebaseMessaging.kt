/* Stand-in for Firebase Cloud Messaging, which no registry here serves: it keeps the set of subscribed topics and logs each change. */
package com.google.firebase.messaging

import android.util.Log

class FirebaseMessaging private constructor() {
    private val subscribed = linkedSetOf<String>()

    /** The topics subscribed now. */
    val topics: Set<String>
        get() = subscribed.toSet()

    /**
     * Both calls return nothing here; Firebase's return a Task.
     */
    fun subscribeToTopic(topic: String) {
        subscribed += topic
        Log.d(TAG, "subscribed to $topic")
    }

    fun unsubscribeFromTopic(topic: String) {
        subscribed -= topic
        Log.d(TAG, "unsubscribed from $topic")
    }

    companion object {
        private const val TAG = "FirebaseMessaging"
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
