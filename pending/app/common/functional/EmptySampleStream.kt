package app.common.functional

import app.dispatch2.d1_2
import x2.k0_2

/**
 * The lazy classes use this object as their unset marker, compared only by identity.
 */
object EmptySampleStream : k0_2 {
    override fun g(): Boolean {
        return true
    }

    override fun a() {}

    override fun c(formatHolder: d1_2, buffer: a2.g_2, formatRequired: Int): Int {
        buffer.j = 4
        return -4
    }

    override fun b(positionUs: Long): Int {
        return 0
    }
}
