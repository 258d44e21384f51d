/*
 * Downloads a web page for offline use and reports integer percentages through a connectable
 * Flowable. When enabled, it looks for an iframe src, or failing that an anchor data-url, and
 * downloads that one document straight to index.html. Otherwise it records the character ranges of
 * img, stylesheet and script URLs, downloads them one at a time into outputDir, then transforms
 * the HTML and writes it as index.html. Each download's completion callback starts the next one,
 * with matchIndex as the shared cursor; stopped is checked between steps. Nothing runs until the
 * published Flowable is connected.
 */
package app.download

import downloader.DownloaderFactory as FileDownloaderFactory
import downloader.DownloaderError as FileDownloaderThrowable
import app.rx.schedulers.SchedulerProvider
import android.text.Html as HtmlDecoder
import app.util.CommonUtils
import app.util2.FileHelper
import app.util2.StringTransform
import io.reactivex.rxjava3.core.FlowableEmitter
import java.net.URL
import java.util.UUID
import java.util.regex.Pattern
import io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate
import io.reactivex.rxjava3.core.BackpressureStrategy

class HtmlPageDownloader(
    private var html: String,
    private var outputDir: String,
    private var origin: String?,
    private var enabled: Boolean,
    private val schedulers: SchedulerProvider,
    private val fileUtil: FileHelper,
    private val fileDownloaderFactory: FileDownloaderFactory,
    private val htmlUtil: StringTransform
) {
    /**
     * The HTML written to index.html; it changes only through htmlUtil.transform in saveIndexPage.
     */
    private var cleanedHtml = html

    /**
     * In enabled mode the flowable completes when the document download completes, without
     * emitting any percentages; if no link is found it completes at once and nothing is written.
     */
    val progress = FlowableCreate<Int>({ emitter ->
        if (enabled) {
            val documentRequest = findDocumentLink(emitter, html, false)
            if (documentRequest == null) {
                emitter.onComplete()
            } else {
                documentRequest.observe().subscribe({ }, { handleError(emitter, it) }, { emitter.onComplete() })
                documentRequest.start()
            }
        } else {
            enumerateMatches(emitter, html, false)
            downloadMatch(emitter, html)
        }
    }, BackpressureStrategy.LATEST).publish()

    private var path: String? = null
    private var currentRequest: FileDownloader? = null
    /** The file download that runs now, so a stop can reach it. */
    val fileDownloader: FileDownloader? get() = currentRequest

    /**
     * Divisor for the percentages, fixed after enumeration; with no matches, downloadMatch goes
     * straight to saveIndexPage, so advance1 never divides by zero.
     */
    private var matchCount = 0

    private var matchIndex = 0

    /**
     * Several failing downloads can each reach handleError; this flag keeps onError to a single
     * call on the emitter.
     */
    private var errorReported = false

    /**
     * Set from outside to stop; it is checked during enumeration and before each asset download,
     * and either check reports a Cancelled error.
     */
    var stopped = false

    private var matchRanges = mutableListOf<DownloadFile>()

    /**
     * Integer percentage; with 3 matches the values are 33, 66 and 100.
     */
    private fun advance1(progress: FlowableEmitter<Int>) {
        progress.onNext(++matchIndex * 100 / matchCount)
        downloadMatch(progress, html)
    }

    /**
     * Completes the flowable only once index.html is written; a write exception reaches
     * handleError twice (the exception, then WRITE_FAILED), and errorReported keeps only the
     * first.
     */
    private fun saveIndexPage(progress: FlowableEmitter<Int>) {
        cleanedHtml = htmlUtil.transform(cleanedHtml)

        val indexPath = getIndexPath()
        val indexFile = fileUtil.getFile(indexPath)

        val savedIndex = indexFile != null && runCatching {
            indexFile.parentFile?.mkdirs()
            indexFile.createNewFile()

            indexFile.writeText(cleanedHtml)
        }.onFailure { handleError(progress, it) }.isSuccess

        if (!savedIndex) {
            handleError(progress, DownloadError(DownloadErrorType.WRITE_FAILED))
            return
        }

        progress.onComplete()
    }

    /**
     * Parses the HTML to find the document link, starting from an iframe (or
     * data-url, if on Slides)
     *
     * If the link has a path part, this will be used to fix links without origin
     * ahead of them.
     */
    private fun findDocumentLink(
        progress: FlowableEmitter<Int>,
        html: String?,
        onSlides: Boolean
    ): FileDownloader? {
        // Group 1 is the lazily matched text between the first pair of quotes after src= or
        // data-url=.
        val regex = Pattern.compile(
            if (onSlides)
                "<a.+?data-url=.*?[\\\"'](.+?)[\\\"'].*?>" //for slides
            else
                "<iframe.+?src=.*?[\\\"'](.+?)[\\\"'].*?>", //for other pages
            Pattern.CASE_INSENSITIVE or Pattern.DOTALL // DOTALL means . matches new line as well
        )
        val matcher = regex.matcher(html)
        while (matcher.find()) {
            if (matcher.groupCount() == 0) {
                continue
            }

            var link = matcher.group(1)

            // An empty capture moves on to the next tag.
            if (link.isNullOrEmpty()) {
                continue
            }

            // Entities are decoded before parsing, so "&amp;" becomes "&".
            link = HtmlDecoder.fromHtml(link, 0).toString()

            if (link.length > 1) {
                // Split the link into its origin and the path after it
                val tempNewbase = runCatching {
                    URL(link)
                }.getOrNull()?.let { tempLinkQ ->
                    val protocol: String? = tempLinkQ.protocol
                    val host: String? = tempLinkQ.host
                    if (protocol != null && host != null) "$protocol://$host" else null
                }

                // Overwritten even with null, replacing any origin given to the constructor.
                origin = tempNewbase
                if (tempNewbase != null && link.length > tempNewbase.length) {
                    path = link.substring(tempNewbase.length)
                }
            }

            // The document is saved directly as index.html in place of the page.
            val outputPath = getIndexPath()
            currentRequest = fileDownloaderFactory.create(link, outputPath)

            // Returns the first usable link without starting it, so the caller can subscribe
            // before start.
            return currentRequest
        }

        // Falls back once to the slides pattern; that call passes true, so the recursion ends
        // there.
        if (!onSlides) {
            return findDocumentLink(progress, html, true)
        }

        return null
    }

    /**
     * Handles one recorded range per call; skipped ranges recurse synchronously, and real
     * downloads continue from advance1 in the completion callback.
     */
    private fun downloadMatch(progress: FlowableEmitter<Int>, text: String) {
        if (stopped) {
            handleError(progress, FileDownloaderThrowable.Cancelled)
            return
        }
        if (matchIndex >= matchRanges.size) {
            saveIndexPage(progress)
            return
        }
        val matchRange = matchRanges[matchIndex]
        val range = matchRange.range
        print("MATCH INDEX: $matchIndex out of ${matchRanges.size}")
        // Ranges index into the same string that enumerateMatches scanned, which is why html is
        // reassigned there.
        val inputUrl = text.substring(range)
        val length = inputUrl.length
        if (length == 0) {
            // Skipped entries advance the cursor without emitting a percentage, so the last value
            // seen can stay below 100.
            matchIndex++
            downloadMatch(progress, text)
            return
        }
        // Decodes entities, so "&amp;" becomes "&".
        val url: String = HtmlDecoder.fromHtml(inputUrl, 0).toString()
        print("URL: $url")
        if (url.startsWith("data:")) {
            // inline src, no download
            matchIndex++
            downloadMatch(progress, text)
            return
        }
        var sourceUrl: String
        if (!url.contains("//")) {
            var base = origin
            if (base == null) {
                // no origin to resolve a relative link against
                matchIndex++
                downloadMatch(progress, text)
                return
            }
            val path = path
            if (!url.startsWith("/") && path != null) {
                base = if (base.lastOrNull() == '/' || path.lastOrNull() == '/') {
                    base + path
                } else {
                    "$base/$path"
                }
            }
            sourceUrl = if (base.lastOrNull() == '/' || url.lastOrNull() == '/') {
                base + url
            } else {
                "$base/$url"
            }
        } else if (url.startsWith("//")) {
            // Protocol-relative URLs get the https scheme.
            sourceUrl = "https:$url"
        } else {
            sourceUrl = url
        }

        val destinationFileName = when {
            (sourceUrl.indexOf('/') < 0) -> {
                ""
            }
            else -> {
                val expr = sourceUrl.substring(sourceUrl.indexOf('/') + 1)
                val delimiter = "?"

                val matchFile = Pattern.compile("[^.\\w-]")
                var fileName = matchFile.matcher(expr.substringBefore(delimiter)).replaceAll("-")

                if (fileName.length == 0) {
                    fileName = UUID.randomUUID().toString()
                }

                fileName
            }
        }

        // Prefixing matchIndex keeps names distinct, so the first asset above is saved as
        // 0-h-a-b.png.
        val destinationPath = "${matchIndex}$destinationFileName"
        val outputPath = StringBuilder(outputDir)
            .append("/")
            .append(destinationPath)
            .toString()

        // Replaced for each asset so that fileDownloader and handleError reach the one now
        // running.
        currentRequest = fileDownloaderFactory.create(sourceUrl, outputPath)

        currentRequest!!.observe().subscribe(
            { },
            { handleError(progress, it) },
            { advance1(progress) }
        )

        // If start throws, this asset is skipped and the chain moves on.
        runCatching {
            currentRequest!!.start()
        }.onFailure {
            advance1(progress)
        }
    }

    /**
     * Stops the running request first; a throwable whose hashCode is 264 leads to saving the index
     * page instead of an error, and any other throwable ends the flowable with onError.
     */
    private fun handleError(progress: FlowableEmitter<Int>, e: Throwable) {
        currentRequest?.stop(false)

        when (e.hashCode()) {
            // hash code of the file-encoding error
            264 -> {
                print(
                    "HtmlUnitDownloader: Encountered file-encoding error - attempting to " +
                            "recover by saving actual unit data to file. Content will not be " +
                            "available offline but at least it will render."
                )
                saveIndexPage(progress)
            }
            else -> {
                if (!errorReported) {
                    errorReported = true
                    (progress as FlowableEmitter<*>).onError(e)
                }
            }
        }
    }

    private fun getIndexPath(): String = "$outputDir/index.html"

    /**
     * Each tag matches only one alternative, so exactly one group has start >= 0 and one range is
     * recorded per tag, in document order; CommonUtils.toExclusiveRange builds the IntRange later
     * passed to substring.
     */
    private fun enumerateMatches(progress: FlowableEmitter<Int>, text: String, onSlides: Boolean) {
        val regex = Pattern.compile(
            if (false == onSlides) {
                // for other pages: images, stylesheets and scripts
                "(?s)<img.+?src\\s*?=\\s*?[\"'](.+?)[\"'].*?>" +
                        "|<link.+?rel\\s*?=\\s*?[\"']stylesheet[\"'].+?href\\s*?=\\s*?[\"'](.+?)[\"'].*?>" +
                        "|<script.+?src\\s*?=\\s*?[\"'](.+?)[\"'].*?>"
            } else {
                // for slides: images only
                "(?s)<img.+?src\\s*?=\\s*?[\"'](.+?)[\"'].*?>"
            },
            Pattern.CASE_INSENSITIVE
        )

        val m = regex.matcher(text)

        while (m.find()) {
            if (stopped) {
                print("STOPPING ENUMERATION OF MATCH INDICES")
                // Stopping here returns before html and matchCount are set.
                return handleError(progress, FileDownloaderThrowable.Cancelled)
            }

            for (c in 1..m.groupCount()) {
                print("ENUMERATING MATCH INDEX -> ${matchRanges.size} RANGE -> $c")

                val start = m.start(c)
                if (start >= 0) {
                    val end = m.end(c)
                    matchRanges.add(DownloadFile(CommonUtils.toExclusiveRange(start, end)))
                }
            }
        }

        html = text

        matchCount = matchRanges.size

        return Unit
    }

    enum class DownloadErrorType { WRITE_FAILED }

    /**
     * Signals that index.html could not be created or written.
     */
    data class DownloadError(val error: DownloadErrorType) : Throwable() {
        override fun toString(): String = "HtmlUnitDownloaderThrowable(error=$error)"
    }
}
