package app.dependency

import android.content.ComponentCallbacks
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import org.koin.android.ext.android.getKoinScope
import org.koin.core.scope.Scope
import java.net.URL
import kotlin.reflect.KClass

/** Small helpers of the screens: urls, view event streams and the Koin scope of a component. */
object AppUtils {

    /** The names of all audiences of a message joined by commas, or "-" when there are none. */
    @JvmStatic
    fun joinTagsOrDash(recipients: app.content.MessageRecipients): String =
        with(recipients) { users + courses + coursesInstructors + groups + branches + customReports }
            .joinToString(", ").ifEmpty { "-" }

    /** The url, or null when the text is not a valid absolute url. */
    @JvmStatic
    fun toUrlOrNull(text: String): URL? = runCatching { URL(text) }.getOrNull()

    /** [relative] resolved against [base], e.g. a file name next to the base page. */
    @JvmStatic
    fun resolveUrl(base: URL, relative: String): URL = URL(base, relative)

    @JvmStatic
    fun stripTrailingQuestionMark(url: String): String = url.removeSuffix("?")

    /** One Unit per click on [view]. */
    @JvmStatic
    fun viewEvents(view: View): Observable<Unit> = view.clicks()

    /** The text of [view], first as it is and then after each change. */
    @JvmStatic
    fun observeTextInput(view: TextView): Observable<String> = view.textChanges().map { it.toString() }

    /** The scope of the component when it has one, else the root scope. */
    @JvmStatic
    fun getKoinScope(component: ComponentCallbacks): Scope = component.getKoinScope()

    /** The Java class behind [clazz], e.g. for a ViewModelProvider lookup. */
    @JvmStatic
    fun <T : Any> toJavaClass(clazz: KClass<T>): Class<T> = clazz.java
}

/** [AppUtils.toUrlOrNull] as the extension the callers write. */
fun String.toUrlOrNull(): URL? = AppUtils.toUrlOrNull(this)

/** [AppUtils.observeTextInput] as the extension the callers write. */
fun TextView.observeTextInput(): Observable<String> = AppUtils.observeTextInput(this)
