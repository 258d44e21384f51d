/*
 * Shows a list of options in a dialog card and passes the tapped one to onSelect. The
 * fragment-scoped PickerViewModel holds the options, selectedIndex, isDarkMode and labelFormatter.
 * onViewCreated copies the options into the inner OptionAdapter once, so the view model must be
 * filled before then. On each bind the adapter reads the view model and the Koin-provided
 * ViewState to pick the row colours and label. applyCardConstraints moves the card using the
 * pickerSpec margins, both at view creation and again in onShown.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.adapters.BaseAdapter
import app.ui.common.DialogFactory
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.DialogPickerDefaultBinding
import com.ixnolor.android.application.databinding.ItemPickerOptionBinding
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import filebrowser.Direction
import filebrowser.ViewState
import org.koin.android.ext.android.getKoinScope

class OptionPickerDialog<OPTION> : BaseDialogFragment(R.layout.dialog_picker_default),
    DialogFactory.OptionDialog<OPTION> {

    /**
     * viewModels() scopes this to the fragment and builds it with the default factory, which the
     * no-argument PickerViewModel constructor allows.
     */
    private val viewModel: PickerViewModel<OPTION> by viewModels()
    val binding by FragmentViewBindingDelegate(this, DialogPickerDefaultBinding::bind)

    /**
     * Resolved from the Koin scope on first use, which is the first row bind, and reused after
     * that.
     */
    private val themeSettings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ViewState>()
    }

    /**
     * Applies the constraints a second time once the dialog is shown; any throwable from that step
     * is swallowed, so it never escapes onShown.
     */
    override fun onShown() {
        try {
            applyCardConstraints()
        } catch (e: Throwable) {
            // failures while adjusting the layout are ignored
        }
    }

    override fun getController(): PickerViewModel<OPTION> = viewModel

    /**
     * Created with the fragment, before any view exists; it is attached to the RecyclerView only
     * in onViewCreated.
     */
    private val adapter = OptionAdapter(this)

    private fun applyCardConstraints() {
        // With no pickerSpec or no margins, the card keeps the constraints from the layout file.
        val margins = pickerSpec?.margins ?: return

        ConstraintSet().apply {
            // Starting from a clone of the root keeps the other children's constraints; only the
            // card's are rebuilt.
            clone(binding.root)
            // drops the card's existing constraints before new ones are set
            clear(R.id.card_picker)

            connect(binding.cardPicker.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, margins.start)
            connect(binding.cardPicker.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margins.top)
            // The bottom anchor uses a fixed margin of 40 pixels whatever the margins say.
            connect(binding.cardPicker.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 40)
            // Wrap-but-constrained height with a bias of zero lets the card grow with its content
            // only up to the space between its top and bottom anchors, and keeps it at the top of
            // that space.
            getConstraint(binding.cardPicker.id).layout.heightDefault = ConstraintSet.MATCH_CONSTRAINT_WRAP
            getConstraint(binding.cardPicker.id).layout.verticalBias = 0.0f
            // This overwrites the top margin set by the connect call above, so gap decides the
            // distance; for example, top 24 and gap 8 leave the card 8 pixels from the parent top.
            getConstraint(R.id.card_picker).layout.topMargin = margins.gap

            applyTo(binding.root)
        }
    }

    override fun shouldDismiss() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerOptions.layoutManager = LinearLayoutManager(context)
        binding.recyclerOptions.adapter = adapter
        // setItems does not notify the adapter; this works because it runs before the list is
        // first laid out.
        adapter.setItems(viewModel.options)
        // Taps that reach the root, and are not consumed by the card or its rows, cancel the
        // dialog.
        binding.root.setOnClickListener { onClickCancel() }
        applyCardConstraints()
    }

    /**
     * Inner so each bind can read the fragment's viewModel, themeSettings and context.
     */
    private inner class OptionAdapter(fragment: Fragment) : BaseAdapter<RecyclerView.ViewHolder>(fragment) {
        val items = mutableListOf<OPTION>()
        /**
         * Copies the values, so later changes to the caller's list are not seen.
         */
        fun setItems(values: List<OPTION>) {
            items.clear()
            items += values
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return OptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_picker_option, parent, false))
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A position outside the items leaves the holder as it was.
            val option = items.getOrNull(position) ?: return
            val selected = viewModel.selectedIndex
            // Only the row at selectedIndex gets the selected background; a null index and every
            // other row share the plain one. The dark_ set is used when the direction is
            // Descending and dark mode is off. For example, Descending, light mode and
            // selectedIndex 2 give row 2 the dark selected colour and all other rows the dark
            // plain colour.
            val backgroundRes = when {
                selected == null -> {
                    val shouldInvert = themeSettings.direction == Direction.Descending && !viewModel.isDarkMode
                    if (shouldInvert) R.color.dark_dialog_picker_option_background else R.color.light_dialog_picker_option_background
                }
                selected == position -> {
                    val shouldInvert = themeSettings.direction == Direction.Descending && !viewModel.isDarkMode
                    if (shouldInvert) R.color.dark_dialog_picker_option_selected_background else R.color.light_dialog_picker_option_selected_background
                }
                else -> {
                    val shouldInvert = themeSettings.direction == Direction.Descending && !viewModel.isDarkMode
                    if (shouldInvert) R.color.dark_dialog_picker_option_background else R.color.light_dialog_picker_option_background
                }
            }
            when (holder) {
                is OptionPickerDialog<*>.OptionAdapter.OptionViewHolder -> holder.binding.run {
                    root.setBackgroundResource(backgroundRes)
                    textOption.text = viewModel.labelFormatter(option, position)
                    // The listener is set again on each bind, so a recycled row reports its
                    // current option.
                    root.setOnClickListener {
                        onSelect(option)
                    }
                    // Text colour depends only on isDarkMode. With no context, return@run skips
                    // only the colour, after the background and label are already set.
                    textOption.setTextColor(
                        context?.run {
                            if (viewModel.isDarkMode) {
                                ContextCompat.getColor(this, R.color.text_color_dark_background_light)
                            } else {
                                ContextCompat.getColor(this, R.color.text_inverse)
                            }
                        } ?: return@run
                    )
                }
            }
        }

        inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val binding = ItemPickerOptionBinding.bind(view)
        }
    }

    /**
     * Plain mutable fields with no observers; values set after the adapter is filled do not reach
     * rows already bound.
     */
    class PickerViewModel<OPTION> : ViewModel(), DialogController {
        override var id: String = ""
        var optionSource: DialogFactory? = null
        override var isPendingDismiss = false
        override var selected = false
        var selectedIndex: Int? = null
        var isDarkMode: Boolean = false
        var options = listOf<OPTION>()
        /**
         * The default formatter returns an empty string, so rows have no label until one is
         * supplied.
         */
        var labelFormatter: (item: OPTION, index: Int) -> String = { _, _ -> "" }
        /**
         * model and optionSource are the same storage under two names.
         */
        override var model: DialogFactory? get() = optionSource; set(value) { optionSource = value }
    }

    companion object
}
