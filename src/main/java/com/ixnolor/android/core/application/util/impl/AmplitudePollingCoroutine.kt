/*
 * Runs an endless polling loop on the recorder binder. It waits one poll interval before every
 * sample, so the first value arrives one interval after the call, and it refreshes the elapsed
 * duration from startTime on each pass until the coroutine is cancelled at a delay.
 */
package com.ixnolor.android.core.application.util.impl

import kotlinx.coroutines.delay

/**
 * Periodically samples the recorder's amplitude, keeping the latest 200 values.
 */
suspend fun RecorderAndroidService.RecorderBinder.pollAmplitudes() {
    delay(pollIntervalMs)
    while(true) {
        val maxAmplitude = recorder.maxAmplitude
        amplitudes.add(maxAmplitude)
        if (amplitudes.size > 200)
            amplitudes.removeAt(0)
        durationMs = System.currentTimeMillis() - startTime
        delay(pollIntervalMs)
    }
}
