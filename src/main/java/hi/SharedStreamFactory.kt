package hi

import app.config.AppConfig
import app.migration.MigrationEngine
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import listeners.ListenerRegistry
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Creates and returns a [SharedSource] instance of this [Observable]
 * running via the [MigrationEngine.defaultHelper] strategy.
 * When the [AppConfig] is not enabled, errors of the source are ignored.
 */
fun <E> Observable<E>.fromObservable(): SharedSource<MigrationEngine, E> {
    // Anonymous Koin component that resolves AppConfig from the current registry's activity Koin;
    // only its lazy config is kept.
    val config = object : KoinComponent {
        val config: Lazy<AppConfig> = lazy { ServiceLocatorInit(this).invoke() }

        override fun getKoin(): Koin = ListenerRegistry.listener.koinInstance.koin
    }.config
    // When enabled, source errors reach subscribers; otherwise they are dropped and the stream
    // simply completes.
    if (config.value.isEnabled()) {
        return SharedSource(
            observeOn(AndroidSchedulers.mainThread()),
            MigrationEngine.defaultHelper
        )
    } else {
        return fromObservableOrError(IgnoreErrorHandler)
    }
}

/**
 * Creates and returns a [SharedSource] instance of this [Flowable] running
 * via the [MigrationEngine.defaultHelper] strategy.
 *
 * @param onError the callback that will be triggered when source [Flowable] completes with an error.
 */
fun <E> Flowable<E>.fromFlowable(
    onError: (error: Throwable) -> Unit
): SharedSource<MigrationEngine, E> {
    // materialize turns the terminal error into an item, so it is passed to onError and the stream
    // completes instead of failing; completion notifications are filtered out too.
    return SharedSource(
        observeOn(AndroidSchedulers.mainThread())
            .materialize()
            .filter { notification ->
                val error = notification.error
                if (error != null) onError.invoke(error)
                notification.isOnNext
            }
            .map<E> { it.value!! },
        MigrationEngine.defaultHelper
    )
}

/**
 * Creates and returns a [SharedSource] instance of this [Observable] running
 * via the [MigrationEngine.defaultHelper] strategy.
 *
 * @param onError the callback that will be triggered when source [Observable] completes with an error.
 */
fun <E> Observable<E>.fromObservableOrError(
    onError: (error: Throwable) -> Unit
): SharedSource<MigrationEngine, E> {
    // Same error handling as fromFlowable; SharedSource then converts this Observable with LATEST
    // backpressure.
    return SharedSource(
        observeOn(AndroidSchedulers.mainThread())
            .materialize()
            .filter { notification ->
                val error = notification.error
                if (error != null) onError.invoke(error)
                notification.isOnNext
            }
            .map<E> { it.value!! },
        MigrationEngine.defaultHelper
    )
}

/**
 * Creates and returns a [SharedSource] instance of this [Observable] running
 * via the [MigrationEngine.defaultHelper] strategy.
 *
 * @param resumeWith the fallback factory that will be triggered when source [Observable] completes with an error.
 */
fun <E> Observable<E>.fromObservableWithFallback(
    resumeWith: (error: Throwable) -> SharedSource<MigrationEngine, E>
): SharedSource<MigrationEngine, E> {
    // On error, continues with the items of the fallback source built from that error instead of
    // failing.
    return SharedSource(
        observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { error: Throwable -> resumeWith.invoke(error).asObservable() },
        MigrationEngine.defaultHelper
    )
}

/**
 * Creates and returns a [SharedSource] instance of this [Observable] running
 * via the [MigrationEngine.defaultHelper] strategy.
 * Additionally emits the given [element] value in place of an error of the source.
 */
fun <E> Observable<E>.fromObservableWithDefault(
    element: E
): SharedSource<MigrationEngine, E> {
    // An error is replaced by a single final element followed by completion.
    return SharedSource(
        observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { element },
        MigrationEngine.defaultHelper
    )
}

/**
 * Discards every error it receives.
 */
private val IgnoreErrorHandler: (Throwable) -> Unit = {}

private class ServiceLocatorInit(private val component: KoinComponent) : () -> AppConfig {
    override fun invoke(): AppConfig {
        // Scope components resolve from their own scope, others from the Koin instance returned by
        // getKoin.
        return if (component is KoinScopeComponent) {
            component.scope.get()
        } else {
            component.getKoin().get()
        }
    }
}
