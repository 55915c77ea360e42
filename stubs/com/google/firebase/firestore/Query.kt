/*
 * Replacement for Cloud Firestore's query (see FirebaseFirestore.kt). The result holds the
 * collection's documents whose fields equal every whereEqualTo value (the string "true" is not
 * the boolean true) and that have every orderBy field, sorted by the orderBy fields, then by id.
 * A listener gets its first snapshot (every document ADDED) on the main thread after it is added;
 * then the main thread re-reads the data file every 500 ms and sends the differences, or the error,
 * until the returned registration is removed.
 */
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filters: List<Pair<String, JsonElement>>,
    private val orders: List<Pair<String, Direction>>
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun whereEqualTo(field: String, value: Any?): Query =
        Query(firestore, path, filters + (field to FirebaseFirestore.gson.toJsonTree(value)), orders)

    fun orderBy(field: String, direction: Direction): Query =
        Query(firestore, path, filters, orders + (field to direction))

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        Watch(this, listener).also { it.start() }

    private val order = Comparator<QueryDocumentSnapshot> { a, b ->
        for ((field, direction) in orders) {
            val c = compareValues(a.data.get(field), b.data.get(field))
            if (c != 0) return@Comparator if (direction == Direction.ASCENDING) c else -c
        }
        a.id.compareTo(b.id)
    }

    private fun documents(root: JsonObject): List<QueryDocumentSnapshot> =
        (root.get(path)?.asJsonObject?.entrySet() ?: emptySet())
            .map { QueryDocumentSnapshot(it.key, it.value.asJsonObject) }
            .filter { doc -> filters.all { (f, v) -> doc.data.get(f) == v } && orders.all { doc.data.has(it.first) } }
            .sortedWith(order)

    /** Firestore's value order: null, booleans, numbers, strings; other kinds tie. */
    private fun compareValues(a: JsonElement, b: JsonElement): Int {
        fun rank(v: JsonElement) = when {
            v.isJsonNull -> 0
            !v.isJsonPrimitive -> 4
            v.asJsonPrimitive.isBoolean -> 1
            v.asJsonPrimitive.isNumber -> 2
            else -> 3
        }
        val r = rank(a).compareTo(rank(b))
        return if (r != 0) r else when (rank(a)) {
            1 -> a.asBoolean.compareTo(b.asBoolean)
            2 -> a.asBigDecimal.compareTo(b.asBigDecimal)
            3 -> a.asString.compareTo(b.asString)
            else -> 0
        }
    }

    /**
     * Changes from old to new, as sent: removals, then additions, then modifications, each
     * group in result order, with the indexes of the result as the changes apply one by one.
     */
    private fun changes(old: List<QueryDocumentSnapshot>, new: List<QueryDocumentSnapshot>): List<DocumentChange> {
        val result = mutableListOf<DocumentChange>()
        val current = old.toMutableList()
        val newIds = new.map { it.id }.toSet()
        val oldById = old.associateBy { it.id }
        fun insert(doc: QueryDocumentSnapshot): Int {
            val i = current.binarySearch(doc, order).let { if (it < 0) -it - 1 else it }
            current.add(i, doc)
            return i
        }
        for (doc in old.filter { it.id !in newIds }) {
            val i = current.indexOf(doc)
            current.removeAt(i)
            result += DocumentChange(DocumentChange.Type.REMOVED, doc, i, -1)
        }
        for (doc in new.filter { it.id !in oldById }) {
            result += DocumentChange(DocumentChange.Type.ADDED, doc, -1, insert(doc))
        }
        for (doc in new.filter { oldById[it.id]?.let { o -> o.data != it.data } == true }) {
            val i = current.indexOfFirst { it.id == doc.id }
            current.removeAt(i)
            result += DocumentChange(DocumentChange.Type.MODIFIED, doc, i, insert(doc))
        }
        return result
    }

    /** One listener: reads the data file on the main thread now and every POLL_MS after. */
    private class Watch(val query: Query, val listener: EventListener<QuerySnapshot>) : Runnable, ListenerRegistration {
        private val handler = Handler(Looper.getMainLooper())
        private var lastText: String? = null
        private var unreadable = false
        private var docs: List<QueryDocumentSnapshot>? = null

        fun start() {
            handler.post(this)
        }

        override fun remove() {
            handler.removeCallbacks(this)
        }

        override fun run() {
            handler.postDelayed(this, POLL_MS)
            // In Firestore an error ends a listener, but here an unreadable or unparsable file
            // does not stop polling, and later snapshots still arrive.
            val text = try {
                query.firestore.readData()
            } catch (e: IOException) {
                lastText = null
                if (!unreadable) {
                    unreadable = true
                    listener.onEvent(null, FirebaseFirestoreException("Cannot read the data file: $e", FirebaseFirestoreException.Code.UNAVAILABLE))
                }
                return
            }
            unreadable = false
            if (text == lastText) return
            lastText = text
            val next = try {
                query.documents(JsonParser.parseString(text).asJsonObject)
            } catch (e: RuntimeException) {
                listener.onEvent(null, FirebaseFirestoreException("Cannot parse the data file: $e", FirebaseFirestoreException.Code.DATA_LOSS))
                return
            }
            val previous = docs
            docs = next
            val changes = query.changes(previous ?: emptyList(), next)
            if (previous == null || changes.isNotEmpty()) listener.onEvent(QuerySnapshot(changes), null)
        }
    }

    private companion object {
        const val POLL_MS = 500L
    }
}
