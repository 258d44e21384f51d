package app.profile2

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.course4.Scorable
import app.html.ViewsHandler
import app.mapping.ModelMapper
import app.profile.getStatusPercentages
import app.migration.MigrationEngine
import app.recorder.EmptyOrErrorView
import app.stream.asSharedStream
import app.common.BranchLookup
import app.userevents.UserEvent2
import app.userevents.UserEventsAdapter
import badges.BadgeItemViewModel
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop
import com.ixnolor.android.core.domain.entities.user.UserProfile
import hi.SharedSource
import io.reactivex.rxjava3.core.Observable

// The handlers of a domain user's profile screen (the administrator's view of one user).

/** Shows a loaded profile: the name, e-mail, points, level, badge count, course statistics and badges. */
class RecorderFragment(private val fragment: ProfileFragment, private val streams: DomainUserStreams) : (UserProfile) -> Unit {
    override fun invoke(user: UserProfile) {
        fragment.binding.profileName.text = user.name_formatted.orEmpty()
        fragment.binding.profileEmail.text = user.email.orEmpty()
        val gamification = user.getGamification()
        fragment.binding.profilePointsNumber.text = gamification?.points?.toString().orEmpty()
        fragment.binding.profileLevelNumber.text = gamification?.level?.toString().orEmpty()
        fragment.binding.badgesNumber.text = gamification?.badges?.size?.toString().orEmpty()
        fragment.profile = user.getCourseProgress()
        fragment.profile?.let { fragment.showProfileStats(it, true) }
        fragment.badgesRelay.accept(user.getGamification()?.badges.orEmpty().map { BadgeItemViewModel(ProfileBadge(it)) })
    }
}

/** A gamification badge as the badge list shows it. */
class ProfileBadge(private val badge: app.gamification.domain.Badge) : ui.Badge {
    override fun getTitle(): String? = badge.title
    override fun getDescription(): String? = badge.description
    override fun getImage(): String? = badge.imageUrl
    override fun getIssuedOnTimeStamp(): String? = badge.subtitle
}

/** Shows the user's loaded events. */
class IltSessionViewHolder(private val fragment: ProfileFragment) : (List<UserEvent2>) -> Unit {
    override fun invoke(events: List<UserEvent2>) {
        fragment.levelsRelay.accept(events)
    }
}

/** A retry tap loads the profile again. */
class RetryAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.retries.onNext(Unit)
    }
}

/** Each load shows the refresh indicator and keeps pull-to-refresh on. */
object IltSessionFullClickHandler : (Unit) -> ViewsHandler.Visibility {
    override fun invoke(unit: Unit): ViewsHandler.Visibility = ViewsHandler.Visibility(true, true)
}

/** A failed load counts as nothing loaded; a successful one as loaded. */
object ErrorToMessage : (BranchLookup<Throwable>) -> Int {
    override fun invoke(error: BranchLookup<Throwable>): Int = if (error.value != null) 0 else 1
}

/** The statistics of a domain user's profile, read under the keys of the user's own profile. */
fun ModelMapper.getStatusPercentages(score: Scorable) = score.getStatusPercentages()

fun UserEventsAdapter.submitList(events: List<UserEvent2>) {
    items = events
    notifyDataSetChanged()
}

/** The full-screen error view of the profile, over [parent] under its toolbar: it hides the profile while it shows. */
fun EmptyOrErrorView.Companion.create(parent: ViewGroup, errorImageId: Int, title: String): EmptyOrErrorView =
    create(parent, errorImageId, title, null).apply {
        setBackgroundColor(ContextCompat.getColor(context, R.color.theme_window_background))
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = resources.getDimensionPixelSize(R.dimen.toolbar_top_height)
    }

internal fun ToolbarTop.setLeftButtonDrawable(drawable: Drawable?) {
    leftButtonDrawable = drawable
}

internal fun ToolbarTop.setLeftButtonTint(color: Int) {
    leftButtonTint = color
}

internal fun ToolbarTop.setTitleColor(color: Int) {
    titleColor = color
}

internal fun ToolbarTop.getLeftButton(): ImageButton = leftButton

/** The stream factory under the name the profile screen uses. */
val SharedSource.Companion.FACTORY: SharedSourceFactory get() = SharedSourceFactory

object SharedSourceFactory {
    fun <E : Any> just(element: E): SharedSource<MigrationEngine, E> = SharedSource.just(element)

    fun <E : Any> merge(
        source1: Observable<E>,
        source2: SharedSource<MigrationEngine, E>,
        source3: SharedSource<MigrationEngine, E>?,
        source4: SharedSource<MigrationEngine, E>?
    ): SharedSource<MigrationEngine, E> = SharedSource.merge(source1.asSharedStream(), source2, source3, source4)
}

/**
 * Stands in for the Navigation library's findNavController() and NavController (androidx.navigation,
 * not in this build), through which the profile screen opens course progress. The domain user's
 * profile is shown as the user learning destination; the course progress screen is not in the app,
 * so navigating to it leaves the profile as it is.
 */
fun Fragment.findNavController(): LearningNavigation = LearningNavigation

object LearningNavigation {
    class Destination(val id: Int)

    val currentDestination: Destination? = Destination(R.id.userLearningFragment)

    fun navigate(id: Int) {}
}
