/*
 * Replacement for Cloud Firestore, which no registry here serves: a small working database whose
 * documents come from the JSON file that the system property "firestore.data" names, shaped
 * {"<collection path>": {"<document id>": {<fields>}}}, e.g. "kMatches/allMatches/2026-01-31".
 * With the property unset the database holds no documents.
 */
package com.google.firebase.firestore

import com.google.gson.Gson
import java.io.File

class FirebaseFirestore private constructor() {

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    /** The data file's text, read afresh on each call; throws an IOException when it cannot be read. */
    internal fun readData(): String = System.getProperty(DATA_PROPERTY)?.let { File(it).readText() } ?: "{}"

    companion object {
        const val DATA_PROPERTY = "firestore.data"
        internal val gson = Gson()
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}
