/*
 * Holds the shared KoinApplication that each locator in this package resolves through, plus slots
 * for the config and for optional service instances.
 */
package app.di

import android.content.ContentResolver
import app.analytics.AnalyticsTracker
import app.config.AppConfig
import app.rx.schedulers.SchedulerProvider
import app.tabs.model.TabRepository
import app.util2.FileHelper
import app.util2.LogSink
import app.util2.Logger2
import com.ixnolor.android.core.platform.util.EventBus
import org.koin.core.KoinApplication
import storage.PreferenceStore

object KoinHolder {
    /**
     * lateinit, so any locator that reads lazyInstance.value before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var koinInstance: KoinApplication
    lateinit var config: AppConfig
    /**
     * These slots stay null until something assigns them.
     */
    var tokenManager: Logger2? = null
    var userSession: LogSink? = null
    var schedulerProvider: SchedulerProvider? = null
    var eventBus: EventBus? = null
    var contentResolver: ContentResolver? = null
    var fileHelper: FileHelper? = null
    var analyticsTracker: AnalyticsTracker? = null
    var tabFactory: TabRepository.TabFactory? = null
    var preferenceStore: PreferenceStore? = null
}
