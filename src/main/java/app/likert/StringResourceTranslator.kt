/*
 * Resolves both the keys and the values of a resource-ID map to strings through the Context; keys
 * that resolve to equal text keep only the last entry.
 */
package app.likert

import android.content.Context

class StringResourceTranslator(private val context: Context) : (Map<Int, Int>) -> Map<String, String> {
    override fun invoke(translationMap: Map<Int, Int>): Map<String, String> {
        return translationMap.map {
            context.getString(it.key) to it.value
        }.toMap().map {
            it.key to context.getString(it.value)
        }.toMap()
    }
}
