package app.ui.common

/** Shows or hides the screen's shared sync and progress bar (the sync state listener). */
typealias ScreenController = SyncStateListener
