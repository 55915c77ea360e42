/* Replacement for Cloud Firestore's collection reference (see FirebaseFirestore.kt): a query over all documents of one collection path. */
package com.google.firebase.firestore

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path, emptyList(), emptyList()) {

    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/$documentPath")
}
