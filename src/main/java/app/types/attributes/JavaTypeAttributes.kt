/*
 * Immutable settings for how a Java type is used, with flexibility defaulting to 1.
 * withFlexibility returns a copy that differs only in flexibility and leaves the original
 * unchanged.
 */
package app.types.attributes

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as r0_2
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    
    val flexibility: Int = 1,
    
    val isForAnnotationParameter: Boolean = false,
    
    val upperBoundOfTypeParameter: r0_2? = null
) {
    /**
     * Возвращает копию атрибутов с заданной гибкостью.
     */
    fun withFlexibility(int: Int): JavaTypeAttributes =
        copy(flexibility = int)
}
