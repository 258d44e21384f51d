package viewer.error

import androidx.lifecycle.ViewModel

/** The view model of the file viewer's error screen; the screen keeps its file details itself. */
class ViewerErrorViewModel : ViewModel()
