/* Replacement for Cloud Firestore's query snapshot (see FirebaseFirestore.kt): the changes since the listener's previous snapshot. */
package com.google.firebase.firestore

class QuerySnapshot internal constructor(val documentChanges: List<DocumentChange>)
