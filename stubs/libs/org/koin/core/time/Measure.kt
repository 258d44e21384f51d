// Koin 3.1.6's timing helpers, rebuilt against this build's Kotlin: the library's own MeasureKt was
// compiled when kotlin.time.TimeMark was a class, and fails (IncompatibleClassChangeError) with
// the Kotlin 2 standard library, where it is an interface. Same signatures; this copy comes first
// on the class path. (Koin 3.5, built on Kotlin 1.9, would need lifecycle 2.5 and a newer Logger API.)
package org.koin.core.time

import kotlin.time.TimeSource

/** Runs [code] and returns how long it took, in milliseconds. */
fun measureDuration(code: () -> Unit): Double {
    val mark = TimeSource.Monotonic.markNow()
    code()
    return mark.elapsedNow().inWholeMicroseconds / 1000.0
}

/** Runs [code] and returns its result with how long it took, in milliseconds. */
fun <T> measureDurationForResult(code: () -> T): Pair<T, Double> {
    val mark = TimeSource.Monotonic.markNow()
    val result = code()
    return result to mark.elapsedNow().inWholeMicroseconds / 1000.0
}
