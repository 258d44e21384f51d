/*
 * Keeps only the session from a pair and ignores its first element.
 */
package app.ilt

object UnitSessionSelector: (Pair<Any?, SessionItemModel>) -> SessionItemModel {
    override fun invoke(p1: Pair<Any?, SessionItemModel>) = p1.second
}
