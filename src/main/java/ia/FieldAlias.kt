package ia

/**
 * The name a field goes by in serialized form, instead of its Java name; [alternate] is a second
 * name for the same field, empty when there is none.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class FieldAlias(val name: String, val alternate: String = "")
