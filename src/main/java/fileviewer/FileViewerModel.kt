package fileviewer

import app.fileviewer.FileViewerViewModel
import app.links.Navigator

/**
 * The self-contained viewer's test of a link: a link that names a file has the file viewer's
 * details, a web page has none (app.links.Navigator tells them apart).
 */
object FileViewerModel {
    object FileDetails {
        @JvmStatic
        fun create(url: String?, name: String?): FileViewerViewModel.FileDetails? =
            if (url != null && Navigator.isFileUri(url)) FileViewerViewModel.FileDetails.create(url, name) else null
    }
}
