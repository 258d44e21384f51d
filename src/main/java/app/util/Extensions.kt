/*
 * Lets Kotlin callers use view, context, progress, answer, user and download helpers with receiver
 * syntax. Each function or property passes its receiver as the first argument to the static helper
 * and returns that helper's result unchanged, so any null handling or failure comes from the
 * helper. Nothing here keeps state, and the calls may come in any order.
 */
package app.util

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import profile.UserAccount
import app.course.AppHelper
import app.events.RecipientItemViewModel
import app.lms.model.Activity2
import app.lms.model.ActivityDetails
import app.lms.model.Answers
import app.lms.model.DownloadState
import app.mapping.ModelMapper
import app.user.User
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson
import app.course4.ProgressState as ProgressStatus
import course.ProgressSummary
import ui.VisualUserStepsPresenter
import ui.binding.UsersSectionBinding

// Receiver forms of helpers declared as plain functions in CommonUtils, ModelMapper,
// VisualUserStepsPresenter and AppHelper (MigrationEngine, AppUtils, CoreUtilsKt: JavaHelperExtensions.kt).

fun View.removeFromParent() = VisualUserStepsPresenter.removeFromParent(this)
fun View.captureView(): Bitmap = VisualUserStepsPresenter.captureView(this)
fun View.getTotalVerticalSpace(): Int = VisualUserStepsPresenter.getTotalVerticalSpace(this)
fun View.setVisibleAnimated(visible: Boolean, animated: Boolean) = VisualUserStepsPresenter.setVisibleAnimated(this, visible, animated)
/**
 * Not an extension: the progress bar is passed in directly, followed by the normal color and the
 * error color, in the helper's own argument order.
 */
fun setProgressColor(view: ProgressBar, color: Int, errorColor: Int) = VisualUserStepsPresenter.setProgressColor(view, color, errorColor)
fun Context.findActivity(): Activity? = ModelMapper.findActivity(this)
fun View.requireFragment(): Fragment = ModelMapper.requireFragment(this)
fun ProgressSummary.getStatusPercentages(): Map<ProgressStatus, Int> = ModelMapper.getStatusPercentages(this)
/**
 * Always passes null and 1 as the helper's last two arguments, so callers of this form cannot
 * choose them.
 */
fun Answers.toAnswersJson(): AnswersJson = ModelMapper.toAnswersJson(this, null, 1)
fun Uri.getContentSize(resolver: ContentResolver): Long = ModelMapper.getContentSize(this, resolver)
fun Int.toColorStateList(): ColorStateList = CommonUtils.toColorStateList(this)
/**
 * The show list goes to the helper as given, including null.
 */
fun User.userToJson(show: List<String>?): UserAccount = CommonUtils.userToJson(this, show)
fun UsersSectionBinding.setTextIfPresent(item: RecipientItemViewModel?) = CommonUtils.setTextIfPresent(this, item)
fun String.trimmed(): String = CommonUtils.trimmed(this)
/**
 * A property, so callers read it like a field of the download state, but the helper computes it
 * again on every read.
 */
val DownloadState.isCompleted: Boolean get() = AppHelper.isCompleted(this)
