/*
 * Checks toDiscussionDb on a topic built in memory with id 7 and three replies, comparing each
 * stored reply's id with its replyParentId.
 */
package app.course

import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionReplyJson
import org.junit.Assert.assertEquals
import org.junit.Test

/** A downloaded topic as stored: its replies keep their thread, except those to the topic itself. */
class DiscussionMapperTest {

    private fun reply(id: Int, thread: Int?) = DiscussionReplyJson().apply { this.id = id; threadId = thread }

    @Test
    fun repliesToTheTopicGetParentZeroOthersKeepTheirThread() {
        val topic = DiscussionJson().apply {
            id = 7
            // Reply 11 names the topic (7) as its thread and is stored with parent 0; 12 keeps 11,
            // and 13, which has no thread, keeps null.
            _replies = mutableListOf(reply(11, 7), reply(12, 11), reply(13, null))
        }
        val db = topic.toDiscussionDb()
        assertEquals(listOf(11 to 0, 12 to 11, 13 to null), db.replies!!.map { it.id to it.replyParentId })
    }
}
