package app.di2

import com.ixnolor.android.core.platform.util.EventBus
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The Koin application that MainApplication starts beside the global one, for the locators of
 * app.di that fill KoinHolder.
 */
object AppModule {
    /**
     * The repositories and services built by the definitions of this package, and the event bus.
     * AppModules loads this same module into the global Koin too; each application builds its own
     * instances, except the event bus, which the global one reads from KoinHolder.
     */
    val repositories = module {
        single { EventBus() }
        // The back-end API over HTTP (app/network/HttpBackend.kt): one Retrofit for ApiService,
        // AuthService and the ApiExecutor of EventBusDefinition; its HTTP errors go through
        // AuthErrorHandler, which ends the session through the DomainRepository.
        single {
            val session = auth.AuthErrorHandler(get(), get()) { get<app.network.ApiSession>() as domain.DomainRepository }
            app.network.createBackendRetrofit(androidContext(), get(), get(), get(), session)
        }
        single { app.network.createApiService(get()) }
        single { app.network.createAuthService(get()) }
        single<storage.LocalStore> { app.session.SessionCredentials(get(), get()) }
        // The API headers carry the session token that LocalStore holds (while an SSO sign-in
        // fetches the profile, the token is still in its name: UserSession.fetchToken).
        single<app.headers.HeadersProvider> { get<storage.LocalStore>().let { store -> app.headers.SessionHeadersProvider { store.path ?: store.name } } }
        single<app.network.ApiSession> { domain.DomainRepository(get(), get(), get(), get(), get(), get()) }
        // The app's version name (FileCache's log lines, the session's device details).
        single<app.util2.AppVersionProvider> {
            val context = androidContext()
            object : app.util2.AppVersionProvider {
                override fun getAppVersion(): String =
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            }
        }
        single { ActionDefinition(this, it) as app.course.units.MessageRepository } bind app.data.api.MessageApi::class
        single { AnalyticsDefinition(this, it) as app.rx.schedulers.AppSchedulers }
        single { CacheDefinition(this, it) as domain.NetworkStatusMonitor } bind app.network.UserAccountStore::class
        single { ClientDefinition(this, it) as app.session.SessionManager }
        single { ClockDefinition(this, it) as app.time.SystemClock }
        single { EventBusDefinition(this, it) as app.network.ApiExecutor }
        single { FileDefinition(this, it) as app.cache.FileCache }
        single { MapperDefinition(this, it) as domain.DomainStore } bind app.network.CredentialStore::class
        single { ModelDefinition(this, it) as app.processor.ProcessorFactory }
        single { PlayerServiceDefinition(this, it) as network.ApiErrorMapper } bind network.ApiErrorHandler::class
        single { ProcessorDefinition(this, it) as app.processor.ProcessorImpl } bind app.util2.FileHelper::class
        single { RepositoryDefinition(this, it) as app.content.sync.CookieFetcher } bind app.unit.TextLoader::class
        single { SchedulerPairDefinition(this, it) as app.course.DiscussionStore } bind app.db.DiscussionDataSource::class
        single { SchedulersSingletonDefinition(this, it) as app.course.FileRepository } bind app.db.DbMessages::class
        single { ServiceBundleDefinition(this, it) as app.content.sync.VideoUrlResolver } bind app.unit.UnitContentLoader::class
        single { SettingsDefinition(this, it) as app.cache.SettingsStore }
        single { StorageDefinition(this, it) as app.course.units.RecentSearchRepository } bind app.data.api.EnrollmentApi::class
        single { SyncManagerDefinition(this, it) as app.course.units.CourseUnitRepository } bind app.data.api.CourseApi::class
        single { SyncServiceDefinition(this, it) as app.session.AccountRepository } bind storage.ProgressRepository::class
        single { app.repository.AccountRepository(get()) } bind app.auth.SyncRepository::class
        single { UseCaseDefinition(this, it) as app.course.units.UserRepository } bind app.data.api.CatalogApi::class
        single<text.StringMapper> { text.PlainStringMapper() }
        single<app.db.DbRecentSearches> { app.course.DiscussionRepository(get()) }
        // The grade store that both Koins' screens and ModelMapper's data source provider read.
        single<app.auth.GradeRepository> { app.repository.MessageRepositoryAdapter(get(), get(), get()) }
        // The images of course cards, badges, avatars and messages, loaded over HTTP.
        single<app.ui.common.ImageLoader> { app.ui.common.HttpImageLoader() }
    }

    /** What the locators read into KoinHolder; the global module reads them back from there. */
    private val locators = module {
        single { app.di.KoinHolder.config }
        // The fill-gaps helpers' factory (the tab repositories of fill-gaps questions).
        single<app.tabs.model.TabRepository.TabFactory> { app.search.ListingRepository.RepositoryFactory(get()) }
        single { androidContext().contentResolver }
        // The units' access states for the unit repository, and that repository as the session
        // store's unit store.
        single<app.unit.PageRequester> { app.content.sync.UnitContentProvider(get(), get(), get(), get(), get()) }
        single<app.auth.UnitRepository> { get<app.auth.UnitSyncRepository>() }
        // The session an older install left, which UserSession migrates once.
        single<storage.SessionStore> { storage.LegacySessionPreferences(androidContext()) }
        single<app.rx.schedulers.SchedulerProvider> { get<app.rx.schedulers.AppSchedulers>() }
        single<app.util2.LogSink> { get<app.time.SystemClock>() }
        single<app.util2.Logger2> { get<app.cache.FileCache>() }
        single<storage.PreferenceStore> { get<app.processor.ProcessorFactory>() }
        single { app.analytics.AnalyticsTracker(com.squareup.moshi.Moshi.Builder().build()) }
        // The progress service that MainApplication starts: content, progress and message sync.
        single<app.unit.Player> {
            app.content.sync.ContentSynchronizer(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
            )
        }
        // The local database, opened on first use (SessionManager.initialize is idempotent); its
        // clear also deletes the courses kept in memory.
        single<app.db.DbManager> {
            val realm = get<app.session.SessionManager>().apply { initialize() }.database!!
            val courses = get<app.db.CourseDatabase>() as app.db.MemoryCourseDatabase
            object : app.db.DbManager {
                override fun clear() {
                    realm.clear()
                    courses.clear()
                }
            }
        }
        // The signed-in session: the start-up check and the content sync read it.
        single<app.unit.UnitController> {
            app.content.sync.UserSession(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
            )
        }
        // The use cases the global definitions take through app.koin.AppHolder.
        single<app.auth.AuthService> { app.repository.LoginRepository(get(), get(), get(), get(), get(), get(), get()) }
        single<app.auth.SessionSource> { app.repository.UserInfoRepository(get(), get(), get(), get(), get(), get()) }
        single<app.auth.UnitSyncRepository> {
            app.repository.TestUnitRepository(get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        // The start-up check of SessionViewModel (read through app.state.SettingsStateHolder).
        single { app.auth.GeneralSettings(get()) }
        // The discussions use case over the discussion API.
        single<app.data.api.DiscussionApi> { app.course.units.DiscussionRepository(get(), get(), get()) }
        single<app.auth.ExamRepository> { app.repository.DiscussionsUseCase(get(), get()) }
        // ApiErrorMapper's mapper, KoinInjector's date formatter, and SettingsManagerHolder's saved
        // settings (built in the global Koin).
        single { app.mapping.ModelMapper }
        single<app.util2.DateFormatter> { app.util2.DateFormatterImpl() }
        single<filebrowser.ViewState> { org.koin.core.context.GlobalContext.get().get() }
        // TestUnitRepository's download records, score calculator and answer checker.
        single<app.db.DownloadDatabase> { app.course.UnitDownloadRepository(get()) }
        single<app.util2.ThumbnailProvider> { app.quiz.submit.TestScoreCalculator() }
        single { app.question.QuestionHandler() }
        // The local stores: courses kept in memory (one instance, which the global Koin reads
        // from here) and the stored user accounts.
        single<app.db.CourseDatabase> { app.db.MemoryCourseDatabase() }
        single<app.db.DbUsers> { app.course.ProfileStore() }
        // The app-wide downloader of units' content for offline use, under the "units" folder.
        single {
            app.download.UnitContentDownloader(get<app.util2.FileHelper>().getFile("units").absolutePath, 2, 3, get(), get(), get(), get(), get(), get(), get(), get())
        } bind contracts.ContentDownloader::class
        single<app.util2.FileCopier> { app.util2.StreamFileCopier() }
        single<app.util2.StringTransform> { app.util2.OfflineHtmlCleaner() }
        single<downloader.DownloaderFactory> { app.download.FileDownloaderFactory(get(), get(), get(), get()) }
        single<contracts.ActiveDownloadFactory> {
            app.download.UnitDownloadTaskFactory(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
    }

    val module: List<Module> = listOf(repositories, locators)
}
