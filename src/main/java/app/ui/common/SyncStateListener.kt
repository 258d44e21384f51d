/*
 * A sync status indicator that an activity shows and then toggles visible or loading. It is fed
 * events for a completed lesson with its notification, or for a change in completion status.
 */
package app.ui.common

import androidx.appcompat.app.AppCompatActivity
import app.lms.model.CompletionStatus
import app.lms.model.Lesson
import app.lms.model.Notification2

interface SyncStateListener {

    fun show(activity: AppCompatActivity)

    fun setVisible(visible: Boolean)

    fun setLoading(loading: Boolean)

    fun onSyncEvent(event: SyncEvent)

    sealed class SyncEvent {
        class Completed(val task: Lesson?, val result: Notification2?): SyncEvent()
        class StatusChanged(val status: CompletionStatus, val details: Notification2?): SyncEvent()
    }

}
