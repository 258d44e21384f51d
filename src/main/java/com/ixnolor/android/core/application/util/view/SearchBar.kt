/*
 * A reusable search field that inflates its own layout and turns typing and search-button taps
 * into one stream of trimmed queries. Typed text and taps on the search button both feed
 * refreshTrigger, which trims, drops repeats and debounces before callers see a query. The search
 * button also toggles the keyboard and focus, and the clear button empties the field. Loading
 * state swaps the search button for a progress bar, either directly or from a bound Boolean
 * stream. Listeners and the text watcher are attached in onAttachedToWindow, so they exist only
 * once the view is on a window.
 */
package com.ixnolor.android.core.application.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isVisible
import app.dependency.AppUtils
import app.recorder.SearchBarTextWatcher
import app.rx.schedulers.SchedulerProvider
import app.util.CommonUtils
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.ReusableSearchBarBinding
import app.util3.toEditable
import org.koin.core.component.KoinComponent
import hi.SharedSource
import hi.SharedStreamFactory
import strategy.DriverStrategy
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0), KoinComponent {

    /**
     * Resolved from Koin on first use, so the scheduler is only looked up when refreshTrigger is
     * first read.
     */
    private val schedulers: SchedulerProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SchedulerProvider>(null, null)
    }

    /**
     * Emits once per search-button tap; searchTrigger turns each emission into the field's current
     * text.
     */
    private val searchSubject = PublishSubject.create<Unit>()

    private var textWatcher: SearchBarTextWatcher? = null

    /**
     * Each read builds a new source over the field's text input.
     */
    private val queryDriver: SharedSource<DriverStrategy, String>
        get() = SharedStreamFactory.fromObservable(AppUtils.observeTextInput(searchEditText))

    // Trimmed query from typing or an explicit search, de-duplicated and debounced
    val refreshTrigger: SharedSource<DriverStrategy, String>
        get() {
            // Typing and taps feed one stream. Typing "ab " and then tapping search gives "ab"
            // twice, and distinctUntilChanged drops the second. Because the getter builds a new
            // chain on every read, callers should read it once and keep the result.
            val trimmedQuery = SharedSource.merge(queryDriver, searchTrigger, null, null)
                .map { CommonUtils.trimmed(it) }
            val distinctQuery = trimmedQuery.source.distinctUntilChanged()
            val sharingStrategy = trimmedQuery.sharingStrategy
            val sharedQuery = sharingStrategy.share(distinctQuery)
            return SharedSource(
                sharedQuery.debounce(200L, TimeUnit.MILLISECONDS, schedulers.main()),
                sharingStrategy
            )
        }

    /**
     * Each tap reads the field's text at that moment, so the search carries the current text.
     */
    private val searchTrigger: SharedSource<DriverStrategy, String>
        get() = SharedStreamFactory.fromObservable(searchSubject)
            .map { searchEditText.text.toString() }

    /**
     * Assigned in init before the styled hint is applied, because the hint setter reaches the
     * field through this binding.
     */
    private val binding: ReusableSearchBarBinding

    private val searchEditText: EditText
        get() =
            binding.editSearch

    val editText: EditText
        get() =
            searchEditText

    private val clearButton: ImageButton
        get() =
            binding.imageButtonClear

    private val searchButton: ImageView
        get() =
            binding.imageViewSearch

    private val searchActivityIndicator: ProgressBar
        get() =
            binding.searchLoadingBar

    var hint: String? = null
        set(value) {
            field = value
            searchEditText.hint = value
        }

    init {
        val layoutInflater = LayoutInflater.from(context)

        // Inflated without attaching, so the root is returned and then added explicitly as the
        // only child.
        val root = layoutInflater.inflate(
            R.layout.reusable_search_bar,
            this,
            false
        )

        this.addView(root)

        // Every child view of the layout is required
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id)
        )

        val searchEditText = root.findViewById<EditText>(R.id.edit_search)
            ?: throw missingView(R.id.edit_search)

        val clearButton = root.findViewById<AppCompatImageButton>(R.id.image_button_clear)
            ?: throw missingView(R.id.image_button_clear)

        val searchButton = root.findViewById<AppCompatImageButton>(R.id.image_view_search)
            ?: throw missingView(R.id.image_view_search)

        val searchActivityIndicator = root.findViewById<ProgressBar>(R.id.search_loading_bar)
            ?: throw missingView(R.id.search_loading_bar)

        // Built by hand from the looked-up views instead of through the binding's inflate helper.
        binding = ReusableSearchBarBinding(
            root as FrameLayout,
            searchEditText,
            clearButton,
            searchButton,
            searchActivityIndicator
        )

        // Applies the XML hint attribute. The typed array is recycled in finally, even if reading
        // it throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SearchBar,
            0, 0
        ).apply {
            try {
                hint = getString(R.styleable.SearchBar_hint)
            } finally {
                recycle()
            }
        }
    }

    var text: String?
        get() {
            return searchEditText.text.toString()
        }
        set(value) {
            searchEditText.text = value?.toEditable()
            // Moves the cursor to the end of the new text, or to position 0 when the value is
            // null.
            searchEditText.setSelection(value?.length ?: 0)
        }

    private fun clearSearchText(view: View) {
        searchEditText.text.clear()
    }

    fun setLoading(isLoading: Boolean) {
        // The spinner and the search button take turns: only one of them is visible at a time.
        searchActivityIndicator.isVisible = isLoading
        searchButton.isVisible = !isLoading
    }

    private fun toggleKeyboardFocus(view: View) {
        // The search event fires first, so subscribers get the text as it stands before focus
        // changes.
        searchSubject.onNext(Unit)

        context?.apply {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            imm.toggleSoftInputFromWindow(searchEditText.windowToken, InputMethodManager.SHOW_FORCED, 0)
        }

        when {
            searchEditText.isFocused -> searchEditText.clearFocus()

            else -> searchEditText.requestFocus()
        }
    }

    /**
     * Runs setLoading for each emitted value. The subscription goes into the caller's
     * CompositeDisposable, and disposing it stops the updates.
     */
    fun bindLoading(isLoading: SharedSource<DriverStrategy, Boolean>, disposable: CompositeDisposable) {
        disposable.add(
            isLoading.map(::setLoading)
                .subscribe(),
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        searchButton.setOnClickListener(::toggleKeyboardFocus)

        // Removes the watcher from any earlier attach, so detaching and reattaching does not stack
        // duplicate watchers.
        textWatcher?.let { searchEditText.removeTextChangedListener(it) }
        textWatcher = SearchBarTextWatcher(this).also { searchEditText.addTextChangedListener(it) }

        clearButton.setOnClickListener(::clearSearchText)

        // Every attach starts in the non-loading state.
        setLoading(false)
    }

    companion object {
        /** The bar's clear and search buttons, which its text watcher turns on and off. */
        fun clearButtonOf(searchBar: SearchBar): ImageButton = searchBar.clearButton
        fun searchButtonOf(searchBar: SearchBar): ImageView = searchBar.searchButton
    }
}
