package app.fileviewer

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.fragment.app.Fragment
import app.content.ContentLoaderFactory
import app.ui.common.FileChooser
import com.ixnolor.android.application.R
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.bindings.BaseFragment

/**
 * Shows one file (SetFileDetailsAction gives its url and name) in the viewer PreviewResolver picks
 * for it, inside this screen; a file can also be saved to the downloads once writing is allowed.
 */
class UnifiedFileViewerFragment : BaseFragment(R.layout.fragment_unified_file_viewer) {

    val viewModel: FileViewerViewModel by viewModel()

    /** PreviewResolver, bound as the ContentLoaderFactory. */
    val lazyContentLoaderFactory: Lazy<ContentLoaderFactory> = inject()

    val permissionHelper: FileChooser by inject()

    /** Emits when the write permission has to be asked for. */
    val resultSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables.add(viewModel.writePermissionResult.subscribe { PermissionResultHandler(this)(it) })
        disposables.add(resultSubject.subscribe {
            permissionHelper.requestPermission(viewModel.requestKey, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        })
        // The viewer is made once; a restored screen keeps its child fragment.
        val fileDetails = viewModel.state.fileDetails
        if (fileDetails != null && childFragmentManager.findFragmentById(R.id.container_viewer) == null) {
            FileDetailsHandler(this)(fileDetails)
        }
    }

    /** Saves the file to the public downloads folder through the system's download manager. */
    fun startDownload() {
        val fileDetails = viewModel.state.fileDetails ?: return
        val manager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(fileDetails.url))
            .setTitle(fileDetails.name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileDetails.name)
        manager.enqueue(request)
        viewModel.state.wasDownloaded = true
    }

    companion object {
        /** Puts the viewer into the screen's container. */
        @JvmStatic
        fun showViewer(fragment: UnifiedFileViewerFragment, viewer: Fragment) {
            fragment.childFragmentManager.beginTransaction()
                .replace(R.id.container_viewer, viewer)
                .commitAllowingStateLoss()
        }
    }
}
