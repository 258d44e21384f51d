/*
 * Runs StringResourceTranslator against the app's own string resources. It is called like a
 * function with a map of resource ids and returns a map of resolved texts, the key's text to the
 * value's text.
 */
package app.likert

import android.app.Application
import com.ixnolor.android.application.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// MainApplication joins the build with B9; until then the test runs on a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringResourceTranslatorTest {

    private val translate = StringResourceTranslator(RuntimeEnvironment.getApplication())

    @Test
    fun resolvesBothSidesFromTheAppsStrings() {
        // Each key and its translatable counterpart resolve to the same English text here.
        assertEquals(
            mapOf("Agree" to "Agree", "Disagree" to "Disagree"),
            translate(mapOf(R.string.likert_agree to R.string.likert_agree_translatable,
                R.string.likert_disagree to R.string.likert_disagree_translatable))
        )
    }

    @Test
    fun lastEntryWinsWhenTwoKeysResolveToOneString() {
        // Both keys resolve to "Agree", so one key remains, holding the value of the later entry
        // in the order linkedMapOf keeps.
        assertEquals(
            mapOf("Agree" to "Neutral"),
            translate(linkedMapOf(R.string.likert_agree to R.string.likert_disagree,
                R.string.likert_agree_translatable to R.string.likert_neutral))
        )
    }
}
