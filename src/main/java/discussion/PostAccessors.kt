package discussion

import app.course.model2.ResourceGroup
import app.course.model2.TreeItem
import app.course.model2.TreeNode

// The fields under the names Post reads from a topic and a reply.

/** The topic's kind (its key). */
internal val TreeItem.type: String? get() = key
/** The topic's attachment. */
internal val TreeItem.resourceGroup: ResourceGroup? get() = resources
/** The reply is liked by the user. */
internal val TreeNode.completed: Boolean? get() = isCompleted
