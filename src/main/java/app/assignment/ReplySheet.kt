/*
 * Bottom sheet content that hosts the given web view inside an inflated reply layout; on
 * construction it asks the ApiClient resolved through Koin to attach the web view to that layout,
 * then loads the URL if given.
 */
package app.assignment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import app.course.AppHelper
import app.ui.common.ApiClient
import app.ui.common.BottomSheet
import com.ixnolor.android.application.R
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class ReplySheet(
    context: Context,
    val webView: WebView,
    url: String? = null,
    width: Int?,
    height: Int? = null
) : BottomSheet.SheetContent, KoinComponent {

    /**
     * Lazy, so the client is resolved from Koin on first access, which happens in init.
     */
    private val presenterLazy: Lazy<ApiClient> = AppHelper.createLazy(1, KoinServiceProvider(this, null, null))
    private val rootLayout: FrameLayout = LayoutInflater.from(context).inflate(R.layout.layout_assignment_your_reply, null, false) as FrameLayout

    /**
     * Both properties are declared above init, so they are set before it runs.
     */
    init {
        // Layout width is -1; height is the given value, or -2 when none is passed.
        presenterLazy.value.attach(this.webView, this.rootLayout, if (height != null) FrameLayout.LayoutParams(-1, height) else FrameLayout.LayoutParams(-1, -2))
        if (url != null) {
            this.webView.loadUrl(url)
        }
    }

    override fun onAttach(sheet: BottomSheet) {
    }

    override fun onDetach(sheet: BottomSheet) {
    }

    override fun getKoin(): Koin {
        return super.getKoin()
    }

    /**
     * The sheet shows the inflated layout, which holds the web view once attached.
     */
    override val view: View get() {
        return this.rootLayout
    }

}
