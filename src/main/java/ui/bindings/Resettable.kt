/*
 * Declares one reset operation for implementers to define.
 */
package ui.bindings

interface Resettable {
    fun reset()
}
