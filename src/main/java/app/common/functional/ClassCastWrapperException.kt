/*
 * A ClassCastException subtype, left open so other code can subclass it.
 */
package app.common.functional

open class ClassCastWrapperException(s: String?) : ClassCastException(s)
