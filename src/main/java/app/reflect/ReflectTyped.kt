/*
 * Anything whose type is given as a ReflectClassifier.
 */
package app.reflect

interface ReflectTyped {
    fun getType(): ReflectClassifier
}
