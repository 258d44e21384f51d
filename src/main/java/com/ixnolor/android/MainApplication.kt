/*
 * Starts the app's dependency setup and applies the user's saved theme on launch. A single
 * AppSettings instance becomes the config of both the listener holder and KoinHolder. A global
 * Koin application, loaded with AppModules.modules, goes into the listener holder, and a second
 * one, loaded with AppModule.module, goes into KoinHolder. The locator results are then copied
 * into KoinHolder. Only after that are the progress service and session manager started, and the
 * theme mode is read through the global application's root scope.
 */
package com.ixnolor.android

import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import app.di2.AppModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import app.di.AnalyticsTrackerLocator
import app.di.ContentResolverLocator
import app.di.SchedulerProviderLocator
import app.di.EventBusLocator
import app.di.KoinHolder
import app.di.ProgressLocator
import app.di.SessionLocator
import app.di.FileHelperLocator
import app.di.TabFactoryLocator
import app.di.PreferenceStoreLocator
import app.di.UserLocator
import org.koin.core.error.KoinAppAlreadyStartedException as KoinAlreadyStartedException
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import app.koin.AppModules
import listeners.ListenerRegistry
import app.navigation.ActivityKoinHolder
import app.session.SessionManager
import app.settings.AppSettings
import theme.ThemeMode
import theme.ThemeRepository
import themeutils.ThemeModes

class MainApplication : Application() {
    
    override fun onCreate() {
        super.onCreate()
        
        // Initialize listener holder
        val listenerHolderInstance = ListenerRegistry.listener
        
        // Get app settings
        val appSettings = AppSettings()
        
        // Set config for listener holder
        val listenerHolder = listenerHolderInstance as ActivityKoinHolder
        // The cast needs ListenerRegistry.listener to be an ActivityKoinHolder; any other type
        // throws ClassCastException here, before Koin starts.
        listenerHolder.config = appSettings
        
        // Start Koin
        val koinApp: KoinApplication = synchronized(GlobalContext) {
            // Holding the lock on GlobalContext makes the null check and startKoin one step for
            // any thread that also locks it, so only one global application can be registered.
            val startedApp = KoinApplication.init()
            if (GlobalContext.getOrNull() != null) {
                throw KoinAlreadyStartedException("A Koin Application has already been started")
            }
            // The application is registered globally before its logger, context and modules are
            // set; the same object is configured afterwards and returned from the block.
            GlobalContext.startKoin(startedApp)
            startedApp.androidLogger()
            startedApp.androidContext(this)
            startedApp.modules(AppModules.modules)
            startedApp
        }
        listenerHolder.koinInstance = koinApp
        
        // Set holders
        val koinHolder = KoinHolder
        koinHolder.config = appSettings
        // A separate application loading AppModule.module; it is never stored in GlobalContext,
        // so the check above does not cover it.
        val context = KoinApplication.init()
        context.androidLogger()
        context.androidContext(this)
        context.modules(AppModule.module)
        KoinHolder.koinInstance = context
        // Fill the holder with the dependencies resolved by the locators
        koinHolder.tokenManager = SessionLocator().lazyInstance.value
        koinHolder.userSession = UserLocator().lazyInstance.value
        koinHolder.schedulerProvider = SchedulerProviderLocator().lazyInstance.value
        koinHolder.contentResolver = ContentResolverLocator().lazyInstance.value
        koinHolder.eventBus = EventBusLocator().lazyInstance.value
        koinHolder.fileHelper = FileHelperLocator().lazyInstance.value
        koinHolder.tabFactory = TabFactoryLocator().lazyInstance.value
        koinHolder.preferenceStore = PreferenceStoreLocator().lazyInstance.value
        koinHolder.analyticsTracker = AnalyticsTrackerLocator().lazyInstance.value
        // Initialize progress service
        ProgressLocator().lazyInstance.value.start()
        SessionManager.instance.initialize()

        // Apply the saved night mode when it differs from the system's
        val themeRepository: ThemeRepository =
            listenerHolder.koinInstance.koin.scopeRegistry.rootScope.get(ThemeRepository::class, null, null)
        val configuration = resources.configuration
        val systemMode = ThemeModes.fromConfiguration(configuration)
        val savedMode = themeRepository.themeMode()
        // With a dark system and a saved light mode the modes differ, so the saved mode is
        // applied; a saved Default mode always defers to the system.
        if (savedMode != ThemeMode.Default && savedMode != systemMode) {
            val nightMode = savedMode.nightMode()
            // Only values -1 through 3 are passed on; any other value is logged and ignored.
            if (nightMode != -1 && nightMode != 0 && nightMode != 1 && nightMode != 2 && nightMode != 3) {
                Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode")
            } else if (AppCompatDelegate.getDefaultNightMode() != nightMode) {
                // Also applies the mode to every live activity delegate.
                AppCompatDelegate.setDefaultNightMode(nightMode)
            }
        }
    }
}
