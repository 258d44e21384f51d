/*
 * Sheet callback that does nothing, installed as the dismiss listener after a sheet is handled.
 */
package app.assignment

import app.ui.common.BottomSheet
import kotlin.jvm.internal.Lambda

object NoOpSheetHandler : Lambda<Unit>(1), Function1<BottomSheet, Unit> {

    override fun invoke(value: BottomSheet) {
    }
}
