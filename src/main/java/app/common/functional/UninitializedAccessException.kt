/*
 * An unchecked exception whose message may be null.
 */
package app.common.functional

class UninitializedAccessException(s: String?) : RuntimeException(s)
