package app.util3

import android.content.res.Configuration
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.view.View
import androidx.core.app.BundleCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.course.AppHelper
import app.db.afterTransaction
import app.migration.MigrationEngine
import filebrowser.Direction
import hi.CounterSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import java.io.File
import java.nio.charset.Charset
import java.util.Locale

/**
 * Helpers shared by bindings, Realm access and Rx chains; each one forwards to the library call or
 * to the function of the tree that does the work.
 */
object MiscUtils {

    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    // The view itself or the first view below it with the id.
    @JvmStatic
    fun findViewByIdRecursive(view: View?, id: Int): View? = view?.findViewById(id)

    // Opens the default Realm, runs the block on it and closes the instance.
    @JvmStatic
    fun <T> executeInRealm(block: (Realm) -> T): T = app.db.executeInRealm(block)

    @JvmStatic
    fun <T> execute(block: (Realm) -> T): T = app.db.executeInRealm(block)

    @JvmStatic
    fun onTransactionEnd(realm: Realm) = afterTransaction(realm)

    @JvmStatic
    fun deleteFromRealm(model: RealmModel) = RealmObject.deleteFromRealm(model)

    @JvmStatic
    fun closeQuietly(realm: Realm) = MigrationEngine.closeQuietly(realm)

    @JvmStatic
    fun throwIfFatal(error: Throwable) = Exceptions.throwIfFatal(error)

    @JvmStatic
    fun getBinderCompat(bundle: Bundle, key: String): IBinder? = BundleCompat.getBinder(bundle, key)

    // Java callers pass the charset (null for UTF-8) and the mask of the arguments left out.
    @JvmStatic
    fun readFileText(file: File, charset: Charset?, mask: Int): String = file.readText(charset ?: Charsets.UTF_8)

    @JvmStatic
    fun writeFileText(file: File, text: String, charset: Charset?, mask: Int) = file.writeText(text, charset ?: Charsets.UTF_8)

    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun findViewTreeLifecycleOwner(view: View): LifecycleOwner? = ViewTreeLifecycleOwner.get(view)

    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    @JvmStatic
    fun toEditable(text: String): Editable = AppHelper.toEditable(text)

    // Line breaks of plain text become <br> tags, so the text keeps its lines when shown as HTML.
    @JvmStatic
    fun toHtmlLineBreaks(text: String): String = text.replace("\r\n", "<br>").replace("\n", "<br>")

    // Night mode of the configuration as a theme direction: Descending is dark, Ascending light.
    @JvmStatic
    fun getUiMode(configuration: Configuration): Direction =
        if (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) Direction.Descending
        else Direction.Ascending

    // Spreads the hash code over the bits, for the bucket index of a power-of-two hash table.
    @JvmStatic
    fun hashOf(key: Any?): Int = 0x1b873593 * Integer.rotateLeft((key?.hashCode() ?: 0) * -0x3361d2af, 15)

    // The indicator counts the running sources: up on subscription, down when the source ends or
    // is disposed.
    @JvmStatic
    fun <T : Any> withIndicator(source: Observable<T>, indicator: CounterSubject): Observable<T> =
        source
            .doOnSubscribe { indicator.counter.onNext((indicator.counter.value ?: 0) + 1) }
            .doFinally { indicator.counter.onNext((indicator.counter.value ?: 1) - 1) }

    @JvmStatic
    fun <T : Any> withLoading(source: Observable<T>, indicator: CounterSubject): Observable<T> = withIndicator(source, indicator)

    @JvmStatic
    fun <T : Any> applyOptionalAction(source: Observable<T>, indicator: CounterSubject): Observable<T> = withIndicator(source, indicator)
}

fun String.toEditable(): Editable = AppHelper.toEditable(this)

fun String.capitalize(): String = replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

fun runOnMainThread(action: () -> Unit) = AppHelper.runOnMainThread(action)

/** [MiscUtils.applyOptionalAction] as the extension the callers write. */
fun <T : Any> Observable<T>.applyOptionalAction(indicator: CounterSubject): Observable<T> = MiscUtils.applyOptionalAction(this, indicator)
