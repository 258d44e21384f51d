package app.playback

import app.util2.LogSink

/** The log calls of the video unit, in the sink's own terms. */
internal fun LogSink.logException(throwable: Throwable, text: String) = error(throwable, text)

internal fun LogSink.logError(text: String) = error(IllegalStateException(text), text)

internal fun LogSink.logInfo(text: String) = info(text)

internal fun LogSink.logDebug(text: String, tag: String?) = debug(text, tag)
