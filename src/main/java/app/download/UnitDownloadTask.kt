/*
 * Runs the download of one course unit as a single progress stream, from its stored record to
 * finished content on disk. The constructor reads the record and builds a published Flowable;
 * start connects it, and the work then runs on the computation scheduler. That work loads the
 * unit, resolves its content URL where needed, fetches the file through a FileDownloader and then
 * post-processes it by unit type: it unpacks SCORM packages, fetches HTML pages through
 * HtmlPageDownloader, or fetches the first video source. Every path ends in error or
 * prepareCompletedStateAndEmit, and the shared completed flag lets only the first terminal signal
 * through.
 */
package app.download

import app.unit.UnitContent
import app.content.sync.VideoUrlResolver as UnitContentUrlUtil
import app.db.CourseDatabase as DbCourses
import downloader.DownloaderError
import downloader.DownloaderFactory
import app.analytics.AnalyticsTracker as JsonSerialization
import app.lms.model.ContentType
import entities.UnitDownloadStatus as DownloadState
import app.lms.model.Lesson
import app.network.CredentialStore
import app.data.api.CourseApi
import app.rx.schedulers.SchedulerProvider
import app.config.AppConfig
import app.download.model.DownloadException as DownloadFailure
import app.download.model.DownloadFailure as DownloadFailureKind
import app.download.model.ActiveDownload as DownloadTask
import task.ProgressState
import app.util2.FileCopier
import app.util2.FileHelper
import app.util2.LogSink
import app.util2.StringTransform
import app.download.ProgressUpdater as UnzipCallback
import java.net.URL
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.flowables.ConnectableFlowable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate
import io.reactivex.rxjava3.core.BackpressureStrategy
import units.UnitHelper
import app.activity2.ActivityClassifier
import com.ixnolor.android.core.platform.data.entities.generated.unit.CourseUnitJson
import io.reactivex.rxjava3.core.Single
import model.MediaVideo
import model.MediaVideoSource

/**
 * Downloads a unit to disk.
 */
class UnitDownloadTask(
        download: DownloadState,
        var basePathValue: String?,
        val log: LogSink,
        val config: AppConfig,
        val fileUtil: FileHelper,
        val zipUtil: FileCopier,
        val htmlUtil: StringTransform,
        val networkParameters: CredentialStore,
        val schedulers: SchedulerProvider,
        val dbCourses: DbCourses,
        val coursesRepository: CourseApi,
        val fileDownloaderFactory: DownloaderFactory,
        val unitContentUrlUtil: UnitContentUrlUtil,
        jsonSerialization: JsonSerialization
) : DownloadTask {
    fun getSourceId(): Int {
        return this.sourceId
    }

    /**
     * share lets several subscribers use one connection; nothing is emitted until start connects
     * the published stream.
     */
    override fun observe(): Flowable<ProgressState> {
        return this.progressFlowable!!.share()
    }

    fun getGroupId(): Int? {
        return this.groupId
    }

    fun getBasePath(): String? {
        return this.basePathValue
    }

    fun setCanDownload(canDownload: Boolean) {
        this.canDownload = canDownload
    }

    /**
     * True unless the status is 3; when it is 3, isRunning is false too, so only a stopped task
     * counts as inactive.
     */
    override val isActive: Boolean get() {
        return isNotStopped() || isRunning
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    fun isPaused(): Boolean {
        return this.paused
    }

    fun setUserRequested(userRequested: Boolean) {
        this.userRequested = userRequested
    }

    /**
     * FileDownloader.stop only sets a flag that is checked after each chunk is written, so a
     * running fetch ends at its next read with a Cancelled error.
     */
    fun stop(force: Boolean) {
        this.cancelled = true
        state.status = 3

        // Stop the download
        fileDownloader?.stop(force)
        // An HTML page download is stopped through its own flag and its current file downloader.
        flowDownloader?.let {
            it.stopped = true
            it.fileDownloader?.stop(force)
        }
    }

    /**
     * Appends the file extension taken from the content URL, or from the last
     * downloader's URL, to the base path and moves the downloaded file there.
     */
    fun appendExtension() {
        // Without a base path there is no file to rename.
        val basePath = basePathValue ?: return
        var extension: String? = null
        val dest = try {
            URL(urlInfo?.url ?: "")
        } catch (e: Throwable) {
            null
        }
        // URL("") throws, so a record without a content URL takes the else branch and uses the
        // file downloader's URL instead.
        if (dest != null && dest.path.isNotEmpty()) {
            val fn = dest.path
            // Everything after the first dot of the file name in the URL path is taken:
            // /files/lesson.mp4 gives mp4, and /files/a.tar.gz gives tar.gz.
            val i = fn.indexOf(".", fn.lastIndexOf('/') + 1)
            val found = if (i != -1) fn.substring(i + 1, fn.length) else ""
            if (found.isNotEmpty()) {
                extension = found
            }
        } else {
            // This gives everything after the last dot, or an empty string when there is no dot;
            // with no file downloader the extension stays null.
            extension = fileDownloader?.url?.substringAfterLast('.', "")
        }

        val ext = extension ?: return
        if (ext.isNotEmpty()) {
            val newPath = "$basePath.$ext"
            // Any file already at the new path is removed first so that it does not block the
            // rename.
            fileUtil.delete(newPath)
            fileUtil.move(basePath, newPath)
            this.basePathValue = newPath
        }
    }

    fun isStopped(): Boolean {
        return this.stopped
    }

    fun getUnit(): Lesson? {
        return this.unit
    }

    /**
     * Connecting runs the create lambda built in init; a second call throws AlreadyStarted rather
     * than connecting again.
     */
    override fun start(): Disposable {
        return if (this.started) {
            throw DownloadFailure(DownloadFailureKind.AlreadyStarted)
        } else {
            this.started = true
            return progressFlowable!!.connect()
        }
    }

    fun getProgressState(): ProgressState {
        return this.state
    }

    /**
     * Statuses 1, 3, 7, 8, 9 and 10 count as not running; status 11, set during post-processing,
     * counts as running.
     */
    override val isRunning: Boolean get() {
        return state.status.run {
            this != 1
                    && this != 7
                    && this != 8
                    && this != 9
                    && this != 10
                    && this != 3
        }
    }

    @JvmField
    var unit: Lesson? = null
    @JvmField
    var canDownload = false
    /**
     * Read from the record: true when the stored download state is paused, and then
     * doLessonDownload fetches nothing.
     */
    var stopped: Boolean
    var cancelled = false
    @JvmField
    var completed = false
    var started = false
    @JvmField
    var paused = false
    @JvmField
    var userRequested = false
    /**
     * Starts from the record, but loadUnit overwrites it with whether the unit's type needs
     * post-processing.
     */
    var reuseExisting = false
    @JvmField
    var groupId: Int?
    override var unitId: Int?
    @JvmField
    var urlInfo: UnitContent?
    @JvmField
    var sourceId: Int
    var fileSize: Long?
    override var state: ProgressState
    @JvmField
    var resumable = false
    /**
     * Published, so the work runs once per connect however many share it.
     */
    var progressFlowable: ConnectableFlowable<ProgressState>?
    var fileDownloader: FileDownloader? = null
    var flowDownloader: HtmlPageDownloader? = null
    /** The lookup of the unit's content, while it has not been looked up; see initialize. */
    var contentLookup: Single<UnitContent>? = null


    init {
        groupId = download.getGroupId()
        unitId = download.getUnitId()
        // The record's content JSON is parsed as a map. If parsing fails or gives no map, a map
        // holding only the record's URL is used instead; with no URL either, contentMap stays
        // null.
        val contentMap = try {
            val obj = jsonSerialization.fromJson(
                    download.getContentJson() ?: "", Map::class.java)
            if (obj is Map<*, *>) {
                obj as Map<String, Any?>
            } else null
        } catch (e: Throwable) {
            null
        } ?: if (download.getUrl() != null) {
            mapOf("url" to download.getUrl() as Any)
        } else null

        // The URL entry is only taken when it is a String, so any other value leaves urlInfo's url
        // null.
        urlInfo = UnitContent(
                try {
                    contentMap?.get("url") as? String
                } catch (e: Throwable) {
                    null
                },
                metadata = contentMap as Map<String, Any>?
        )

        sourceId = download.getSourceId()
        fileSize = download.getFileSize()
        stopped = download.isStopped()
        state = ProgressState()
        resumable = download.getResumable() ?: false
        reuseExisting = download.isReuseExisting()

        state = ProgressState()
        // A missing stored progress starts at 0; it is later handed to the file downloader, which
        // then skips a percentage equal to it.
        state.progress = download.getProgress() ?: 0
        // loadUnit sets contentLookup only when the unit was not yet looked up (resumable false).
        // In that case the handler receives the lookup's single item and carries on from there,
        // and this lambda returns without downloading.
        progressFlowable = FlowableCreate<ProgressState>({ emitter ->
            loadUnit()
            // Until the unit's content has been looked up, the content callback takes what the
            // lookup finds: it starts the download, or ends the task when there is nothing to fetch.
            contentLookup?.let { lookup ->
                lookup.subscribe(UnitLoginHandler(this, unit!!, emitter))
                return@FlowableCreate
            }
            runDownload(emitter, urlInfo?.url ?: "")
        }, BackpressureStrategy.LATEST)
                .subscribeOn(schedulers.computation())
                .publish()
    }

    /**
     * Checks that the unit is fetchable before anything is fetched.
     */
    fun runDownload(e: FlowableEmitter<ProgressState>, url: String) {
        // Units of unknown type and live units are completed at once, with nothing fetched.
        val downloadable = isDownloadable(unit!!) && !isExternal(unit!!)
        if (!downloadable) {
            prepareCompletedStateAndEmit(e)
            return
        }

        // With canDownload set and the task not paused, the task completes with status 8 and
        // nothing is fetched.
        if (canDownload && !paused) {
            state.status = 8
            if (!completed) {
                completed = true
                e.onComplete()
            }
            return
        }

        // Start file download
        try {
            // Any throw from the setup, such as DownloaderBusy, MissingPath or a missing base
            // path, becomes status 9 and a DownloadFailed error.
            doLessonDownload(e, url)
        } catch (e2: Throwable) {
            state.status = 9
            error(e, DownloadFailure(DownloadFailureKind.DownloadFailed))
        }
    }

    @Throws(Exception::class, DownloaderError.NotPrepared::class, DownloadFailure::class)
    fun doLessonDownload(e: FlowableEmitter<ProgressState>, mediaUrl: String) {
        val downloadable = isDownloadable(unit!!) && !isExternal(unit!!)

        if (downloadable && !stopped) {
            val basePath = this.basePathValue ?: throw Exception()
            // Content that needs post-processing and already exists as a directory is kept as it
            // is, unless a refresh was requested.
            if (reuseExisting && !refreshingContent && fileUtil.isDirectory(basePath)) {
                prepareCompletedStateAndEmit(e)
                return
            }

            // A unit without a content URL has no file to fetch: its own content is processed.
            if (mediaUrl.isEmpty()) return checkExistingAndEmit(e)
            // Track download state
            val unitDownloader = fileDownloader
            // State 6 is the one a FileDownloader starts in; a previous downloader in any other
            // state means a fetch is in progress or done.
            if (unitDownloader != null && unitDownloader.state != 6) {
                throw DownloadFailure(DownloadFailureKind.DownloaderBusy)
            }

            // The stored progress goes along, so the downloader does not re-emit the percentage
            // the task already reported.
            fileDownloader = fileDownloaderFactory.create(
                    mediaUrl,
                    this.basePathValue ?: throw DownloadFailure(DownloadFailureKind.MissingPath),
                    state.progress
            )
            // Setup downloader callbacks
            fileDownloader!!.observe().subscribe(
                    { progress ->
                        if (!completed) {
                            state.progress = progress
                            e.onNext(state)
                        }
                    }
                    , { error(e, it) }
                    , { checkExistingAndEmit(e) }
            )

            // Download
            fileDownloader!!.start()
            // The fetch runs on the io scheduler, so this returns while it proceeds.
            return
        }
        // Reached when the unit is not fetchable or the record is stopped.
        prepareCompletedStateAndEmit(e)
    }

    /**
     * Processes the downloaded content: unpacks SCORM packages, downloads HTML
     * content pages or the video, depending on the unit type.
     */
    fun checkExistingAndEmit(e: FlowableEmitter<ProgressState>) {
        // Content that needs no post-processing only gets the extension taken from its URL.
        if (!reuseExisting) {
            appendExtension()
            prepareCompletedStateAndEmit(e)
            return
        }

        val current = this.unit
        if (current != null && isExternal(current)) {
            prepareCompletedStateAndEmit(e)
            return
        }

        // The unit is reloaded, which may change its type facts after the content lookup.
        loadUnit()
        state.status = 11
        if (!completed) e.onNext(state)

        if (unit?.let { contentTypeOf(it) } == ContentType.scorm) {
            val basePath = this.basePathValue
            if (basePath == null) {
                error(e, DownloadFailure(DownloadFailureKind.UnpackFailed))
            } else {
                state.status = 11
                // Send change to consumer
                if (!completed) e.onNext(state)

                // The name is appended with no separator: base /data/u12 gives /data/u12temp.zip
                // beside it, so the base path is freed to become the unpack directory.
                val tempZipPath = "${basePath}temp.zip"
                fileUtil.delete(tempZipPath)
                fileUtil.move(basePath, tempZipPath)

                // After the move the base path is normally gone; anything still there is removed
                // before the directory is made.
                if (fileUtil.exists(basePath)) {
                    fileUtil.delete(basePath)
                }

                fileUtil.createDirectory(basePath)

                val sourceZip = fileUtil.getFile(tempZipPath)
                val destDir = fileUtil.getFile(basePath)

                // Decompress
                if (sourceZip != null && destDir != null) {
                    try {
                        destDir.mkdirs()
                        // The callback gets the bytes read and the archive size, and returning
                        // false ends the unpacking early.
                        zipUtil.unzip(sourceZip, destDir, UnzipCallback(this, e))
                    } catch (e2: Throwable) {
                        log.error("Unzip Error - $e2", "ACTIVEDOWNLOAD")
                        // Delete original zip
                        sourceZip.delete()
                        // The zip is removed even on failure, so a retry starts from a fresh
                        // fetch.
                        state.status = 10
                        error(e, DownloadFailure(DownloadFailureKind.UnpackFailed))
                        return
                    }

                    // Delete original zip
                    sourceZip.delete()
                    prepareCompletedStateAndEmit(e)
                } else {
                    log.error("Unzip Error - could not get ZIP file or destination directory.", "ACTIVEDOWNLOAD")
                    state.status = 10
                    error(e, DownloadFailure(DownloadFailureKind.UnpackFailed))
                }
            }
        } else if (unit?.let { htmlContentTypes.contains(contentTypeOf(it)) } == true) {
            state.status = 11
            // Send change to consumer
            if (!completed) e.onNext(state)

            // With the base URL enabled, the domain is given a trailing slash to form the origin
            // for page links.
            val baseUrl =
                    if (config.useBaseUrl()) networkParameters.getBaseUrl() + "/" else null

            val lesson = unit!!
            // Only iframe units turn on the page downloader's enabled flag.
            val parseQuiz = contentTypeOf(lesson) == ContentType.iframe
            // Reads the fetched page and deletes its file, so the base path can be reused as the
            // page directory.
            val contentUrl = getContentUrl(lesson)
            flowDownloader = HtmlPageDownloader(
                    html = contentUrl,
                    outputDir = basePathValue!!,
                    origin = baseUrl,
                    enabled = parseQuiz,
                    schedulers = schedulers,
                    fileUtil = fileUtil,
                    fileDownloaderFactory = fileDownloaderFactory as FileDownloaderFactory,
                    htmlUtil = htmlUtil
            )
            // The subscription is made before connect so that the first events reach it.
            flowDownloader!!.downloadFlowable!!.subscribe(
                    { progress ->
                        if (!completed) {
                            state.progress = progress
                            e.onNext(state)
                        }
                    }
                    , { error(e, it) }
                    , { prepareCompletedStateAndEmit(e) }
            )

            // Download
            flowDownloader!!.downloadFlowable!!.connect()
        } else {
            // Video units take the extension first, then fetch their first video source as a
            // separate file.
            if (unit?.let { contentTypeOf(it) } == ContentType.video) {
                appendExtension()
                val hasSources = unit?.getDetails()?.getVideo()
                        ?.let { MultiHandler.getSources(it).isNotEmpty() } == true

                if (hasSources) {
                    state.status = 11
                    if (!completed) e.onNext(state)

                    val basePath = this.basePathValue
                    val videoUrl = try {
                        URL(unit?.getDetails()?.getVideo()
                                ?.let { MultiHandler.getSources(it).firstOrNull() }
                                ?.getUrl() ?: "")
                    } catch (e2: Throwable) {
                        null
                    }

                    if (basePath != null && videoUrl != null) {
                        // Base /d/u7.mp4 gives directory /d/u7.mp4-video0 and file
                        // /d/u7.mp4-video0/video; the directory is cleared before each fetch.
                        val basePathVideo = fileUtil.getVideoDirectory(basePath, 0)
                        fileUtil.delete(basePathVideo)
                        fileUtil.createDirectory(basePathVideo)
                        val dest = fileUtil.getVideoFile(basePath, 0)

                        // Starts at 0, so every percentage of this second fetch is reported.
                        fileDownloader = fileDownloaderFactory.create(videoUrl.toString(), dest, 0)
                        // Setup downloader callbacks
                        fileDownloader!!.observe().subscribe(
                                { progress ->
                                    if (!completed) {
                                        state.progress = progress
                                        e.onNext(state)
                                    }
                                }
                                , { error(e, it) }
                                , { prepareCompletedStateAndEmit(e) }
                        )

                        // Download
                        try {
                            fileDownloader!!.start()
                            return
                        } catch (e2: Throwable) {
                            // A failed start of the video fetch still completes the task rather
                            // than failing it.
                            prepareCompletedStateAndEmit(e)
                            return
                        }
                    }
                    // Reached with no base path or an unparsable video URL; the task completes
                    // without the video.
                    prepareCompletedStateAndEmit(e)
                    return
                }
            }
            prepareCompletedStateAndEmit(e)
        }
    }

    /**
     * Status 7 is set on every call, but completion is emitted only once; error checks and sets
     * the same completed flag.
     */
    fun prepareCompletedStateAndEmit(e: FlowableEmitter<ProgressState>) {
        state.status = 7
        if (!completed) {
            completed = true
            e.onComplete()
        }
    }

    /**
     * Status 3 is what stop sets.
     */
    fun isNotStopped(): Boolean {
        return state.status != 3
    }

    /**
     * Whichever of error or completion comes first ends the stream; later errors are dropped.
     */
    fun error(e: FlowableEmitter<ProgressState>, error: Throwable) {
        if (completed) {
            return
        }
        completed = true
        (e as FlowableEmitter<ProgressState>).onError(error)
    }

    /**
     * Without a unit id the unit stays as it was.
     */
    fun loadUnit() {
        val unitId = this.unitId ?: return
        // Only the first unit the database returns for the id is used.
        unit = dbCourses.getUnits(unitId).firstOrNull()
        // initialize runs only while resumable is false, and it sets up contentLookup for the
        // create lambda.
        if (unit?.let { !isInitialized(it) } == true) {
            unit?.let { initialize(it) }
        }

        unit?.let { refresh(it) }

        // No unit means nothing to reuse.
        reuseExisting = unit?.let { isReusable(it) } ?: false
    }

    /** Where the unit's content is kept once fetched; before that (and for live content) where it comes from. */
    override val url: String? get() = if (fileDownloader != null || flowDownloader != null) basePathValue else urlInfo?.url
    /** The content's id at its source: a hosted video's id, or the URL it is fetched from. */
    override val contentId: String? get() = urlInfo?.url
    /**
     * Set by stop and never cleared.
     */
    override val isCancelled: Boolean get() = cancelled
    /**
     * Fixed from the record when the task is built.
     */
    override val sequence: Int = download.sequence
    /**
     * Maps onto userRequested, so both names hold the same flag.
     */
    override var isRealtime: Boolean
        get() = userRequested
        set(value) { userRequested = value }

    /**
     * Suspending a task pauses it.
     */
    override fun setSuspended(suspended: Boolean) = setPaused(suspended)

    /** A refresh of stored content downloads it again even where a copy exists. */
    private var refreshingContent = false

    /**
     * Checked in doLessonDownload, where it forces a fresh fetch over an existing directory.
     */
    override fun setRefreshing(refreshing: Boolean) {
        this.refreshingContent = refreshing
    }

    /**
     * Cancelling is the same as stopping, with the same force flag.
     */
    override fun cancel(force: Boolean) = stop(force)

    /**
     * Gives the default object string, then the unit id and name, with an empty name when no unit
     * is loaded.
     */
    override fun toString(): String {
        return "${super.toString()}, UNIT: ${unitId}. ${unit?.name ?: ""}"
    }
}

// The stored download record's columns under the names this task reads.
private fun DownloadState.getGroupId(): Int? = groupId
private fun DownloadState.getUnitId(): Int? = unitId
private fun DownloadState.getContentJson(): String? = contentJson
private fun DownloadState.getUrl(): String? = url
private fun DownloadState.getSourceId(): Int = groupId
private fun DownloadState.getFileSize(): Long? = fileSize
/**
 * The stored record counts as stopped only in the paused download state.
 */
private fun DownloadState.isStopped(): Boolean = state == app.lms.model.DownloadStatus.paused
/**
 * Resumable means the record already holds the unit's content URL.
 */
private fun DownloadState.getResumable(): Boolean? = hasDeterminedUrl
/**
 * Only the starting value; loadUnit recomputes it from the unit type.
 */
private fun DownloadState.isReuseExisting(): Boolean = requiresPostProcessing
private fun DownloadState.getProgress(): Int? = progress

// The unit facts the task decides by, from UnitHelper.
private val htmlContentTypes = setOf(ContentType.webpage, ContentType.iframe)
private fun contentTypeOf(unit: Lesson): ContentType = UnitHelper.typeOf(unit)
/** Live content (played from its host) is never fetched. */
private fun isExternal(unit: Lesson): Boolean = UnitHelper.liveTypes.contains(contentTypeOf(unit))
/**
 * Any known content type counts, including live types, so callers also check isExternal.
 */
private fun isDownloadable(unit: Lesson): Boolean = contentTypeOf(unit) != ContentType.unknown
/** Content that is processed after its download (unpacked, its pages or video fetched). */
private fun isReusable(unit: Lesson): Boolean =
        contentTypeOf(unit).let { it == ContentType.scorm || it == ContentType.video || htmlContentTypes.contains(it) }
/** The unit's content has been looked up once the record holds its URL or the content callback has run. */
private fun UnitDownloadTask.isInitialized(unit: Lesson): Boolean = resumable
/**
 * Prepares the lookup of where the unit's content comes from (its video, file or embedded
 * source), which the content callback (UnitLoginHandler) takes.
 */
private fun UnitDownloadTask.initialize(unit: Lesson) {
    // The URL of the first source that has one, end before start, or null.
    val video = unit.getDetails()?.getVideo()?.let { MultiHandler.getSources(it).firstOrNull()?.getUrl() }
    val html = ActivityClassifier.getContentHtml(unit)
    // What the lookup cannot find is taken from the record.
    val stored = urlInfo ?: UnitContent(null)
    // first(stored) yields the lookup's first item, or the record's content when it finds none;
    // errors also yield the record's content, so the lookup always gives exactly one item.
    contentLookup = unitContentUrlUtil.loadUnit(contentTypeOf(unit), html, null, unit.slug, video ?: unit.slug, null)
            .first(stored).onErrorReturnItem(stored)
}
/** The unit as the database holds it now. */
private fun UnitDownloadTask.refresh(unit: Lesson) {
    // Falls back to the given unit when the database has none for its id.
    this.unit = dbCourses.getUnit(unit.id) ?: unit
}
/**
 * The page fetched to the base path, whose links the page downloader follows. The file is removed
 * once read, so the base path can become the directory the page is saved in.
 */
private fun UnitDownloadTask.getContentUrl(unit: Lesson): String =
        runCatching { fileUtil.getFile(basePathValue!!).let { file -> file.readText().also { file.delete() } } }
                .getOrNull() ?: ActivityClassifier.getContentHtml(unit)
// A unit's details are the unit as the server sent it, with its video in each quality.
private fun Lesson.getDetails(): CourseUnitJson? = this as? CourseUnitJson
private fun CourseUnitJson.getVideo(): MediaVideo? = video
private fun MediaVideoSource.getUrl(): String? = url
/** The video's sources that have a URL, the highest quality first. */
private object MultiHandler { fun getSources(video: MediaVideo): List<MediaVideoSource> = listOfNotNull(video.end, video.start).filter { it.url != null } }

/**
 * HtmlPageDownloader's progress stream, which the task subscribes to and then connects.
 */
private val HtmlPageDownloader.downloadFlowable get() = progress
private fun SchedulerProvider.computation() = backgroundConcurrent()
private fun CredentialStore.getBaseUrl(): String? = getDomain()
/**
 * The text is wrapped in a Throwable so the log receives it as both error and message.
 */
private fun LogSink.error(text: String, tag: String) = error(Throwable(text), text, tag)

/**
 * Returns File.renameTo's result; callers go on without checking it.
 */
private fun FileHelper.move(from: String, to: String): Boolean = getFile(from).renameTo(getFile(to))
private fun FileHelper.isDirectory(path: String): Boolean = getFile(path).isDirectory
/**
 * mkdirs makes any missing parents and returns false when the directory already exists.
 */
private fun FileHelper.createDirectory(path: String): Boolean = getFile(path).mkdirs()
/** The directory beside the unit's file that holds video source [index]. */
private fun FileHelper.getVideoDirectory(basePath: String, index: Int): String = "$basePath-video$index"
/**
 * The fetched video is saved under the fixed name "video" inside the source's directory.
 */
private fun FileHelper.getVideoFile(basePath: String, index: Int): String = "${getVideoDirectory(basePath, index)}/video"

/** Unpacks [zip] into [dir]; [onProgress] gets the bytes read and the archive size, and false stops it. */
private fun FileCopier.unzip(zip: java.io.File, dir: java.io.File, onProgress: (Long, Long) -> Boolean) {
    val total = zip.length()
    java.util.zip.ZipInputStream(zip.inputStream().buffered()).use { zin ->
        var read = 0L
        while (true) {
            val entry = zin.nextEntry ?: break
            val out = java.io.File(dir, entry.name)
            // Entries whose canonical path falls outside dir are skipped: with dir /d, the entry
            // ../e resolves to /e, which does not start with /d/.
            if (!out.canonicalPath.startsWith(dir.canonicalPath + java.io.File.separator)) continue
            if (entry.isDirectory) out.mkdirs() else {
                out.parentFile?.mkdirs()
                out.outputStream().use { zin.copyTo(it) }
            }
            // Compressed sizes add up towards the archive length; an unknown size (-1) adds 0.
            read += entry.compressedSize.coerceAtLeast(0)
            // Progress is capped at the archive size, since the sizes can add up to slightly more
            // or less than the file's length.
            if (!onProgress(read.coerceAtMost(total), total)) break
        }
    }
}
