/*
 * Shows the clear button and enables the search button only while the search text is non-empty;
 * only afterTextChanged reacts.
 */
package app.recorder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ixnolor.android.core.application.util.view.SearchBar

class SearchBarTextWatcher(private val searchBar: SearchBar) : TextWatcher {

    override
    fun afterTextChanged(s: Editable?) {
        (s?.toString()?.length ?: 0 > 0).let {
            SearchBar.clearButtonOf(searchBar).visibility = if (it) View.VISIBLE else View.GONE
            SearchBar.searchButtonOf(searchBar).isEnabled = it
            SearchBar.searchButtonOf(searchBar).isClickable = it
        }
    }

    override
    fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override
    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
