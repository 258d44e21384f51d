package app.api

import download.DownloadFailure

/**
 * A failed download of a unit's content; [code] tells the unit screen which error page to show,
 * null for none in particular.
 */
class ApiError(@JvmField val code: DownloadFailure?) : Exception()
