package sso

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.ui.common.BottomSheet

/**
 * Each call fetches BottomSheet.BottomSheetFactory from Koin with no qualifier or parameters.
 */
class SheetConfigLazy(private val callbacks: ComponentCallbacks) : () -> BottomSheet.BottomSheetFactory {
    override fun invoke(): BottomSheet.BottomSheetFactory =
        callbacks.getKoin().get(BottomSheet.BottomSheetFactory::class, null, null)
}
