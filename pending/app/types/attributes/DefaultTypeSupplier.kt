package app.types.attributes

import xp.o0_2

class DefaultTypeSupplier(private val typeConstructor: o0_2) : () -> Any? {
    override fun invoke(): Any? {
        // Throws NullPointerException if d() returns null.
        val classifier = typeConstructor.d()!!
        val defaultType = classifier.v()
        return b0.b_2.n(defaultType)
    }
}
