package sso

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.ui.common.BottomSheet

/**
 * Each call fetches BottomSheet.Factory from Koin with no qualifier or parameters.
 */
class SheetConfigLazy(private val callbacks: ComponentCallbacks) : () -> BottomSheet.Factory {
    override fun invoke(): BottomSheet.Factory =
        callbacks.getKoin().get(BottomSheet.Factory::class, null, null)
}
