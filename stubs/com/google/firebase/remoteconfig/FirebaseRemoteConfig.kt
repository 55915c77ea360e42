/*
 * Replacement for the Firebase Remote Config server, which no registry here serves. A fetch reads
 * the served values from the flat JSON object in the file that the system property
 * "remoteconfig.data" names ({"key": value}); with no such file the fetch fails and the values
 * in use stay. Getters give the activated value, else the default, else 0, false or "".
 */
package com.google.firebase.remoteconfig

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.gson.JsonParser
import java.io.File

class FirebaseRemoteConfig private constructor() {
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var defaults = emptyMap<String, String>()
    private var active = emptyMap<String, String>()
    private var fetched: Map<String, String>? = null
    private var fetchedAt = 0L

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {
        this.settings = settings
    }

    fun setDefaultsAsync(defaults: Map<String, Any>) {
        this.defaults = defaults.mapValues { it.value.toString() }
    }

    /** Fetches (or reuses a fetch newer than the minimum interval) and activates, on the main thread later. */
    fun fetchAndActivate(): Task<Boolean> {
        val task = Task<Boolean>()
        Handler(Looper.getMainLooper()).post {
            val now = System.currentTimeMillis()
            if (fetched == null || now - fetchedAt >= settings.minimumFetchIntervalInSeconds * 1000) {
                // A failed read completes the task with false here, where Firebase fails the task
                // instead.
                fetched = fetch() ?: return@post task.complete(false)
                fetchedAt = now
            }
            active = fetched!!
            // True even when these values were already active, where Firebase then gives false.
            task.complete(true)
        }
        return task
    }

    private fun fetch(): Map<String, String>? = try {
        val file = File(System.getProperty(DATA_PROPERTY) ?: return null)
        JsonParser.parseString(file.readText()).asJsonObject.entrySet()
            .associate { (key, value) -> key to if (value.isJsonPrimitive) value.asString else value.toString() }
    } catch (e: Exception) {
        null
    }

    fun getString(key: String): String = value(key, { it }, "")

    fun getLong(key: String): Long = value(key, String::toLongOrNull, 0L)

    fun getBoolean(key: String): Boolean = value(key, {
        when (it.lowercase()) {
            in TRUE_VALUES -> true
            in FALSE_VALUES -> false
            else -> null
        }
    }, false)

    private fun <T : Any> value(key: String, parse: (String) -> T?, static: T): T =
        active[key]?.let(parse) ?: defaults[key]?.let(parse) ?: static

    companion object {
        const val DATA_PROPERTY = "remoteconfig.data"
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val FALSE_VALUES = setOf("0", "false", "f", "no", "n", "off", "")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
