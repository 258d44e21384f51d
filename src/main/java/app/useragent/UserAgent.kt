package app.useragent

import android.os.Build

/**
 * Holds a WebView-style user agent string built from this device's build information.
 */
object UserAgent {
    @JvmField
    val userAgent: Lazy<String> = lazy {
        "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE} ${Build.DEVICE} Build/${Build.ID}; " +
                "wv) AppleWebKit/537.36 (KHTML, like Gecko) " +
                "Chrome/107.0.5304.105 Mobile/ Mobile Safari/537.36"
    }
}
