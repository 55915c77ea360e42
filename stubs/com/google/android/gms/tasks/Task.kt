/*
 * Stand-in for Google Play services' Task, which no registry here serves: the outcome of work that
 * ends later (here Remote Config's fetch); its listeners run once it completes.
 */
package com.google.android.gms.tasks

class Task<TResult> internal constructor() {
    private var complete = false
    private val listeners = mutableListOf<OnCompleteListener<TResult>>()

    var isSuccessful = false
        private set

    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        if (complete) listener.onComplete(this) else listeners += listener
        return this
    }

    internal fun complete(successful: Boolean) {
        complete = true
        isSuccessful = successful
        listeners.forEach { it.onComplete(this) }
        listeners.clear()
    }
}
