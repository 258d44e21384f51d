package app.types.attributes

import io.r0_2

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
