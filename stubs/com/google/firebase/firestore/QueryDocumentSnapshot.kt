/* Replacement for Cloud Firestore's document in a query result (see FirebaseFirestore.kt): its id and fields. */
package com.google.firebase.firestore

import com.google.gson.JsonObject

class QueryDocumentSnapshot internal constructor(internal val id: String, internal val data: JsonObject) {

    /** Maps the fields with Gson: fields the document lacks keep the class's own defaults. */
    fun <T> toObject(valueType: Class<T>): T = FirebaseFirestore.gson.fromJson(data, valueType)
}
