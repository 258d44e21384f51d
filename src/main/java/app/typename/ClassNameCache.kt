/*
 * Caches each class's JVM name in a concurrent map and fills the entry on the first lookup.
 */
package app.typename

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

@JvmField
val classNames: MutableMap<KClass<*>, String> = ConcurrentHashMap()

fun KClass<*>.nameOf(): String =
    classNames.getOrPut(this) { java.name }
