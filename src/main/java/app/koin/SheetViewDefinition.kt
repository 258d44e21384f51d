package app.koin

import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns a new, empty DefaultSheetView.Factory on every call; params is ignored.
 */
object SheetViewDefinition : Function2<Scope, ParametersHolder, DefaultSheetView.Factory> {
  override fun invoke(scope: Scope, params: ParametersHolder): DefaultSheetView.Factory = DefaultSheetView.Factory()
  
}
