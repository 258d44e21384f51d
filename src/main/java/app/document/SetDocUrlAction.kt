package app.document

import java.net.URL

/** Gives the document page its address when the fragment is created. */
class SetDocUrlAction(private val fragment: GoogleDocFragment, private val url: URL) : () -> Unit {
    override fun invoke() {
        fragment.unitState.url = url
    }
}
