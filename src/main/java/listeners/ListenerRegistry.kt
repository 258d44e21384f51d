/*
 * Holds one shared ActivityKoinHolder, created when the companion object is initialized.
 */
package listeners

import app.navigation.ActivityKoinHolder

interface ListenerRegistry {
    companion object {
        val listener: ActivityKoinHolder = ActivityKoinHolder()
    }
}
