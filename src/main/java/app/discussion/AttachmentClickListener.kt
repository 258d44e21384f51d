package app.discussion

import android.view.View
import app.fileviewer.FileViewerViewModel
import app.router.ScreenCommand
import app.screens.FileViewerScreenFactory
import app.screens.Screen
import discussion.Post

/**
 * A tap on the answered post's attachment opens it in the file viewer. A post has one attachment,
 * so [index] is 0.
 */
internal class AttachmentClickListener(
    private val fragment: DiscussionCommentFragment,
    private val post: Post,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The post keeps its attachment's URL in groupAvatar and its name in groupName.
        val fileDetails = FileViewerViewModel.FileDetails.create(post.groupAvatar, post.groupName) ?: return
        fragment.viewModel.router.navigate(ScreenCommand(Screen.UNIFIED_FILE_VIEWER, FileViewerScreenFactory(fileDetails)))
    }
}
