package viewer.error

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.fileviewer.FileViewerViewModel
import app.unit2.UnitFragment
import app.unit2.UnitStateViewModel
import com.ixnolor.android.application.R

/** For a file no viewer of the app shows: its name, and a button that opens it in another app. */
class ViewerErrorMessageFragment : UnitFragment(R.layout.fragment_viewer_error_message) {

    var fileDetails: FileViewerViewModel.FileDetails? = null

    override val unitState: UnitStateViewModel = UnitStateViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val details = fileDetails
        view.findViewById<TextView>(R.id.text_file_name).text = details?.name.orEmpty()
        view.findViewById<Button>(R.id.button_open).setOnClickListener {
            details ?: return@setOnClickListener
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(details.url)))
            } catch (e: ActivityNotFoundException) {
                // No app opens this file; the page stays as it is.
            }
        }
    }

    override fun reset() = Unit
}
