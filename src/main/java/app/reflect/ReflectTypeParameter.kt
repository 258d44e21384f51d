/*
 * An annotated classifier that names a type parameter through getParameterName.
 */
package app.reflect

interface ReflectTypeParameter<out T> : ReflectAnnotated, ReflectClassifier {

    fun getParameterName(): String

    override fun hashCode(): Int
}
