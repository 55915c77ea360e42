/* Replacement for Cloud Firestore's error (see FirebaseFirestore.kt): UNAVAILABLE when the data file cannot be read, DATA_LOSS when it cannot be parsed. */
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    enum class Code { UNAVAILABLE, DATA_LOSS }
}
