package exam

import recipients.RecipientSearchResult

/** The reply of a recipient (audience) search, under the name the use case interfaces use. */
typealias ExamInfo = RecipientSearchResult
