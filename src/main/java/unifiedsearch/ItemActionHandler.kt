/*
 * Routes a clicked list item through the view model's router. A course opens its details screen
 * with the course and its id. A shared file opens the file viewer. A recent search item does
 * nothing here.
 */
package unifiedsearch

import app.fileviewer.FileViewerViewModel
import app.items.ListItem
import app.router.ScreenCommand
import app.screens.CourseDetailsScreenFactory
import app.screens.FileViewerScreenFactory
import app.screens.Screen

/** Handles a click on a search item; returns true only for unit items */
class ItemActionHandler(val viewModel: UnifiedSearchViewModel) : (ListItem) -> Boolean {
    override fun invoke(listItem: ListItem): Boolean {
        when (listItem) {
            is ListItem.CourseItem -> viewModel.router.navigate(
                ScreenCommand(
                    Screen.COURSE_DETAILS,
                    CourseDetailsScreenFactory(listItem.course.id, listItem.course)
                )
            )
            is ListItem.UnitItem -> {
                // Unit items are not navigated to here, and this is the only branch that returns
                // true.
                return true
            }
            is ListItem.SharedFileItem -> {
                val file = FileViewerViewModel.FileDetails.create(url = listItem.sharedFile.url, name = listItem.sharedFile.name)
                // If FileDetails.create returns null for this url and name, the click opens
                // nothing.
                if (file != null) {
                    viewModel.router.navigate(
                        ScreenCommand(
                            Screen.UNIFIED_FILE_VIEWER,
                            FileViewerScreenFactory(file)
                        )
                    )
                }
            }
            is ListItem.RecentSearchItem -> {
            }
        }
        // Course, file and recent search clicks all return false here, even after navigating.
        return false
    }
}
