/*
 * Bottom sheet callback that takes a sheet and ignores it.
 */
package app.assignment

import app.ui.common.BottomSheet
import kotlin.jvm.internal.Lambda

object NoOpSheetDismissHandler : Lambda<Unit>(1), Function1<BottomSheet, Unit> {

    override fun invoke(value: BottomSheet) {
    }
}
