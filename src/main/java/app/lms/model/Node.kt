/*
 * Declares a tree node: id, optional answer and a non-null subnode list.
 */
package app.lms.model

interface Node {
    val subnodes: List<Node>
    val id: Int
    val answer: Question?
}
