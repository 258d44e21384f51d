/*
 * Handles a tap on a shared file. It looks the file up in the view model's list by the tapped
 * index, which must lie within that list, and builds file details from the file's url and name.
 * When details result, it navigates to the unified file viewer, and it always returns a new pair
 * of the file and the same index.
 */
package course.sharedfiles

import course.sharedfiles.SharedFilesViewModel.SharedFileAndIndex
import app.fileviewer.FileViewerViewModel as FileViewer
import app.router.ScreenCommand
import app.screens.FileViewerScreenFactory
import app.screens.Screen

internal class SharedFileClickHandler(private val viewModel: SharedFilesViewModel) :
    Function1<SharedFileAndIndex, SharedFileAndIndex> {

    override fun invoke(sharedFileAndIndex: SharedFileAndIndex): SharedFileAndIndex {
        val sharedFile = viewModel.sharedFiles[sharedFileAndIndex.index]
        // When create returns null, no navigation happens, but the pair is still returned.
        FileViewer.FileDetails.create(
            sharedFile.url,
            sharedFile.name
        )?.let { fileDetails ->
            viewModel.router.navigate(
                ScreenCommand(Screen.UNIFIED_FILE_VIEWER, FileViewerScreenFactory(fileDetails))
            )
        }
        return SharedFileAndIndex(sharedFile, sharedFileAndIndex.index)
    }
}
