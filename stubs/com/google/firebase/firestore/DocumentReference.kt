/* Replacement for Cloud Firestore's document reference (see FirebaseFirestore.kt): only the way to its subcollections. */
package com.google.firebase.firestore

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {

    fun collection(collectionPath: String): CollectionReference = CollectionReference(firestore, "$path/$collectionPath")
}
