package app.reply

import app.course.model2.TreeNode

object ReplyUtils {
    /**
     * Stores a tag-free copy of the reply's HTML summary as its content; a null summary gives null.
     */
    fun prepare(reply: TreeNode) {
        reply.content = reply.summary?.replace(Regex("<[^>]+>"), "")
    }
}
