package app.recorder

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.fileviewer.FileViewerViewModel.FileDetails
import app.links.Navigator
import app.util2.LogSink
import app.router.Router
import app.router.ScreenCommand
import app.screens.FileViewerScreenFactory
import app.screens.Screen
import app.screens.UrlFactory
import java.lang.ref.WeakReference
import java.net.URISyntaxException
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal sealed class UrlHandler : KoinComponent {

    /**
     * Resolved lazily from Koin on first use.
     */
    protected val logger: LogSink by inject()


    abstract fun openUrl(uri: String): Boolean


    class ViewIntentHandler(context: Context) : UrlHandler() {

        private val contextRef = WeakReference(context)

        override fun openUrl(uri: String): Boolean = try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // NEW_TASK lets the launch succeed when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // True only while the context is still alive and startActivity did not throw.
            contextRef.get()?.startActivity(intent) != null
        } catch (e: ActivityNotFoundException) {
            logger.error(e, "Could not find intent for: $uri")
            false
        }

    }

    class IntentUriHandler(context: Context): UrlHandler() {

        private val contextRef = WeakReference(context)

        override fun openUrl(uri: String): Boolean = try {
            val intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
            // Adding BROWSABLE and clearing component and selector leaves the target to normal
            // intent resolution rather than a class named inside the URI string.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            contextRef.get()?.startActivity(intent) != null
        } catch (e: URISyntaxException) {
            logger.error(e, "Could not parse URI: $uri")
            false
        } catch (e: ActivityNotFoundException){
            logger.error(e, "Could not find intent for: $uri")
            false
        }
    }

    class UrlRouter(
        context: Context,
        private val useInternalViewer: Boolean = true
    ) : UrlHandler() {

        private val contextRef = WeakReference(context)

        override fun openUrl(uri: String): Boolean {

            val context = contextRef.get() ?: return false

            return when (when {
                uri.lowercase(Locale.ROOT).run {
                    startsWith("http://") ||
                    startsWith("https://") ||
                    startsWith("file://")
                } -> 1

                uri.lowercase(Locale.ROOT).startsWith("intent://") -> 2

                else -> 3
            }) {
                // With the internal viewer off, web and file URLs return false instead of trying
                // another handler.
                1 -> if(useInternalViewer) InternalUrlHandler.openUrl(uri) else false
                2 -> IntentUriHandler(context).openUrl(uri)
                3 -> ViewIntentHandler(context).openUrl(uri)
                else -> throw NoWhenBranchMatchedException()
            }
        }

    }

    object InternalUrlHandler : UrlHandler() {

        private val router: Router by inject()
        private val fileUriChecker = Navigator

        override fun openUrl(uri: String): Boolean  =
            if(fileUriChecker.isFileUri(uri)){
                // A null result from FileDetails.create yields false without navigating.
                FileDetails.create(uri, "")?.let {
                    router.navigate(
                        ScreenCommand(
                            screen = Screen.UNIFIED_FILE_VIEWER,
                            parameters = FileViewerScreenFactory(it)
                        )
                    )
                    true
                } == true
            }else {
                // Any parse failure becomes null and the method returns false.
                val url = (try { Uri.parse(uri) } catch (e: Throwable) { null }).run {
                    if(this != null) {
                        router.navigate(
                            ScreenCommand(
                                screen = Screen.SELF_CONTAINED_WEBVIEW,
                                parameters = UrlFactory(this)
                            )
                        )
                        true
                    } else false
                }
                url
            }
    }

}
