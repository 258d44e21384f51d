/*
 * Adds one red delete button to swipeable rows of a message folder list. A row can be swiped only
 * if it still maps to a real, non-highlighted message.
 */
package app.message.folder

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.recorder.SwipeButtonCallback
import com.ixnolor.android.application.R

class SwipeDeleteCallback(
  val fragment: MessageFolderFragment,
  context: Context,
  view: RecyclerView
) : SwipeButtonCallback(context, view) {

  override fun createButtons(viewHolder: RecyclerView.ViewHolder, buffer: MutableList<SwipeButton>) {
    // No button is added once the fragment has no context, and the buffer is left unchanged.
    val context = fragment.context ?: return
    val text = fragment.getString(R.string.dialog_action_delete)
    val color = ContextCompat.getColor(context, R.color.red)

    buffer.add(
      SwipeButton(text, color, null, 0f,
        {
        // The button's action forwards its argument to the fragment's loadMoreRelay.
        fragment.loadMoreRelay.onNext(it)
      }
    ))
  }

  override fun canSwipe(viewHolder: RecyclerView.ViewHolder): Boolean {
    // An unbound holder reports position -1, which getOrNull turns into null, so it cannot be
    // swiped.
    val item = fragment.messagesAdapter.messages.getOrNull(viewHolder.adapterPosition)
    return item != null && !item.highlighted
  }
}
