/*
 * A no-op handler for refresh parameters; every call returns immediately.
 */
package app.fileviewer

import app.course3.UnitContainerViewModel

internal object IgnoreEventHandler: (UnitContainerViewModel.RefreshParams) -> Unit { override fun invoke(it: UnitContainerViewModel.RefreshParams) {} }
