/*
 * A tree entry with mutable text fields, a parent id and child nodes. groupedChildren hands the
 * item to TreeGrouper on every read, so groups always reflect the current children and are never
 * stored.
 */
package app.course.model2

import app.activity.Titled
import app.content.MessageRecipients
import app.message.Sender

interface TreeItem {
    val id: Int
    val title: String?
    var summary: String?
    var content: String?
    var note: String?
    val source: Sender?
    var subtitle: String?

    val visibility: Visibility
    val timestamp: Int?

    var parentId: Int?
    var children: List<TreeNode>?

    val isCompleted: Boolean?
    val label: String?
    val key: String?
    var rank: Int?

    val owner: MessageRecipients?

    var order: Int?
    val progress: Titled?
    val resources: ResourceGroup?

    val groupedChildren: List<List<TreeNode>>
        get() = TreeGrouper.groupChildren(this)


    object TreeGrouper {
        // Every child with groupId 0 opens a group, followed by the children whose groupId is its id.
        fun groupChildren(item: TreeItem): List<List<TreeNode>> {
            // For example, children A(id 1, group 0), B(id 2, group 1), C(id 3, group 0) and D(id
            // 4, group 3) give [[A, B], [C, D]]. A child whose groupId is null, or names no
            // group-0 child, lands in no group. Null children give an empty list.
            val l = mutableListOf<MutableList<TreeNode>>()
            var i = 0
            for (it in item.children ?: listOf()) {
                if (it.groupId == 0) {
                    if (l.size <= i) {
                        l.add(mutableListOf())
                    }
                    l[i].add(it)
                    (item.children ?: listOf()).forEach { c ->
                        if (c.groupId == it.id) {
                            l[i].add(c)
                        }
                    }
                    i++
                }
            }
            return l
        }
    }
}
