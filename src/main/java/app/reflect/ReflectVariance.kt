/*
 * Declaration-site variance: none, contravariant in, or covariant out.
 */
package app.reflect

enum class ReflectVariance {

    INVARIANT,

    IN,

    OUT
}
