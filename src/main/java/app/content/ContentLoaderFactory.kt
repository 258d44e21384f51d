/*
 * Contract for building a primary and a secondary UnitFragment from the same FileViewerViewModel
 * file details.
 */
package app.content

import app.fileviewer.FileViewerViewModel
import app.unit2.UnitFragment

interface ContentLoaderFactory {
    fun createPrimary(details: FileViewerViewModel.FileDetails): UnitFragment
    fun createSecondary(details: FileViewerViewModel.FileDetails): UnitFragment
}
