/*
 * Calls formatSections on lists of PrerequisiteJson built in memory and compares the whole text it
 * returns.
 */
package app.navigation

import android.app.Application
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseRulesJson.PrerequisiteJson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The texts of a denied unit: the prerequisite paths as numbered lists joined by "or". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessErrorProviderTest {

    private val provider = AccessErrorProvider(RuntimeEnvironment.getApplication())

    private fun course(name: String?, id: Int?) = PrerequisiteJson().apply { courseName = name; courseId = id }

    @Test
    fun prerequisitePathsAreNumberedListsJoinedByOr() {
        assertEquals("", provider.formatSections(emptyList()))
        // Each entry starts a new line with its number. A course without a name shows as Course
        // and its id, and one with neither is left out without a gap in the numbering. Paths are
        // joined by a blank line, or, and another blank line.
        assertEquals("\n1. Safety\n2. Course 103\n\nor\n\n1. Care",
            provider.formatSections(listOf(listOf(course("Safety", 101), course(null, null), course(null, 103)), listOf(course("Care", 102)))))
    }
}
