package app.discussion5

import discussion.DiscussionEntry

class TitleUpdater(val fragment: DiscussionSingleFragment) :
    (List<DiscussionEntry>) -> Unit {
    /**
     * Sets the toolbar title from the first entry's post, or to empty text when the list or title
     * is missing.
     */
    override fun invoke(discussions: List<DiscussionEntry>) {
        fragment.apply {
            toolbar.title = discussions.firstOrNull()?.post?.title ?: ""
        }
    }
}
