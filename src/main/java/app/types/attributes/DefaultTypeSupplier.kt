/*
 * Turns the classifier behind the stored type constructor into its default type with all arguments
 * star-projected, computed anew on each invocation.
 */
package app.types.attributes

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as o0_2
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

class DefaultTypeSupplier(private val typeConstructor: o0_2) : () -> Any? {
    override fun invoke(): Any? {
        // Throws NullPointerException if declarationDescriptor is null.
        val classifier = typeConstructor.declarationDescriptor!!
        val defaultType = classifier.defaultType
        // For example, a default type Map<K, V> yields Map<*, *>.
        return TypeUtilsKt.replaceArgumentsWithStarProjections(defaultType)
    }
}
