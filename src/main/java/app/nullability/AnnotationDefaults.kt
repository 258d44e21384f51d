/*
 * Collects six annotation names as top-level ClassIds, using Kotlin's internal reflection name
 * tables.
 */
package app.nullability

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames as JvmAnnotations
import kotlin.reflect.jvm.internal.impl.name.ClassId as a_2

object AnnotationDefaults {

    /**
     * mapTo returns its mutable destination set, so duplicates collapse and holders of the set can
     * modify it.
     */
    val defaultAnnotations = listOf(
        JvmAnnotations.METADATA_FQ_NAME, JvmAnnotations.JETBRAINS_NOT_NULL_ANNOTATION, JvmAnnotations.JETBRAINS_NULLABLE_ANNOTATION,
        JvmAnnotations.TARGET_ANNOTATION, JvmAnnotations.RETENTION_ANNOTATION, JvmAnnotations.DOCUMENTED_ANNOTATION
    ).mapTo(mutableSetOf(), a_2::topLevel)
}
