package app.discussion

import android.view.View
import app.discussion3.DiscussionItem
import app.discussion4.DiscussionPreviewAdapter

/** A tap on a topic row: the adapter reports the topic through its item clicks. */
class ClickListener(
    private val adapter: DiscussionPreviewAdapter,
    private val item: DiscussionItem,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.itemClicks.onNext(item)
    }
}
