package discussion

/** The discussion screen's like stream and title carry the same rows as the adapter. */
typealias DiscussionEntry = DiscussionItem
