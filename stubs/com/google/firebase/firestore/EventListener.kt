/* Replacement for Cloud Firestore's snapshot callback (see FirebaseFirestore.kt): a snapshot, or null and the error. */
package com.google.firebase.firestore

fun interface EventListener<in T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}
