package app.courserow

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.course4.ItemStatus
import app.di.KoinHolder
import app.ui.common.FeatureFlags
import app.ui.common.ImageLoader
import catalog.Course
import com.ixnolor.android.application.R
import domain.NetworkStatusMonitor
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import state.NetworkReachability

/** Fills the views of a course row (list or grid): progress, image, resume button, availability. */
class CourseRowBinder : KoinComponent {

    private val imageLoader: ImageLoader by inject()
    /** Bound in the global Koin (AppModules), not in the holder's AppModule. */
    private val featureFlags: FeatureFlags by lazy { org.koin.core.context.GlobalContext.get().get<FeatureFlags>() }

    override fun getKoin(): Koin = KoinHolder.koinInstance.koin

    /** Shows the course's progress as a bar and a percentage, and a status icon when it is done. */
    fun bindProgress(progressBar: ProgressBar, percentage: TextView, statusImage: ImageView, course: Course) {
        val progress = (course.progress ?: 0f).toInt().coerceIn(0, 100)
        progressBar.max = 100
        progressBar.progress = progress
        percentage.text = "$progress%"
        val status = course.status ?: ItemStatus.unknown
        featureFlags.applyProgressColor(progressBar, status)
        when (status) {
            ItemStatus.completed -> {
                statusImage.setImageResource(R.drawable.ic_status_completed)
                statusImage.visibility = View.VISIBLE
            }
            ItemStatus.failed -> {
                statusImage.setImageResource(R.drawable.ic_status_not_passed)
                statusImage.visibility = View.VISIBLE
            }
            else -> statusImage.visibility = View.GONE
        }
    }

    /** Loads the course image; a course without one keeps the view's own drawable. */
    fun bindImage(image: ImageView, url: String?) {
        if (!url.isNullOrEmpty()) {
            imageLoader.loadInto(url, image)
        }
    }

    fun bindButton(button: Button, labelId: Int) {
        button.setText(labelId)
    }

    /** Shows that the course cannot be opened, when [shown] and the course is unavailable. */
    fun bindAvailability(text: TextView, course: Course, shown: Boolean) {
        if (shown && course.isUnavailable) {
            text.setText(R.string.course_fragment_course_unavailable)
            text.visibility = View.VISIBLE
        } else {
            text.visibility = View.GONE
        }
    }

    /** What the course rows read of the app's state. */
    class RowSettings {
        /** True while the device has no network. */
        val isOfflineMode: Boolean
            get() = NetworkStatusMonitor.currentNetworkState.value == NetworkReachability.NotConnected

        val isCourseAvailabilityShown: Boolean get() = true
    }

    companion object {
        val instance by lazy { CourseRowBinder() }
        val appConfigLazy: Lazy<RowSettings> = lazy { RowSettings() }
        val featureFlagsLazy: Lazy<RowSettings> = appConfigLazy
    }
}
