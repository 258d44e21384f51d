package app.files

import recipients.RecipientSearchResult

/** The reply of a recipient search, under the name the API interfaces use. */
typealias FileResult = RecipientSearchResult
