/*
 * A single-method interface for anything that reports a String name.
 */
package app.reflect

interface ReflectNamed {
    fun getName(): String
}
