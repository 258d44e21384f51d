/*
 * Builds a UnitDownloadTask for each stored download record and base path. The factory holds every
 * collaborator the task needs, including the database, file helpers, network settings, schedulers
 * and the file-downloader factory, and passes the same ones to every task it makes.
 */
package app.download

import app.content.sync.VideoUrlResolver as UnitContentUrlUtil
import app.db.CourseDatabase as DbCourses
import contracts.ActiveDownloadFactory as DownloadTaskFactory
import downloader.DownloaderFactory
import app.analytics.AnalyticsTracker as JsonSerialization
import entities.UnitDownloadStatus as DownloadState
import app.network.CredentialStore
import app.data.api.CourseApi
import app.rx.schedulers.SchedulerProvider
import app.config.AppConfig
import app.download.model.ActiveDownload as DownloadTask
import app.util2.FileCopier
import app.util2.FileHelper
import app.util2.LogSink
import app.util2.StringTransform

class UnitDownloadTaskFactory(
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
        val jsonSerialization: JsonSerialization
) :
        DownloadTaskFactory {
    /**
     * Each call gives a new task that has not started: its unit load, content lookup and fetch run
     * only when the caller calls start. Nothing is cached, so two calls for the same record give
     * two independent tasks.
     */
    override fun create(download: DownloadState, basePath: String): DownloadTask {
        return UnitDownloadTask(
                download = download,
                basePathValue = basePath,
                log = log,
                config = config,
                fileUtil = fileUtil,
                zipUtil = zipUtil,
                htmlUtil = htmlUtil,
                networkParameters = networkParameters,
                schedulers = schedulers,
                dbCourses = dbCourses,
                coursesRepository = coursesRepository,
                fileDownloaderFactory = fileDownloaderFactory,
                unitContentUrlUtil = unitContentUrlUtil,
                jsonSerialization = jsonSerialization
        )
    }
}
