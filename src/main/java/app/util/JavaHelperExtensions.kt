package app.util

import android.content.Context
import android.widget.ImageView
import app.lms.model.Activity2
import app.lms.model.ActivityDetails
import app.migration.MigrationEngine
import app.utils.AppUtils

// Receiver forms of helpers declared in the Java classes MigrationEngine, AppUtils and CoreUtilsKt;
// kept apart from Extensions.kt so that it does not wait for those classes.

fun List<*>.countEnabled(): Int = MigrationEngine.countEnabled(this)
fun ImageView.tintImageView(colorRes: Int, context: Context) = AppUtils.tintImageView(this, colorRes, context)
fun Activity2.isMarked(): Boolean = androidx.lifecycle.CoreUtilsKt.isMarked(this)
fun ActivityDetails.isOutsideWindow(): Boolean = androidx.lifecycle.CoreUtilsKt.isOutsideWindow(this)
