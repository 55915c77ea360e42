/* Stand-in for Google Play services' Task callback (see Task.kt): called with the completed task. */
package com.google.android.gms.tasks

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}
