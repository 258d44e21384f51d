package common

import android.view.View
import app.migration.MigrationEngine

/** Shows or hides a sort menu and its dimmed background (MigrationEngine.animateViewVisibility). */
fun animateSortMenu(view: View, background: View, isSortMenuActive: Boolean, animate: Boolean) =
    MigrationEngine.animateViewVisibility(view, background, isSortMenuActive, animate)
