/*
 * A read-only holder of one value; the classes here differ in when the value is computed and how
 * safely.
 */
package app.common.functional

interface Lazy<out T> {
    val value: T
}
