/*
 * Creates a UnifiedFileViewerFragment per call and attaches a SetFileDetailsAction with that
 * fragment and the captured FileDetails, so repeated calls share one FileDetails object.
 */
package app.screens

import androidx.fragment.app.Fragment
import app.fileviewer.FileViewerViewModel
import app.fileviewer.SetFileDetailsAction
import app.fileviewer.UnifiedFileViewerFragment

class FileViewerScreenFactory(private val fileDetails: FileViewerViewModel.FileDetails) : () -> Fragment {
    override fun invoke(): Fragment {
        return UnifiedFileViewerFragment().also { fragment ->
            fragment.onCreateAction = SetFileDetailsAction(fragment, fileDetails)
        }
    }
}
