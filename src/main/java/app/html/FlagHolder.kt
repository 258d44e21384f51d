/*
 * Abstract base with mutable enabled and visible flags and an overridable count of 1.
 */
package app.html

abstract class FlagHolder(
  var enabled: Boolean,
  var visible: Boolean,
) {
  open fun isEnabled(): Boolean = visible

  open fun getCount(): Int = 1
}
