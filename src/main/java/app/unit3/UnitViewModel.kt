/*
 * Holds the WebView, its context wrapper and the unit's load state across fragment view
 * recreation. It works out the URL to open, off the main thread. The WebView is built once on a
 * MutableContextWrapper, so the fragment can swap in the current activity as its base context.
 * getOrCreateUnitUrl returns nothing once a URL is recorded, unless a reload is asked for.
 * onCleared releases the WebView and clears it, which turns the fragment's later WebView calls
 * into no-ops.
 */
package app.unit3

import android.app.Application
import android.content.MutableContextWrapper
import android.webkit.WebView
import app.cache.requestCache
import app.html.FlagHolder
import app.common.BranchLookup
import app.recorder.LabelProvider
import app.stream.SharedStream as SharedSource
import app.rx.schedulers.SchedulerProvider
import app.rx.startWithValue
import app.ui.common.ApiClient
import app.unit2.UnitStateViewModel
import app.util2.LogSink
import io.reactivex.rxjava3.core.Observable
import app.stream.toSharedStream
import java.io.File
import java.net.URL
import org.koin.core.component.KoinComponent

class UnitViewModel(
  val log: LogSink,
  val schedulers: SchedulerProvider,
  val webViewUtil: ApiClient,
  val htmlConstants: LabelProvider,
  val application: Application
) : UnitStateViewModel(), KoinComponent {

  val webState = State(contextWrapper = MutableContextWrapper(application))

  init {
    webState.webView = WebView(webState.contextWrapper)
  }

  /**
   * Each lookup uses unitInfo.url if it is set. Otherwise it uses serverBaseUrl, but only when
   * localFile is an existing file; else the URL is null. The check runs on a background scheduler
   * and the result arrives on main.
   */
  private val refreshCache = requestCache { unitInfo: UnitInfo ->
    Observable
      .fromCallable { BranchLookup<URL>(unitInfo.url ?: unitInfo.serverBaseUrl?.takeIf { unitInfo.localFile?.isFile == true }) }
      .subscribeOn(schedulers.backgroundConcurrent())
      .observeOn(schedulers.main())
  }

  fun getOrCreateUnitUrl(params: RefreshParams): SharedSource<BranchLookup<URL>> {
    // An already opened page is only loaded again on an explicit reload.
    return if (webState.url != null && !params.reload) {
      Observable.empty<BranchLookup<URL>>().toSharedStream()
    } else {
      refreshCache
        .request(Observable.just(params.unitInfo).toSharedStream())
        .startWithValue(BranchLookup<URL>(null))
    }
  }

  /**
   * After this, webView is null, so the fragment's webView?.apply blocks do nothing.
   */
  override fun onCleared() {
    disposables.dispose()
    val webView = webState.webView
    if (webView == null) {
      return
    }
    webViewUtil.release(webView)
    webState.webView = null
  }

  /**
   * Both flags are also handed to FlagHolder when the object is built.
   */
  data class RefreshParams(
    val unitInfo: UnitInfo,
    var reload: Boolean,
    var triggeredByUser: Boolean
  ) : FlagHolder(reload, triggeredByUser)

  /**
   * Shared and mutated by the fragment: url set to non-null means the page was already loaded.
   */
  data class State(
    var unitInfo: UnitInfo? = null,
    var url: URL? = null,
    var webView: WebView? = null,
    var contextWrapper: MutableContextWrapper
  )

  /**
   * lockToHost defaults to true, and the secondary constructor always passes true.
   */
  data class UnitInfo(
    val html: String?,
    val localFile: File?,
    val unitPathFile: File?,
    val serverBaseUrl: URL?,
    var lockToHost: Boolean = true,
    val url: URL?,
    val supportsDarkMode: Boolean,
    val loadHtmlWithRefererURL: URL? = null
  ) {
    /** The form the unit factory builds: the page's HTML, files, server address and URL. */
    constructor(htmlContent: String?, indexFile: File?, unitContent: File?, serverUrl: URL?, url: URL?, isSupportedActivity: Boolean, baseUrl: URL? = null) :
      this(htmlContent, indexFile, unitContent, serverUrl, true, url, isSupportedActivity, baseUrl)
  }
}
