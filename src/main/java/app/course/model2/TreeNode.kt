/*
 * A child node of a TreeItem; TreeGrouper places it by its id and groupId, where groupId 0 opens a
 * group.
 */
package app.course.model2

import app.activity.Titled
import app.message.Sender

interface TreeNode {
    val id: Int
    var content: String?
    val timestamp: Int?
    val isCompleted: Boolean?

    var summary: String?
    val subtitle: String?
    val label: String?
    val source: Sender?

    val rank: Int?
    // to define structure
    val groupId: Int?
    val parentId: Int?

    val progress: Titled?
}
