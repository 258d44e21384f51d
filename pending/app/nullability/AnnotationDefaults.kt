package app.nullability

import app.nullability.names.JvmAnnotations
import gp.a_2

object AnnotationDefaults {

    /**
     * The results go into a set, so any repeated values collapse to one entry.
     */
    val defaultAnnotations = listOf(
        JvmAnnotations.a, JvmAnnotations.h, JvmAnnotations.i,
        JvmAnnotations.c, JvmAnnotations.d, JvmAnnotations.f
    ).mapTo(mutableSetOf(), a_2::l)
}
