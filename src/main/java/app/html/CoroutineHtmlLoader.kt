/*
 * Turns an HTML string into styled text for a TextView by running the parse on a background
 * dispatcher and keeping recent results in a small cache. The text is set only once the lifecycle
 * is started. When images are allowed, the nested ImageGetter gives the parser a placeholder
 * drawable for each image right away. It then loads, scales and swaps in the real bitmap,
 * re-setting the text so the view measures it again. When images are not allowed, each image span
 * is replaced by a localized label linked to the image source.
 */
package app.html

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.collection.LruCache
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.ixnolor.android.application.R
import app.course.AppHelper
import app.ui.common.HtmlTextRenderer
import app.ui.common.ImageLoader
import app.util2.LogSink
import app.util3.MiscUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoroutineHtmlLoader(
    private val imageLoader: ImageLoader, private val log: LogSink
) : HtmlTextRenderer {

    /**
     * Holds up to 4 parsed results, keyed by the HTML after line-break conversion, so repeated
     * calls with the same text skip parsing.
     */
    var cache: LruCache<String, Spanned> = LruCache(4);

    override fun renderHtml(
        html: String,
        into: TextView,
        loadImages: Boolean,
        scope: LifecycleCoroutineScope,
        onLoaded: (() -> Unit)?,
        onImageLoaded: (() -> Unit)?
    ) {
        // ImageGetter engaged here.
        val weakView = WeakReference(into)
        // The getter is built on every call, even when images are off; the listener below is how
        // it reports that a real image has replaced a placeholder.
        val imgGetter = ImageGetter(imageLoader, scope, into, log)
        imgGetter.listener = {
            val v = weakView.get()
            if (v != null) {
                // Re-layout is forced because the placeholder's bounds change size when the image
                // arrives; the caller's callback runs only while the view is still reachable.
                v.forceLayout()
                v.requestLayout()
                v.invalidate()
                onImageLoaded?.invoke()
            }
        }

        // A null getter makes the parser keep plain image spans that still carry their source,
        // which the non-image branch below relies on.
        val featuredImgGetter = if (loadImages) imgGetter else null
        // Conversion happens before the cache lookup, so the converted string is both the cache
        // key and the parser input.
        val htmlWithBreaks = MiscUtils.toHtmlLineBreaks(html)
        // The deferred starts at once; a cache hit returns without switching dispatchers or
        // parsing.
        val parsedHtmlDeferred = scope.async {

            cache.get(htmlWithBreaks)?.let {
                return@async it
            }

            withContext(Dispatchers.Default) {
                // From API N the flags put line breaks around headings and use compact block
                // spacing; older devices use the legacy overload without flags.
                val spannedString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(
                        htmlWithBreaks,
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                                or HtmlCompat.FROM_HTML_MODE_COMPACT,
                        featuredImgGetter,
                        null)
                else
                    Html.fromHtml(htmlWithBreaks, featuredImgGetter, null)

                val forDisplay: Spanned = if (loadImages) spannedString else {
                    // Replace all <img> DynamicDrawableSpan spans to "view image" link.
                    val ctx = into.context
                    val toFind = ImageSpan::class.java

                    // Get all ImageSpans spans
                    val ssb = SpannableStringBuilder(spannedString)

                    // The spans are fetched again on each pass because replacing text shifts
                    // offsets. The loop ends once no image span is left, since each pass removes
                    // one.
                    while (ssb.getSpans(0, ssb.length, toFind).isNotEmpty()) {
                        val all = ssb.getSpans(0, ssb.length, toFind)
                        val span = all.first()

                        val viewImageLabel = ctx.getString(R.string.placeholder_view_image)

                        // Get positions.
                        val spanStart = ssb.getSpanStart(span)
                        val spanEnd = ssb.getSpanEnd(span)

                        // Remove ImageSpan.
                        ssb.removeSpan(span)

                        // Replace <img> with "view image" _string_
                        ssb.replace(spanStart, spanEnd, viewImageLabel)

                        // The label covers exactly the replaced range, e.g. start 10 and a
                        // 10-character label give 10..20, and links to the image's source
                        // attribute.
                        ssb.setSpan(
                            URLSpan(span.source), spanStart,
                            spanStart + viewImageLabel.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    ssb
                }
                // The cached value is the display form for the loadImages setting of this call.
                cache.put(htmlWithBreaks, forDisplay)
                forDisplay
            }
        }

        // Awaiting suspends until the parse or cache lookup finishes, then sets the text and
        // reports completion.
        val setTextJob: (suspend CoroutineScope.() -> Unit) = {
            val text = parsedHtmlDeferred.await()
            into.text = text
            onLoaded?.invoke()
        }

        // The text is applied only while the lifecycle is at least started.
        scope.launchWhenStarted(setTextJob)
    }

    /**
     * [Html.ImageGetter] implementation for [HtmlTextRenderer].
     */
    class ImageGetter(

        private val imageLoader: ImageLoader,
        private val scope: LifecycleCoroutineScope,
        private val textView: TextView,
        private val log: LogSink

    ) : Html.ImageGetter {

        /** Invoked after webImage loaded and displayed to refresh.
         * Generally size of image differ from DrawablePlaceholder. */
        var listener: suspend () -> Unit = {}

        /**
         * A drawable with no bitmap of its own that draws whatever inner drawable it holds, so the
         * loader can later be swapped for the image without changing the span. Drawing errors are
         * logged instead of thrown.
         */
        private class PlaceholderDrawable(
            context: Context,
            fallbackDrawable: Drawable?,
            private val log: LogSink
        ) : BitmapDrawable(context.resources, null as Bitmap?) {

            var drawable: Drawable? = null

            override fun draw(canvas: Canvas) {
                try {
                    drawable?.draw(canvas)
                } catch (e: Throwable) {
                    log.error(e)
                }
            }
        }

        /**
         * A 1x1 bitmap used whenever loading or scaling fails or returns nothing.
         */
        private val fallbackBitmap = AppHelper.createDefaultLazy {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }

        /**
         * Read live on every access, so it reflects the latest layout and is 0 before the view is
         * measured.
         */
        val viewWidth: Int get() = textView.width
        private val lineHeight: Int get() = textView.lineHeight

        override fun getDrawable(url: String): Drawable {

            // PlaceHolder uses text line height for its height and it helps to move its content when images are loaded.
            val placeholder = PlaceholderDrawable(
                textView.context,
                null,
                log
            )

            // References to instances.
            val weakRefToPlaceholder = WeakReference<PlaceholderDrawable>(placeholder)
            // The completion code reaches the getter and placeholder only through weak references
            // and stops if either has been collected.
            val weakRefToImageGetter = WeakReference<ImageGetter>(this)

            // Now the loader starts to load and function returns placeholder.
            val loader = ContextCompat.getDrawable(textView.context, R.drawable.loader_on_background)?.run {

                // It's ok to modify the loader instance - it's not attached anywhere.
                setBounds(0, lineHeight, intrinsicWidth, lineHeight + intrinsicHeight)
                this
            }

            // Placeholder is initialized for displaying future loader.
            loader?.let {
                // The loader sits one line below the top, and the placeholder adds one more line
                // below. For example, lineHeight 40 and a loader 100 high give a placeholder 180
                // high spanning the full view width.
                placeholder.drawable = it
                placeholder.setBounds(0, 0, viewWidth, it.intrinsicHeight + lineHeight * 2)
                it.startAnimation()
            }

            // Prepare a coroutine loading the image behind placeholder.
            val loadedImage = scope.async {
                (try {
                    // Any throwable or null result becomes the fallback bitmap.
                    imageLoader.loadBitmap(url)
                } catch (t: Throwable) {
                    null
                }) ?: fallbackBitmap.value
            }

            // With no width yet, fitting is deferred until something awaits it, which happens
            // after layout when the width is known.
            val awaitViewWidthAndThenLoadImageStart = if (viewWidth == 0) CoroutineStart.LAZY
            else CoroutineStart.DEFAULT

            // Prepare a coroutine fitting the image into available space.
            val loadedBitmap = scope.async(start = awaitViewWidthAndThenLoadImageStart) {

                val originalBitmap = loadedImage.await()

                try {
                    // Only images wider than the view are scaled, keeping aspect ratio. For
                    // example, 2000x1000 at viewWidth 1000 gives a ratio of 2.0 and a 1000x500
                    // bitmap; the height check avoids dividing by zero.
                    if (originalBitmap.width > viewWidth && originalBitmap.height != 0) withContext(
                        Dispatchers.Default
                    ) {
                        // Scale down to the view width, keeping the aspect ratio.
                        val aspectRatio = originalBitmap.width.toFloat() / originalBitmap.height
                        Bitmap.createScaledBitmap(
                            originalBitmap, viewWidth, (viewWidth / aspectRatio).toInt(), true
                        )
                    }
                    else originalBitmap

                } catch (t: Throwable) {
                    fallbackBitmap.value
                }
            }

            // If the view already has a settled layout, the swap runs right away; otherwise it
            // waits for the next layout change.
            if (textView.isLaidOut && !textView.isLayoutRequested) scope.launch {

                val loaded = loadedBitmap.await()

                // Returning early leaves the loader in place if the placeholder or getter is gone.
                val placeholder2 = weakRefToPlaceholder.get() ?: return@launch
                val referenceToImageGetter = weakRefToImageGetter.get() ?: return@launch

                placeholder2.drawable?.stopAnimation()

                val drawable =
                    BitmapDrawable(referenceToImageGetter.textView.context.resources, loaded)
                // As with the loader, the image is drawn one line below the top. With lineHeight
                // 40 and a 500-high image, the placeholder becomes 580 high.
                drawable.setBounds(
                    0, referenceToImageGetter.lineHeight, drawable.intrinsicWidth,
                    referenceToImageGetter.lineHeight + drawable.intrinsicHeight
                )

                placeholder2.drawable = drawable
                placeholder2.setBounds(
                    0, 0, referenceToImageGetter.viewWidth,
                    referenceToImageGetter.lineHeight * 2 + drawable.intrinsicHeight
                )

                // Re-assigning the same text makes the TextView measure the spans again with the
                // placeholder's new bounds.
                with(referenceToImageGetter.textView) { text = text } // apply changes.
                referenceToImageGetter.listener() // once again.

            } else {

                textView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                    override fun onLayoutChange(
                        v: View,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener removes itself first, so it acts on only one layout change.
                        v.removeOnLayoutChangeListener(this)

                        // This follows the same swap steps as the immediate branch; awaiting here
                        // also starts the lazily started fitting, now with a real width.
                        scope.launch {
                            val loaded = loadedBitmap.await()

                            val placeholder2 = weakRefToPlaceholder.get() ?: return@launch
                            val referenceToImageGetter = weakRefToImageGetter.get() ?: return@launch

                            placeholder2.drawable?.stopAnimation()

                            val drawable =
                                BitmapDrawable(referenceToImageGetter.textView.context.resources, loaded)
                            drawable.setBounds(
                                0, referenceToImageGetter.lineHeight, drawable.intrinsicWidth,
                                referenceToImageGetter.lineHeight + drawable.intrinsicHeight
                            )

                            placeholder2.drawable = drawable
                            placeholder2.setBounds(
                                0, 0, referenceToImageGetter.viewWidth,
                                referenceToImageGetter.lineHeight * 2 + drawable.intrinsicHeight
                            )

                            with(referenceToImageGetter.textView) { text = text } // apply changes.
                            referenceToImageGetter.listener() // once again.
                        }
                    }
                })
            }

            // The placeholder is returned at once, before any loading finishes, so parsing never
            // waits on the network.
            return placeholder
        }
    }
}
