/*
 * Replacement for Cloud Firestore's document change (see FirebaseFirestore.kt). oldIndex is the
 * document's place in the result with every earlier change of the snapshot applied (-1 when
 * ADDED); newIndex its place once this change is applied too (-1 when REMOVED).
 */
package com.google.firebase.firestore

class DocumentChange internal constructor(
    val type: Type,
    val document: QueryDocumentSnapshot,
    val oldIndex: Int,
    val newIndex: Int
) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}
