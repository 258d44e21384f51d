package org.koin.androidx.viewmodel.ext.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * The view model of [clazz] in this owner's store, built by the started Koin's definition: the
 * class-argument form of Koin's getViewModel that the screens' view model providers call.
 */
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(
    qualifier: Qualifier?,
    clazz: KClass<T>,
    parameters: ParametersDefinition?,
): T {
    val owner = ViewModelOwner.from(this)
    val factory = getViewModelFactory({ owner }, clazz, qualifier, parameters, null, GlobalContext.get().scopeRegistry.rootScope)
    return ViewModelProvider(viewModelStore, factory).get(clazz.java)
}
