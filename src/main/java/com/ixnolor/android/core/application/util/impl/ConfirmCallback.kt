/*
 * Adapts a Boolean callback into a no-argument function that always reports true.
 */
package com.ixnolor.android.core.application.util.impl

class ConfirmCallback(private val callback: (Boolean)->Unit): ()->Unit {
    override fun invoke() {
        callback(true)
    }
}
