/*
 * Declares the Koin modules the app starts with, in the order they load. The appModule module
 * builds view models, singles and factories, mostly by handing Koin's resolving scope and call
 * parameters to the definition objects of this package. The shared module forwards lookups to the
 * separate container in KoinHolder, so both containers hand out one instance. Because definitions
 * of the same type loaded later replace earlier ones, the order of the modules list decides which
 * definition wins.
 */
package app.koin

import app.di2.AppModule
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The Koin modules that MainApplication starts: the app's view models, screens' helpers and
 * services built by the definitions of this package, and AppModule's repositories (the
 * locator-only objects, the content resolver and the schedulers, come back through KoinHolder).
 */
object AppModules {

    /**
     * Each Definition(this, it) call passes the resolving Scope and the ParametersHolder the
     * caller supplied. An "as" cast makes the lambda return that type, so Koin registers the
     * definition under the cast type. A cast that does not hold throws ClassCastException when the
     * definition is first resolved.
     */
    private val appModule = module {
        viewModel { AnnouncementViewModelDefinition(this, it) }
        viewModel { AnnouncementViewModelDefinition2(this, it) as app.message.folder.DefaultMessageFolderViewModel }
        viewModel { BadgeViewModelDefinition(this, it) as app.badge.BadgeViewModel }
        // bind also registers the same single under a second type, so a lookup of either type
        // returns one shared object.
        single { CacheDefinition(this, it) } bind listeners.ThreadFormatter::class
        single { CacheSingleDefinition(this, it) as app.navigation.KeyValueSettings } bind filebrowser.ViewState::class
        viewModel { CalendarViewModelDefinition(this, it) }
        viewModel { CatalogViewModelDefinition(this, it) }
        viewModel { CertificateViewModelDefinition(this, it) as course.sharedfiles.SharedFilesViewModel }
        single { ConfigDefinition(this, it) }
        single { ConfigSingleDefinition(this, it) as app.config.AppConfig }
        single { ContentResolverDefinition(this, it) }
        single { ContentResolverSingleDefinition(this, it) as attachment.upload.AttachmentUploadManager } bind attachments.UploadFactory::class
        viewModel { ContextViewModelDefinition(this, it) }
        viewModel { CourseDetailViewModelDefinition(this, it) }
        viewModel { CourseDetailViewModelDefinition2(this, it) as unifiedsearch.UnifiedSearchViewModel }
        viewModel { CourseListViewModelDefinition(this, it) }
        viewModel { CoursePlayerViewModelDefinition(this, it) as app.courses.CourseListViewModel }
        viewModel { DashboardViewModelDefinition(this, it) }
        // Built inline: each named argument is resolved by get() from its constructor parameter
        // type.
        viewModel { app.test.TestStartViewModel(log = get(), router = get(), cameraAttachmentHelperFactory = get(), useCase = get()) }
        // A factory builds a new instance on every lookup, whereas a single is built once on first
        // lookup and then shared.
        factory { DataStoreDefinition(this, it) }
        viewModel { EnrollmentViewModelDefinition(this, it) as app.courseunit.AssignmentViewModel }
        single { EventBusPublisherDefinition(this, it) } bind app.ui.common.FileChooser::class
        viewModel { EventBusViewModelDefinition(this, it) as app.toolbar.attachment.ToolbarAttachment2 }
        single { EventPublisherDefinition(this, it) } bind app.recorder.LabelProvider::class
        viewModel { EventViewModelDefinition(this, it) }
        single { FileUtilDefinition(this, it) as app.util2.FileHelper }
        single { FloatingNotificationPresenterDefinition(this, it) } bind app.ui.common.Dismissible.DialogBuilder::class
        viewModel { ForumViewModelDefinition(this, it) }
        viewModel { GradeViewModelDefinition(this, it) as app.message.send.MessageSendViewModel }
        viewModel { HomeViewModelDefinition(this, it) }
        single { KeyValueStoreDefinition(this, it) as storage.PreferenceStore }
        viewModel { KeyedViewModelDefinition(this, it) as app.recorder.TickingPresenter }
        viewModel { LessonViewModelDefinition(this, it) as app.course3.SingleUnitViewModel }
        viewModel { LocaleViewModelDefinition(this, it) }
        single { LoggerSingleDefinition(this, it) as app.html.ProgressBarStyler } bind app.ui.common.FeatureFlags::class
        viewModel { LoginViewModelDefinition(this, it) }
        viewModel { MainViewModelDefinition(this, it) as app.assignment.AssignmentContentViewModel }
        single { NetworkDefinition(this, it) } bind app.router.Router::class
        single { NetworkSingleDefinition(this, it) as app.html.RelativeTimeFormatter } bind app.ui.common.DurationFormatter::class
        single { NotificationSingleDefinition(this, it) as app.webview.WebViewSetup } bind app.ui.common.ApiClient::class
        viewModel { NotificationViewModelDefinition(this, it) }
        factory { PresenterDefinition(this, it) } bind app.content.ContentLoaderFactory::class
        viewModel { ProfileViewModelDefinition(this, it) }
        viewModel { ProfileViewModelDefinition2(this, it) as app.main.MainTabsViewModel }
        viewModel { ProgressViewModelDefinition(this, it) }
        // Needs no dependencies, so nothing is resolved to build it.
        viewModel { app.questions.MultipleChoiceViewModel() }
        viewModel { ProgressViewModelDefinition2(this, it) as app.message.folder.MessageListViewModel }
        factory { QuizViewModelDefinition(this, it) }
        viewModel { RegistrationViewModelDefinition(this, it) }
        single { ReminderSingleDefinition(this, it) as helpers.CameraAttachmentHelper.Factory }
        single { ReportSingleDefinition(this, it) as app.navigation.DeepLinkPresenter } bind listeners.MessageListener::class
        single { RepositoryDefinition(this, it) } bind app.sheet.api.SheetFactory::class
        viewModel { ReviewViewModelDefinition(this, it) as app.message.reply.ReplyViewModel }
        single { SchedulersDefinition(this, it) as app.rx.schedulers.SchedulerProvider }
        viewModel { ScoreViewModelDefinition(this, it) as app.message.folder.InboxPresenter }
        viewModel { SearchViewModelDefinition(this, it) }
        single { ServiceDefinition(this, it) } bind app.ui.common.SyncStateListener::class
        viewModel { SessionViewModelDefinition(this, it) }
        viewModel { SessionViewModelDefinition2(this, it) as app.course3.UnitContainerViewModel }
        viewModel { SettingsViewModelDefinition(this, it) }
        factory { SheetViewDefinition(this, it) } bind app.ui.common.BottomSheet.BottomSheetFactory::class
        // The type argument registers this factory under BottomSheet.Factory; every lookup gives a
        // fresh OverlayFactory around an instance resolved by its constructor type.
        factory<app.ui.common.BottomSheet.Factory> { app.ui.common.BottomSheet.Factory.OverlayFactory(get()) }
        viewModel { SimpleViewModelDefinition(this, it) as app.unitinfo.UnitInfoMessageViewModel }
        single { SyncPublisherDefinition(this, it) } bind app.recorder.WaveformLoader::class
        single { SyncSingleDefinition(this, it) as app.html.UnitUpdateSubmitter.Factory } bind app.ui.common.EventTracker.EventTrackerFactory::class
        viewModel { UserStatsViewModelDefinition(this, it) as app.coursedetails.CourseDetailsViewModel }
        viewModel { WebViewModelDefinition(this, it) }
        // The activity hosts MainActivity attaches itself to: the current-activity holder and the
        // in-app update prompt.
        single<app.ui.common.ActivityHost> { app.html.ActivityHolder() }
        // The two get() calls are resolved by the constructor's parameter types, so those types
        // must have definitions in the loaded modules.
        single<app.ui.common.ActivityAttachable> { app.html.GooglePlayUpdateManager(get(), get()) }
        // The profile screen's view model, which no definition here builds;
        // the use cases come from KoinHolder's container, as in the definitions.
        viewModel {
            // AppHolder's two properties are read from KoinHolder's container each time a view
            // model is built; the three get() calls resolve in this container.
            app.profile.ProfileViewModel(get(), get(), AppHolder.modelMapper.cacheFactory, get(), AppHolder.modelMapper.cacheStore)
        }
        // The screens' view models and helpers that no definition builds.
        viewModel { app.recipients.RecipientsViewModel(get(), get(), get()) }
        // androidContext() only works if the app registered its Context when starting Koin;
        // otherwise resolving this single throws.
        single { app.webserver.WebServer(androidContext()) }
        viewModel { app.unit3.UnitViewModel(get(), get(), get(), get(), get()) }
        viewModel { ui.scorm.ScormWebPresenter(get(), get(), get()) }
        viewModel { youtube.UnitYoutubeViewModel(get(), get()) }
        viewModel { app.playback.PlayerViewModel(get()) }
        // A viewModel definition gives one instance per ViewModelStoreOwner, kept across that
        // owner's configuration changes.
        viewModel { app.ilt.SessionListPresenter(get(), get()) }
        viewModel { app.pdf.PdfViewModel() }
        viewModel { DiscussionListViewModelDefinition(this, it) }
        viewModel { DiscussionEditViewModelDefinition(this, it) }
        viewModel { app.discussion5.DiscussionSingleViewModel(get(), get(), get(), get(), get()) }
        // Registered under app.discussion.CourseListViewModel, the type
        // DiscussionCommentViewModelDefinition builds.
        viewModel { DiscussionCommentViewModelDefinition(this, it) as app.discussion.CourseListViewModel }
        single { app.ui.common.AudienceMediator() }
        single<app.ui.common.MediaRecorder2> { app.html.AudioServiceController(androidContext()) }
        single<app.ui.common.OfflineFileStore> { com.ixnolor.android.core.application.util.impl.RecorderServiceStore(androidContext()) }
        single<app.ui.common.FileUploadService> { app.ui.common.AudioAmplitudeExtractor(androidContext(), get()) }
        single { app.units.FragmentFactory() }
        single<app.ui.common.DialogFactory> { com.ixnolor.android.core.application.util.impl.dialog_presenter.DefaultDialogPresenter(get()) }
        // Both constructor arguments come from this container by type, and the single builds once
        // on first lookup.
        single<app.ui.common.HtmlTextRenderer> { app.html.CoroutineHtmlLoader(get(), get()) }
    }

    /**
     * Loaded last, so it overrides AppModule's EventBus: both Koin applications then share
     * KoinHolder's bus, and events broadcast through either reach the listeners of both.
     */
    private val shared = module {
        // Koin resolves this lazily: KoinHolder's container is first queried when something asks
        // for an EventBus, so that container must be started by then.
        single { app.di.KoinHolder.koinInstance.koin.get<com.ixnolor.android.core.platform.util.EventBus>() }
        // The loggers, the analytics tracker and the fill-gaps factory that the locators put in
        // KoinHolder.
        single<app.util2.LogSink> { app.di.KoinHolder.userSession!! }
        // The !! throws NullPointerException on first lookup if the field is still null. Because a
        // single caches what it returns, a later change to KoinHolder's field is not seen.
        single<app.util2.Logger2> { app.di.KoinHolder.tokenManager!! }
        // No type argument is given, so this registers under the declared type of
        // KoinHolder.analyticsTracker.
        single { app.di.KoinHolder.analyticsTracker!! }
        // Registered under the declared type of KoinHolder.tabFactory, and resolved once, on first
        // lookup.
        single { app.di.KoinHolder.tabFactory!! }
        // The use cases that AppModule's locators build.
        single<app.auth.UnitSyncRepository> { app.di.KoinHolder.koinInstance.koin.get() }
        // This forwards to KoinHolder's container on first lookup and caches the result, as do the
        // other use-case lines.
        single<app.auth.ExamRepository> { app.di.KoinHolder.koinInstance.koin.get() }
        // This container must not define UnitController itself, or the lookup meets whichever
        // definition loaded last.
        single<app.unit.UnitController> { app.di.KoinHolder.koinInstance.koin.get() }
        // This only compiles if KoinHolder's container holds a CourseDatabase definition reachable
        // by that type.
        single<app.db.CourseDatabase> { app.di.KoinHolder.koinInstance.koin.get() }
        // Like the lines above it, the instance is fetched once and shared from then on.
        single<app.db.DbUsers> { app.di.KoinHolder.koinInstance.koin.get() }
        // The UnitSyncRepository from KoinHolder's container serves as the UnitRepository too, so
        // both types share one object. This compiles only because UnitSyncRepository is a
        // UnitRepository.
        single<app.auth.UnitRepository> { app.di.KoinHolder.koinInstance.koin.get<app.auth.UnitSyncRepository>() }
    }

    /**
     * AppModule.repositories loads after appModule and before shared. So shared's forwarding
     * definitions replace any repository definitions of the same type.
     */
    val modules: List<Module> = listOf(appModule, AppModule.repositories, shared)
}
