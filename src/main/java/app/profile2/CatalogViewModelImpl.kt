package app.profile2

import androidx.lifecycle.ViewModel
import app.auth.SessionSource
import app.common.BranchLookup
import app.migration.MigrationEngine
import app.router.Router
import app.stream.asSharedStream
import app.stream.mapErrorsToSource
import app.stream.withErrorRelay
import app.user.DomainUser
import app.userevents.UserEvent2
import app.util3.MiscUtils
import com.ixnolor.android.core.domain.entities.user.UserProfile
import hi.CounterSubject
import hi.ErrorRelay
import hi.SharedSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * View model of a domain user's profile as the administrator sees it: the user shown and whether
 * the statistics show totals beside the percentages.
 */
class CatalogViewModelImpl(
    val profileUseCase: SessionSource,
    val router: Router,
) : ViewModel() {
    var user: DomainUser? = null
    var showTotals: Boolean = false

    /** Retry taps of the error view; each loads the profile again. */
    val retries: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Each of [fetch] (and each retry) loads the user's profile and events; a tap on [back] leaves
     * the screen. Without a user nothing loads.
     */
    fun initObservers(fetch: SharedSource<MigrationEngine, Unit>, back: SharedSource<MigrationEngine, Unit>): DomainUserStreams {
        val counter = CounterSubject()
        val profileErrors = ErrorRelay()
        val eventsErrors = ErrorRelay()
        // The error of either load (the profile's first), kept for the screen: a load can end
        // before the screen subscribes to its errors.
        val errors = Observable.combineLatest(profileErrors.subject, eventsErrors.subject) { profile, events ->
            if (profile.value != null) profile else events
        }.replay(1).autoConnect(0)
        val userId = user?.id
        val loads = SharedSource.merge(fetch, retries.asSharedStream())
        fun <T : Any> load(errorRelay: ErrorRelay, source: (Int) -> Observable<T>): SharedSource<MigrationEngine, T> = loads.switchMap {
            (if (userId == null) Observable.empty() else MiscUtils.withIndicator(source(userId), counter))
                .withErrorRelay(errorRelay)
                .mapErrorsToSource { }
        }
        val profile = load(profileErrors) { profileUseCase.getUserProfile(it) }
        // The events read "you" for the signed-in administrator.
        val events = load(eventsErrors) { id ->
            profileUseCase.getProfile().take(1).flatMap { me ->
                profileUseCase.getUserEvents(id).map { list -> list.map { UserEvent2(it, SignedInUser(me.value)) } }
            }
        }
        return DomainUserStreams(
            switched = profile,
            flatMapped = events,
            mapped = back.map { router.back() },
            errors = errors.asSharedStream(),
            counter = counter.asSharedStream()
        )
    }

    private class SignedInUser(profile: UserProfile?) : DomainUser {
        override val id: Int = profile?.id ?: 0
        override val displayName: String? = profile?.name_formatted
    }
}

/** The streams of a domain user's profile screen. */
class DomainUserStreams(
    /** The loaded profile. */
    val switched: SharedSource<MigrationEngine, UserProfile>,
    /** The user's events. */
    val flatMapped: SharedSource<MigrationEngine, List<UserEvent2>>,
    /** Back taps, after leaving the screen. */
    val mapped: SharedSource<MigrationEngine, Unit>,
    /** The error of each load, or an empty lookup after a success. */
    val errors: SharedSource<MigrationEngine, BranchLookup<Throwable>>,
    /** Whether a load runs. */
    val counter: SharedSource<MigrationEngine, Boolean>
)
