/*
 * Plays a YouTube video in a WebView held by UnitYoutubeViewModel, so the page survives this
 * fragment's view being rebuilt. onViewStateRestored attaches that web view to the layout and,
 * only on the first pass, loads a generated page hosting the YouTube iframe player. The page
 * starts playback only once its player is ready and unitIsDisplayed() has been called, and
 * suspendUnit stops it again. Lifecycle and PlayerControls calls pause, resume or destroy the same
 * web view, and loadUrl swaps the video id in the shared state before rebuilding the page.
 */
package youtube

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.common.ApiClient
import app.ui.common.WebViewOptions
import app.unit2.UnitFragment
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentUnitYoutubeBinding
import com.ixnolor.android.core.application.util.view.UniversalVideoPlayerView
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.VisualUserStepsPresenter
import app.util3.runOnMainThread

class UnitYoutubeFragment :
    UnitFragment(R.layout.fragment_unit_youtube),
    UniversalVideoPlayerView.PlayerControls {
    private val binding by FragmentViewBindingDelegate(this, FragmentUnitYoutubeBinding::bind)
    private val viewModel by viewModel<UnitYoutubeViewModel>()
    private val webViewUtil by inject<ApiClient>()
    /**
     * Set true only when the page load completes, so until then notifyUnitDisplayed does nothing.
     */
    private var isResumed = false

    private val unitType = 1

    override val unitState: UnitYoutubeViewModel
        get() = viewModel

    override fun play() {
        unitState.state.webView?.onResume()
    }

    override fun isPlaying(): Boolean {
        return false
    }

    override fun reset() {
    }

    override fun setPaused(paused: Boolean) {
        unitState.state.webView?.onPause()
    }

    /**
     * If unitInfo is null the id is not stored, so loadYoutubeHtml finds an empty id and loads
     * nothing.
     */
    override fun loadUrl(url: String) {
        unitState.state.unitInfo?.videoId = url

        loadYoutubeHtml()
    }

    override fun release() {
        unitState.state.webView?.let { webViewUtil.destroy(it) }
    }

    override fun getPosition(): Int {
        return unitType
    }

    override fun displayUnit() {
        super.displayUnit()

        notifyUnitDisplayed()
    }

    /**
     * The web view lives in the view model and outlives this view, so it is handed to
     * removeFromParent here and attached again in onViewStateRestored.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        unitState.state.webView?.let {
            VisualUserStepsPresenter.removeFromParent(it)
        }
    }

    /**
     * The web view is paused before the fragment pauses, and in onResume it is resumed only after
     * the fragment resumes.
     */
    override fun onPause() {
        unitState.state.webView?.onPause()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        unitState.state.webView?.onResume()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        unitState.state.webView?.let {
            // Constraining all four sides to the root with a 16:9 ratio sizes the player from the
            // root. For example, in a 1080 x 1920 root it fills the width at about 608 px tall.
            val thumbLayoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                )

            thumbLayoutParams.apply {
                topToTop = binding.root.id

                bottomToBottom = binding.root.id

                startToStart = binding.root.id
                endToEnd = binding.root.id

                horizontalWeight = 0f

                dimensionRatio = "16:9"
            }

            webViewUtil.attach(it, binding.root, thumbLayoutParams)

            // hasLoaded lives in the view model, so a recreated view only reattaches the existing
            // page instead of loading it again.
            if (!unitState.state.hasLoaded) {
                // The weak reference keeps the load callback from holding a destroyed fragment; in
                // that case the callback does nothing.
                val fragment = WeakReference(this)

                webViewUtil.load(
                    it,
                    WebViewOptions(
                        allowMediaPlayback = true,
                        allowFileAccess = false,
                    ),
                    onLoadComplete = {
                        fragment.get()?.let { unitFragment ->
                            unitFragment.startUnit()
                            // isResumed is set before notifying, so notifyUnitDisplayed can pass
                            // its first check.
                            unitFragment.isResumed = true
                            unitFragment.notifyUnitDisplayed()
                        }
                    },
                    onError = NoOpCallback,
                )

                loadYoutubeHtml()

                unitState.state.hasLoaded = true
            }
        }
    }

    override fun suspendUnit() {
        super.suspendUnit()

        // Calls the page's unitIsSuspended, which clears its displayed flag and stops the video.
        unitState.state.webView?.evaluateJavascript("unitIsSuspended()", null)
    }

    override fun getUrl(): String? {
        return unitState.state.unitInfo?.videoId
    }

    private fun loadYoutubeHtml() {
        // A missing unitInfo yields an empty id and autoplay off, and an empty id returns before
        // any page is built.
        val url = unitState.state.unitInfo?.videoId ?: ""
        val autoPlay = unitState.state.unitInfo?.autoPlay ?: false

        if (url.isEmpty()) {
            return
        }

        // The id is placed inside a JavaScript string literal
        val videoId = url
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("<", "\\u003C")

        val html = buildString {
            // onReady and unitIsDisplayed each call playVideo only if the other has already
            // happened and autoplay is on, so whichever comes second starts the video.
            // onReadyCalled makes onReady act once. onStateChange resumes playback when a new
            // PAUSED state arrives while the screen angle differs from the last state change.
            append(
                """
                <!DOCTYPE html>
                <html>
                <head>
                    <meta name="viewport" content="width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no" />
                    <style>
                        html, body { margin: 0; padding: 0; width: 100%; height: 100%; background-color: #000000; }
                    </style>
                </head>
                <body>
                    <div id="player" style="display:none"></div>
                    <script src="https://www.youtube.com/iframe_api"></script>
                    <script>
                    var player;
                    var error = false;
                    var autoPlay = "${if (autoPlay) "1" else "0"}"; 
                    YT.ready(function() {
                        player = new YT.Player('player', {
                          "playerVars" : {
                            "autoplay" : autoPlay,
                            "modestbranding" : "1",
                            "fs" : "${1}",
                            "rel" : "0",
                            "showinfo" : "0",
                            "playsinline" : "1",
                            "iv_load_policy" : "0"
                          },
                          "events" : {
                            "onReady" : "onReady",
                            "onStateChange" : "onStateChange"
                          },
                          "width" : "100%",
                          "height" : "100%",
                          "videoId" : "$videoId"
                        });
                    });

                    var isUnitDisplayed = false;
                    var onReadyCalled = false;
                    function onReady(event) {
                        if (onReadyCalled) { return; }
                        onReadyCalled = true;
                        document.getElementById('player').style.display = 'block';
                        if (autoPlay == "1" && isUnitDisplayed) {
                            player.playVideo();
                        }
                    }

                    function unitIsDisplayed() {
                        isUnitDisplayed = true;
                        if (onReadyCalled && autoPlay == "1") {
                            player.playVideo();
                        }
                    }
                    
                    function unitIsSuspended() {
                        isUnitDisplayed = false;
                        player.stopVideo();
                    }

                    var previousState;
                    var previousAngle = window.screen.orientation.angle;
                    function onStateChange(event) {
                        if (
                            (event.data == YT.PlayerState.PAUSED && event.data != previousState) 
                            && previousAngle != window.screen.orientation.angle
                        ) {
                            player.playVideo();
                        }

                        previousState = event.data;
                        previousAngle = window.screen.orientation.angle
                    }
                    </script>
                </body>
                </html>
                """,
            )
        }

        // If the view model has already cleared the web view, nothing is loaded.
        unitState.state.webView?.let {
            VisualUserStepsPresenter.loadHtml(it, html.trimIndent())
        }
    }

    private fun notifyUnitDisplayed() {
        // Called from displayUnit and from the load callback, so unitIsDisplayed runs only after
        // both the load has completed and displayState equals 2, whichever happens later.
        if (isResumed && unitState.displayState == 2) {
            // WebView calls such as evaluateJavascript must run on the main thread.
            runOnMainThread {
                unitState.state.webView?.evaluateJavascript("unitIsDisplayed()", null)
            }
        }
    }
}
