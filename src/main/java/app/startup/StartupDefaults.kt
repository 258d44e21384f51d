/*
 * Declares an interface whose companion holds a single startValue of 0.
 */
package app.startup

interface StartupDefaults {
    companion object {
        val startValue = 0
    }
}
