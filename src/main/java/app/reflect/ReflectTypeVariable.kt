/*
 * A classifier for a type variable, exposing its name, upper bounds and variance.
 */
package app.reflect

interface ReflectTypeVariable : ReflectClassifier {

    fun getName(): String
    fun getUpperBounds(): List<ReflectTyped>
    fun getVariance(): ReflectVariance
}
