/*
 * Checks how resolveActivityType types a CourseUnitJson unit and how isEmptyQuiz, isEmptyActivity,
 * isSupportedInCourse and isScoredActivity judge it. Tests build units with the unit helper and
 * flip configEnabled, which the stubbed config returns from isEnabled. Before each test that
 * config becomes the only AppConfig of a fresh Koin application and the one ConfigHolder holds.
 * After each test the earlier ones are put back.
 */
package app.activity2

import app.config.AppConfig
import app.di.ConfigHolder
import app.di.KoinHolder
import app.lms.model.ContentType
import app.lms.model.QuestionType
import app.lms.model.UnitType
import app.settings.AppSettings
import com.ixnolor.android.core.platform.data.entities.generated.unit.CourseUnitJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitOptionsJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The type a unit is shown as, and when it counts as empty, supported or scored. */
class ActivityClassifierTest {

    /**
     * Read on every isEnabled call, so setting it mid-test changes the later answers. JUnit builds
     * a new test instance per test, so each test starts at true.
     */
    private var configEnabled = true
    private val config = object : AppConfig by AppSettings() { override fun isEnabled() = configEnabled }
    /**
     * Whatever was installed before the test. restore skips either one that stayed null, which
     * leaves the test's own in place.
     */
    private var savedKoin: KoinApplication? = null
    private var savedConfig: AppConfig? = null

    @Before fun useConfig() {
        // Any exception from reading the current instance is taken to mean there is none.
        savedKoin = runCatching { KoinHolder.koinInstance }.getOrNull()
        // Koin lookups of AppConfig now get the same object that ConfigHolder holds.
        KoinHolder.koinInstance = koinApplication { modules(module { single<AppConfig> { config } }) }
        savedConfig = ConfigHolder.instance.config
        ConfigHolder.instance.config = config
    }

    @After fun restore() {
        savedConfig?.let { ConfigHolder.instance.config = it }
        savedKoin?.let { KoinHolder.koinInstance = it }
    }

    /**
     * Options are built only when a block is given, and the question list only when a question
     * type is passed, so unit(type) leaves both unset. Because questions come after url, callers
     * must pass html and url first, e.g. unit(UnitType.Test, null, null,
     * QuestionType.MultipleOne).
     */
    private fun unit(type: UnitType?, html: String? = null, url: String? = null, vararg questions: QuestionType?,
                     options: (UnitOptionsJson.() -> kotlin.Unit)? = null) = CourseUnitJson().apply {
        typeInternal = type; subtitle = html; this.url = url
        _options = options?.let { UnitOptionsJson().apply(it) }
        if (questions.isNotEmpty()) _questions_plaintext = questions.map { q -> QuestionJson().apply { rules = q } }
    }

    /**
     * The first test shows that a Video unit with this embed takes its type from the category, not
     * from the iframe's host.
     */
    private val embed = "<iframe src=\"https://player.vimeo.com/video/123\"></iframe>"
    private val slides = "<iframe src=\"https://www.slideshare.net/slideshow/embed_code/1\"></iframe>"

    /**
     * With no HTML the result is video. With the embed, a missing or empty category gives youtube,
     * "vimeo" gives vimeo and "wistia" falls back to video. A null type stays unknown.
     */
    @Test fun videoWithEmbeddedContentTakesItsHostFromTheCategory() {
        assertEquals(ContentType.video, resolveActivityType(unit(UnitType.Video)))
        assertEquals(ContentType.youtube, resolveActivityType(unit(UnitType.Video, embed)))
        assertEquals(ContentType.youtube, resolveActivityType(unit(UnitType.Video, embed) { category = "" }))
        assertEquals(ContentType.vimeo, resolveActivityType(unit(UnitType.Video, embed) { category = "vimeo" }))
        assertEquals(ContentType.video, resolveActivityType(unit(UnitType.Video, embed) { category = "wistia" }))
        assertEquals(ContentType.unknown, resolveActivityType(unit(null, embed)))
    }

    @Test fun documentsAndPagesAreClassifiedByTheirEmbed() {
        // A file document with a URL is a document whatever its HTML holds.
        assertEquals(ContentType.document, resolveActivityType(unit(UnitType.Document, slides, "f.pdf") { category = "file" }))
        // Without a URL, the same file document resolves to slideshare from its embed.
        assertEquals(ContentType.slideshare, resolveActivityType(unit(UnitType.Document, slides) { category = "file" }))
        assertEquals(ContentType.document, resolveActivityType(unit(UnitType.Document, "<p>text</p>")))
        // A Document with neither HTML nor URL is unknown, unless its option url points at a
        // Google document.
        assertEquals(ContentType.unknown, resolveActivityType(unit(UnitType.Document)))
        assertEquals(ContentType.google_doc,
            resolveActivityType(unit(UnitType.Document) { url = "https://docs.google.com/document/d/1" }))
        assertEquals(ContentType.webpage, resolveActivityType(unit(UnitType.Webpage, "<p>text</p>")))
        assertEquals(ContentType.vimeo, resolveActivityType(unit(UnitType.Webpage, embed)))
        assertEquals(ContentType.wistia,
            resolveActivityType(unit(UnitType.Webpage, "<iframe src=\"https://fast.wistia.com/embed/medias/abc\"></iframe>")))
        // An IFrame with HTML is iframe, while one with only an option url is iframe_online_only.
        assertEquals(ContentType.iframe, resolveActivityType(unit(UnitType.IFrame, "<p>text</p>")))
        assertEquals(ContentType.iframe_online_only, resolveActivityType(unit(UnitType.IFrame) { url = "https://x.example" }))
    }

    @Test fun packagesAreScormTincanOrUnitByCategoryAndConfig() {
        assertEquals(ContentType.tincan, resolveActivityType(unit(UnitType.Scorm) { category = "TinCan" }))
        assertEquals(ContentType.scorm, resolveActivityType(unit(UnitType.Scorm) { category = "scorm" }))
        // A Unit with HTML and a currency option counts as scorm only while the config is enabled.
        val priced = unit(UnitType.Unit, "<p>x</p>") { currency = "USD" }
        assertEquals(ContentType.scorm, resolveActivityType(priced))
        configEnabled = false
        assertEquals(ContentType.unit, resolveActivityType(priced))
    }

    @Test fun emptinessDependsOnTheKindOfUnit() {
        assertEquals(true, unit(null).isEmptyQuiz)
        assertEquals(true, unit(UnitType.Test).isEmptyQuiz)
        assertEquals(false, unit(UnitType.Test, null, null, QuestionType.MultipleOne).isEmptyQuiz)
        assertEquals(false, unit(UnitType.Webpage).isEmptyQuiz)

        assertEquals(true, unit(UnitType.Survey).isEmptyActivity)
        assertEquals(false, unit(UnitType.Survey, null, null, QuestionType.MultipleOne).isEmptyActivity)
        assertEquals(false, unit(UnitType.Document, null, "f.pdf") { category = "file" }.isEmptyActivity)
        assertEquals(false, unit(UnitType.Ilt).apply { order = 1 }.isEmptyActivity)
        assertEquals(true, unit(UnitType.Ilt).isEmptyActivity)
        assertEquals(false, unit(UnitType.Webpage, "<p>x</p>").isEmptyActivity)
        // This unit is built before the flag flips, yet the same object answers differently
        // afterwards, so the check reads the config at each call.
        val scorm = unit(UnitType.Scorm)
        assertEquals(false, scorm.isEmptyActivity)
        configEnabled = false
        assertEquals(true, scorm.isEmptyActivity)
    }

    /**
     * With the config enabled, assignments are unsupported and unscored, and a test is scored only
     * without free-text questions, though a free-text survey is scored. With it off, every case
     * checked again is supported or scored.
     */
    @Test fun supportAndScoringFollowTheConfiguredTypeLists() {
        val assignment = unit(UnitType.Assignment)
        val choiceTest = unit(UnitType.Test, null, null, QuestionType.MultipleOne)
        val freeTextTest = unit(UnitType.Test, null, null, QuestionType.MultipleOne, QuestionType.FreeText)
        assertEquals(false, assignment.isSupportedInCourse)
        assertEquals(false, assignment.isScoredActivity)
        assertEquals(true, choiceTest.isScoredActivity)
        assertEquals(false, freeTextTest.isScoredActivity)
        assertEquals(true, unit(UnitType.Survey, null, null, QuestionType.FreeText).isScoredActivity)
        configEnabled = false
        assertEquals(true, assignment.isSupportedInCourse)
        assertEquals(true, assignment.isScoredActivity)
        assertEquals(true, freeTextTest.isScoredActivity)
    }
}
