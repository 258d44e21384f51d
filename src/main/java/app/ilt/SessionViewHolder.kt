/*
 * Holds one session list row: its binding, the click streams that the listeners emit into,
 * injected image and HTML renderers, and per-session child bindings keyed by session id. It also
 * keeps the action button's label across its progress state, and button configurators for
 * placeholder and action sizes.
 */
package app.ilt

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.HtmlTextRenderer
import app.ui.common.ImageLoader
import com.ixnolor.android.application.R
import io.reactivex.rxjava3.subjects.Subject
import form.ActionButtonConfig
import form.ActionButtonConfig.FormConfigurator
import form.ButtonSpacing
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import presets.LayoutPresets
import ui.binding.LinearTextBinding
import com.ixnolor.android.application.databinding.ReusableIltSessionBinding as SessionItemBinding

internal class SessionViewHolder(
    val binding: LinearTextBinding,
    val selectClicks: Subject<Pair<Int, SessionItemModel>>,
    val detailClicks: Subject<SessionItemModel>,
    val actionClicks: Subject<SessionItemModel>,
    val statusClicks: Subject<SessionItemModel>
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        const val INVALID_ID = 0
    }

    /**
     * Resolved from Koin on first access.
     */
    val meetingService: Lazy<ImageLoader> = inject()

    val descriptionRenderer: Lazy<HtmlTextRenderer> = inject()

    /**
     * LinkedHashMap keeps the order in which bindings were added.
     */
    val cachedViews: MutableMap<Int, SessionItemBinding> = LinkedHashMap()

    val itemContext: Context
        get() = itemView.context

    val placeholderConfig = FormConfigurator.plus(LayoutPresets.BASE) { model, _ ->
        model.width = -4
        model.height = -2
        model.subtitle = title
    }

    /**
     * Combines default button spacing with the square size from ActionButtonSizeConfigurer.
     */
    val actionButtonConfig = FormConfigurator.plus(
        ButtonSpacing.Dimensions.DEFAULT,
        ActionButtonSizeConfigurer
    )

    var title: CharSequence? = null

    /** Each session's view in this row, by session id. */
    val sessionBindings get() = cachedViews

    /**
     * The action button's label before it morphed to [progressState]; [defaultState] restores it.
     * A tap while the button shows [progressState] keeps the label saved before.
     */
    var savedText: CharSequence? = null
        set(value) { if (value != progressState) field = value }

    /** The action button while its request runs: no label. */
    val progressState: CharSequence = ""

    /**
     * Label to restore after progress: the last label saved other than the empty progress label,
     * or null if none.
     */
    val defaultState: CharSequence? get() = savedText

    private object ActionButtonSizeConfigurer : FormConfigurator {
        override fun configure(model: ActionButtonConfig, context: Context) {
            // Uses the same pixel size for width and height, so the action button is square.
            val buttonSize = context.resources.getDimensionPixelSize(R.dimen.ilt_item_action_button_size)
            model.width = buttonSize
            model.height = buttonSize
        }
    }
}
