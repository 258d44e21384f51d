/*
 * Fetches an image URL with OkHttp and decodes the body into a Bitmap, in two ways. loadInto
 * drives an ImageView through RxJava, fetching on the io scheduler and delivering on the main
 * thread. loadBitmap is a suspend call on the IO dispatcher. Both share fetch, where a non-success
 * status or an undecodable body yields null.
 */
package app.ui.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads images over HTTP: fetches and decodes them off the main thread, then sets them on the
 * view. The placeholder shows while loading, the error drawable when the fetch or decode fails.
 */
class HttpImageLoader(private val client: OkHttpClient = OkHttpClient()) : ImageLoader {

    override fun loadInto(url: String, imageView: ImageView, placeholder: Drawable?, errorDrawable: Drawable?, onLoaded: ((Boolean) -> Unit)?) {
        placeholder?.let(imageView::setImageDrawable)
        // A null bitmap becomes an IOException, so it takes the same error branch as a network
        // failure and shows errorDrawable.
        Single.fromCallable { fetch(url) ?: throw IOException("No image at $url") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bitmap ->
                imageView.setImageBitmap(bitmap)
                onLoaded?.invoke(true)
            }, {
                errorDrawable?.let(imageView::setImageDrawable)
                onLoaded?.invoke(false)
            })
    }

    /**
     * runCatching turns exceptions into null, so callers cannot tell a failed request from an
     * image that would not decode.
     */
    override suspend fun loadBitmap(url: String): Bitmap? = withContext(Dispatchers.IO) { runCatching { fetch(url) }.getOrNull() }

    /**
     * execute blocks the calling thread. use closes the response even when decoding throws.
     */
    private fun fetch(url: String): Bitmap? =
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (response.isSuccessful) response.body?.byteStream()?.let(BitmapFactory::decodeStream) else null
        }
}
