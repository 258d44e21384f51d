package app.analytics

import com.squareup.moshi.Moshi

/**
 * Turns stored and received JSON text into objects and back, with the app's [moshi].
 */
class AnalyticsTracker(private val moshi: Moshi) {

    /** Parses [json] as a [type]; null when the text holds JSON null. */
    fun <T> fromJson(json: String, type: Class<T>): T? = moshi.adapter(type).fromJson(json)

    /** Writes [value] as JSON text, by the adapter of its runtime class. */
    fun toJson(value: Any?): String = moshi.adapter(Any::class.java).toJson(value)
}
