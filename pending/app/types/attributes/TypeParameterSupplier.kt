/*
 * A no-argument function that, when invoked, passes the stored type parameter, the attributes'
 * upperBoundOfTypeParameter and a DefaultTypeSupplier for the stored constructor to vo.f_2.a,
 * returning its result.
 */
package app.types.attributes

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as r0_2
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as o0_2

class TypeParameterSupplier(
    private val typeParameter: r0_2,
    private val attributes: JavaTypeAttributes,
    private val typeConstructor: o0_2,
) : () -> Any? {
    override fun invoke(): Any? {
        return vo.f_2.a(
            typeParameter,
            attributes.upperBoundOfTypeParameter,
            DefaultTypeSupplier(typeConstructor)
        )
    }
}
