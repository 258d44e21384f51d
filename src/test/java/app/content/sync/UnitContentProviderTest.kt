/*
 * Checks when UnitContentProvider lets a unit open and how UnitContentMapper then applies a
 * course's prerequisite rule sets. Each check waits for a value from the returned stream. Turning
 * the default network inactive through Robolectric's ConnectivityManager shadow changes the
 * answers for the rest of that test.
 */
package app.content.sync

import android.content.Context
import android.net.ConnectivityManager
import app.di.KoinHolder
import app.lms.model.AccessState
import app.lms.model.QuestionType
import app.lms.model.UnitType
import app.start.AppTestSupport
import app.network.ApiService
import app.unit.PageRequester
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseJson
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseRulesJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.CourseUnitJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitOptionsJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitViewedUpdateJson
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Whether a unit opens: by its kind and the reachability, then by the course's prerequisites. */
@RunWith(RobolectricTestRunner::class)
class UnitContentProviderTest : AppTestSupport() {

    /**
     * The provider is fetched and cast on each use, so a PageRequester of another class fails with
     * a ClassCastException.
     */
    private val provider get() = KoinHolder.koinInstance.koin.get<PageRequester>() as UnitContentProvider

    private fun unit(type: UnitType, html: String? = null, url: String? = null, category: String? = null,
                     question: QuestionType? = null) = CourseUnitJson().apply {
        // Every unit has id 9001. Options exist only when a category is given, and the question
        // list only when a question is given.
        id = 9001; typeInternal = type; subtitle = html; this.url = url
        if (category != null) _options = UnitOptionsJson().apply { this.category = category }
        if (question != null) _questions_plaintext = listOf(QuestionJson().apply { rules = question })
    }

    /**
     * Keeps every value it sees, so if several arrive before the wait ends it returns the latest,
     * not the first.
     */
    private fun first(o: Observable<*>): Any {
        var state: Any? = null
        o.subscribe { state = it }
        waitUntil("an access state") { state != null }
        return state!!
    }

    private val page = "<p>text</p>"

    @Test
    fun availabilityFollowsKindThenReachability() {
        val p = provider
        // Before the network changes, an Assignment is locked and a Test without questions is
        // open.
        assertEquals(AccessState.AccessLocked, first(p.resolveAvailability(unit(UnitType.Assignment))))
        assertEquals(AccessState.AccessOpen, first(p.resolveAvailability(unit(UnitType.Test))))

        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From here on, a Test without questions is unpublished and a Video with HTML is
        // completed. A Webpage or an Order-question Test is open, and a file Document with a URL
        // is unpublished.
        shadowOf(cm).setDefaultNetworkActive(false)
        assertEquals(AccessState.AccessUnpublished, first(p.resolveAvailability(unit(UnitType.Test))))
        assertEquals(AccessState.AccessCompleted, first(p.resolveAvailability(unit(UnitType.Video, page))))
        assertEquals(AccessState.AccessOpen, first(p.resolveAvailability(unit(UnitType.Webpage, page))))
        assertEquals(AccessState.AccessOpen, first(p.resolveAvailability(unit(UnitType.Test, question = QuestionType.Order))))
        assertEquals(AccessState.AccessUnpublished,
            first(p.resolveAvailability(unit(UnitType.Document, url = "f.pdf", category = "file"))))
    }

    /**
     * A single prerequisite: its rule set number and the course it names, which may be null.
     */
    private fun rule(set: Int, course: Int?) = CourseRulesJson.PrerequisiteJson().apply { ruleSet = set; courseId = course }

    /** The mapper's answer for an open [lesson] of a course with [rules]. */
    private fun mapped(lesson: CourseUnitJson, vararg rules: CourseRulesJson.PrerequisiteJson, status: AccessState = AccessState.AccessOpen): Any {
        val course = CourseJson().apply { result = CourseRulesJson().apply { prerequisites = rules.toList() } }
        // apply on the given status must return an Observable so that first can read the answer.
        val mapper = UnitContentMapper(Ref.ObjectRef<Any?>().apply { element = lesson }, provider,
            Ref.ObjectRef<Any?>().apply { element = course })
        return first(mapper.apply(status) as Observable<*>)
    }

    @Test
    fun prerequisitesOpenWhenOneRuleSetIsAllCompleted() {
        signIn()
        // The learner views every unit of course 101, which completes it; 102 and 103 stay unfinished.
        first(KoinHolder.koinInstance.koin.get<ApiService>().markUnitsViewed((1001..1005).map { u ->
            UnitViewedUpdateJson().apply { courseId = 101; unitId = u; viewedTimestamp = 1 } }))
        // Waits for the last emission of getCategories(true) before any mapping runs.
        first(provider.coursesRepository.getCategories(true).lastElement().toObservable())
        val lesson = unit(UnitType.Webpage, page)
        // A locked status stays locked, and a Document with no content is locked even when its
        // status is open and there are no rules.
        assertEquals(AccessState.AccessLocked, mapped(lesson, status = AccessState.AccessLocked))
        assertEquals(AccessState.AccessLocked, mapped(unit(UnitType.Document)))
        assertEquals(AccessState.AccessOpen, mapped(lesson))
        // Set 1 holds the unfinished 102. Set 2 has only the completed 101 and a rule with no
        // course, which does not block it, so the lesson opens.
        assertEquals(AccessState.AccessOpen, mapped(lesson, rule(1, 101), rule(1, 102), rule(2, 101), rule(2, null)))
        // No set is complete, so access is denied and the prerequisites are listed per rule set,
        // the completed 101 included. Their Progress totals are expected to equal the course ids.
        val denied = mapped(lesson, rule(1, 102), rule(2, 101), rule(2, 103)) as AccessState.AccessDeniedPrerequisitesRule
        assertEquals(listOf(listOf(102), listOf(101, 103)), denied.prerequisites.map { g -> g!!.map { it.total } })
    }
}
