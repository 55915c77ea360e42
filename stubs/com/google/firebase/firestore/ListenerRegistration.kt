/* Replacement for Cloud Firestore's listener registration (see FirebaseFirestore.kt): remove() ends the listener's snapshots. */
package com.google.firebase.firestore

interface ListenerRegistration {
    fun remove()
}
