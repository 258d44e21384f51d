/*
 * Decides what kind of activity a lesson is, and derives flags from that kind: empty, trackable,
 * scored, supported in a course, and whether a test or survey may be attempted again. activityType
 * uses the lesson's stored type unless it is null or unknown. In that case resolveActivityType
 * maps the lesson's requirements and settings to a ContentType, falling back to detectEmbedType,
 * which scans the footer HTML decoded by getContentHtml. Many checks branch on the app config's
 * enabled flag, read through ConfigHolder or, in getItems, through Koin, so results can change
 * with that flag. Test and survey items are read through getItems and written back through
 * setItems, and prepareItems uses both in turn.
 */
package app.activity2

import app.config.AppConfig
import app.di.ConfigHolder
import app.di.KoinHolder
import app.lms.model.AttemptStatus
import app.lms.model.ContentType
import app.lms.model.InteractionType
import app.lms.model.Lesson
import app.lms.model.Question
import app.lms.model.QuestionType
import app.lms.model.ReleaseRule
import app.lms.model.Unit
import app.lms.model.UnitType
import app.mapping.ModelMapper
import app.model.ExamModel
import app.util2.TextUtils2
import com.ixnolor.android.core.platform.data.entities.generated.unit.CourseUnitJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionJson
import io.realm.RealmObject
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.regex.Pattern

/**
 * Excludes unknown and tincan, so a tincan lesson is never scored when the config is disabled.
 */
val ALL_ACTIVITY_TYPES = listOf(
    ContentType.webpage,
    ContentType.iframe,
    ContentType.iframe_online_only,
    ContentType.image,
    ContentType.video,
    ContentType.audio,
    ContentType.audio_legacy,
    ContentType.test,
    ContentType.survey,
    ContentType.document,
    ContentType.unit,
    ContentType.vimeo,
    ContentType.youtube,
    ContentType.wistia,
    ContentType.h5p,
    ContentType.slideshare,
    ContentType.prezi,
    ContentType.scorm,
    ContentType.google_doc,
    ContentType.assignment,
    ContentType.instructor
)

/**
 * ALL_ACTIVITY_TYPES without assignment and instructor; isScoredActivity uses it as its registry
 * when the config is enabled, so those two are then not scored.
 */
val PLAYABLE_TYPES = listOf(
    ContentType.webpage,
    ContentType.iframe,
    ContentType.iframe_online_only,
    ContentType.image,
    ContentType.video,
    ContentType.audio,
    ContentType.audio_legacy,
    ContentType.test,
    ContentType.survey,
    ContentType.document,
    ContentType.unit,
    ContentType.vimeo,
    ContentType.youtube,
    ContentType.wistia,
    ContentType.h5p,
    ContentType.slideshare,
    ContentType.prezi,
    ContentType.scorm,
    ContentType.google_doc
)

/**
 * Same contents as PROGRESS_TYPES, so isTrackableActivity gives the same answer whichever config
 * branch it takes.
 */
val TRACKABLE_TYPES = listOf(
    ContentType.video,
    ContentType.audio,
    ContentType.audio_legacy,
    ContentType.document,
    ContentType.scorm
)

val PROGRESS_TYPES = listOf(
    ContentType.video,
    ContentType.audio,
    ContentType.audio_legacy,
    ContentType.document,
    ContentType.scorm
)

/**
 * Course-supported types when the config is disabled; NON_ASSIGNMENT_TYPES is this list without
 * assignment.
 */
val GRADABLE_TYPES = listOf(
    ContentType.webpage,
    ContentType.image,
    ContentType.video,
    ContentType.audio,
    ContentType.audio_legacy,
    ContentType.test,
    ContentType.survey,
    ContentType.document,
    ContentType.unit,
    ContentType.scorm,
    ContentType.assignment
)

val NON_ASSIGNMENT_TYPES = listOf(
    ContentType.webpage,
    ContentType.image,
    ContentType.video,
    ContentType.audio,
    ContentType.audio_legacy,
    ContentType.test,
    ContentType.survey,
    ContentType.document,
    ContentType.unit,
    ContentType.scorm
)

val SINGLE_SCORM_TYPES = listOf(
    ContentType.scorm
)

val SINGLE_SCORM_TYPES_ALT = listOf(
    ContentType.scorm
)

val UNIT_WEBPAGE_IMAGE_TYPES = listOf(
    ContentType.webpage,
    ContentType.unit,
    ContentType.image
)

val VIDEO_HOST_TYPES = listOf(
    ContentType.youtube,
    ContentType.vimeo
)

val VIMEO_ONLY_TYPES = listOf(
    ContentType.vimeo
)

val ASSIGNMENT_LIKE_TYPES = listOf(
    ContentType.scorm,
    ContentType.assignment,
    ContentType.instructor
)

val SCORABLE_TYPES = listOf(
    ContentType.video,
    ContentType.audio,
    ContentType.audio_legacy,
    ContentType.test,
    ContentType.survey,
    ContentType.unit,
    ContentType.vimeo,
    ContentType.youtube,
    ContentType.assignment,
    ContentType.image
)

/**
 * isContentAllowed refuses an empty activity whose requirements is one of these kinds; null
 * requirements count as Unknown.
 */
val LEGACY_CONTENT_KINDS = listOf(
    UnitType.Unknown,
    UnitType.IFrame,
    UnitType.Document,
    UnitType.Unit,
    UnitType.Webpage,
    UnitType.Scorm
)

/**
 * Matches the decoded footer HTML against provider patterns in a fixed order, and the first match
 * wins. baseType decides the result only when no pattern matches.
 */
fun detectEmbedType(lesson: Lesson, baseType: UnitType?): ContentType {
    val html = getContentHtml(lesson)
    // With no HTML the result is google_doc or unknown whatever baseType is, so a Unit lesson
    // without a footer resolves to unknown here.
    if (html.isEmpty()) {
        val slug = lesson.settings?.slugText
        // find() matches anywhere in the slug text, so a longer link that contains
        // docs.google.com/ still gives google_doc.
        if (!slug.isNullOrEmpty() && Pattern.compile(".*(docs|drive).google.com/.*?")
                .matcher(slug).find()) {
            return ContentType.google_doc
        }
        return ContentType.unknown
    }
    return when {
        Pattern.compile("(?s)<iframe.+?src=\\s*?[\"']file/audio/")
            .matcher(html).find() -> ContentType.audio_legacy

        Pattern.compile("(?s)<iframe.+?src=\\s*?[\"'].*slideshare.net/.*?[\"'].*?>")
            .matcher(html).find() -> ContentType.slideshare

        Pattern.compile("(?s)<iframe.+?src=\\s*?[\"'].*prezi\\.com/(embed|view)/.*?[\"'].*?>")
            .matcher(html).find() -> ContentType.prezi

        Pattern.compile("(?s)<iframe.+?src=\\s*?[\"'].*(docs|drive).google.com/.*?[\"'].*?>")
            .matcher(html).find() -> ContentType.google_doc

        Pattern.compile("(?s)<a.+?data-url=\\s*?[\"'].*(docs|drive).google.com/.*?[\"'].*?>")
            .matcher(html).find() -> ContentType.google_doc

        // Unlike the other checks this needs no iframe tag: any double-quoted vimeo.com link for
        // which TextUtils2.matchGroup returns non-null gives vimeo.
        TextUtils2.matchGroup(
            html,
            "\"(https?:)?//(?:www\\.|player\\.)?vimeo.com/(?:channels/(?:\\w+/)?|groups/([^/]*)/videos/|album/(\\d+)/video/|video/|)(\\d+)(?:$|/|\\?)*"
        ) != null -> ContentType.vimeo

        Pattern.compile("(?s)<iframe.+?src=\\s*[\"'](http:|https:)?//(.+)?(wistia\\.com|wi\\.st)/(medias|embed)/.*[\"'].*?>")
            .matcher(html).find() -> ContentType.wistia

        Pattern.compile("(?s)<iframe.+?src=\\s*?[\"'].*?//h5p\\.org/h5p/embed/.*?[\"'].*?>")
            .matcher(html).find() -> ContentType.h5p

        // No provider matched, so the base type picks unit, document or webpage, and every other
        // base, such as IFrame, gives iframe.
        baseType == UnitType.Unit -> ContentType.unit
        baseType == UnitType.Document -> ContentType.document
        baseType == UnitType.Webpage -> ContentType.webpage
        else -> ContentType.iframe
    }
}

/**
 * Every type other than test and survey is always allowed. For those two, unfinished statuses win
 * over attempt limits, limits win over the completion rule, and without a rule only required
 * lessons are allowed.
 */
fun isAttemptAllowed(lesson: Lesson, isStudentReview: Boolean): Boolean {
    val type = lesson.activityType
    if (type != ContentType.test && type != ContentType.survey) return true

    val (isAttemptEnabled, remainingAttempts) = getAttemptInfo(lesson)
    val status = lesson.statusValue

    // Unfinished statuses return before any limit is checked, so an unfinished attempt can always
    // be resumed.
    if (status == AttemptStatus.not_attempted || status == AttemptStatus.pending || status == AttemptStatus.incomplete)
        return true

    // getAttemptInfo sets this flag only for tests, so surveys never hit this limit. Example: flag
    // true, rating 2 and count 2 give 0 remaining and refuse the attempt.
    if (isAttemptEnabled && remainingAttempts <= 0)
        return false

    val rule = lesson.settings?.completionRule

    // always permits retakes; failed permits them until the lesson is completed; never permits
    // them only while the status is neither completed nor failed.
    return if (rule != null) {
        when (rule) {
            ReleaseRule.always -> true
            ReleaseRule.failed -> status != AttemptStatus.completed
            ReleaseRule.never -> status != AttemptStatus.completed && status != AttemptStatus.failed
        }
    } else {
        // Without a rule, a required lesson stays open in student review even when completed;
        // outside review, completion closes it.
        if (isStudentReview) {
            lesson.settings?.isRequired == true
        } else {
            lesson.settings?.isRequired == true && lesson.statusValue != AttemptStatus.completed
        }
    }
}

/**
 * True when any item has the Random rule; a lesson without items gives false.
 */
fun hasRandomizedItems(lesson: Lesson): Boolean {
    return (getItems(lesson) ?: emptyList()).any { item ->
        item.rules == QuestionType.Random
    }
}

/**
 * Copies an ExamModel into a unit JSON model, then replaces the copy's items with question models
 * mapped from the original's groups. The cast throws ClassCastException for any other Lesson kind,
 * and each group must be a Question2.
 */
fun copyWithClonedItems(lesson: Lesson): Lesson {
    val clone = ModelMapper.toUnitJson(lesson as ExamModel, null, 0)
    val items = lesson.groups.map { q -> ModelMapper.toQuestionModel(q as app.model.Question2, null) }
    clone.setItemsValue(io.realm.RealmList<app.model.Question2>().apply { addAll(items) })
    return clone
}

/**
 * Null requirements give unknown. Several branches delegate to detectEmbedType, whose empty-footer
 * result can turn the answer into unknown or google_doc.
 */
fun resolveActivityType(lesson: Lesson): ContentType {
    var effectiveBase = lesson.requirements ?: return ContentType.unknown

    // A video with embedded content is classified by its host
    if (effectiveBase == UnitType.Video) {
        // Only a video with a non-empty footer is reclassified; without a footer it stays video.
        val footer = lesson.footer
        if (!footer.isNullOrEmpty()) {
            if (lesson.settings == null) {
                effectiveBase = UnitType.YouTube
            } else {
                val category = lesson.settings?.category
                // Missing settings, a null or empty category, or "youtube" all mean YouTube, and
                // "vimeo" means Vimeo. Any other category re-reads requirements, which gives video
                // while it still holds Video.
                if (category == null || category.isEmpty() || category == "youtube") {
                    effectiveBase = UnitType.YouTube
                } else if (category == "vimeo") {
                    effectiveBase = UnitType.Vimeo
                } else {
                    effectiveBase = lesson.requirements ?: UnitType.Unknown
                }
            }
        }
    }

    return when (effectiveBase) {
        UnitType.Unit,
        UnitType.Document -> {
            // With the config enabled, a Unit that has a non-empty currency setting becomes scorm
            // before any embed scan.
            if (ConfigHolder.instance.config.isEnabled() && effectiveBase == UnitType.Unit && !lesson.settings?.currency.isNullOrEmpty()) {
                ContentType.scorm
            } else {
                val category = lesson.settings?.category
                // A Document counts as a file document only when its category is "file" and it has
                // a slug; otherwise its footer is scanned.
                if (effectiveBase == UnitType.Document && category == "file" && !lesson.slug.isNullOrEmpty()) {
                    ContentType.document
                } else {
                    detectEmbedType(lesson, effectiveBase)
                }
            }
        }

        UnitType.Webpage -> {
            val detected = detectEmbedType(lesson, effectiveBase)
            if (detected == ContentType.document) ContentType.webpage else detected
        }

        UnitType.IFrame -> {
            // An IFrame with no HTML but with slug text is online-only; with neither,
            // detectEmbedType returns unknown.
            if (getContentHtml(lesson).isEmpty() && !lesson.settings?.slugText.isNullOrEmpty()) {
                ContentType.iframe_online_only
            } else {
                val detected = detectEmbedType(lesson, effectiveBase)
                if (detected == ContentType.document) ContentType.iframe else detected
            }
        }

        UnitType.Video -> ContentType.video
        UnitType.YouTube -> ContentType.youtube
        UnitType.Vimeo -> ContentType.vimeo
        UnitType.Audio -> ContentType.audio
        UnitType.Scorm -> {
            // The category test ignores case, so "TinCan" also gives tincan.
            if (lesson.settings?.category.orEmpty().lowercase() == "tincan")
                ContentType.tincan
            else
                ContentType.scorm
        }

        UnitType.Image -> ContentType.image
        UnitType.Test -> ContentType.test
        UnitType.Survey -> ContentType.survey
        UnitType.Ilt -> ContentType.instructor
        UnitType.Assignment -> ContentType.assignment
        UnitType.Unknown -> ContentType.unknown
    }
}

/**
 * The footer is base64-decoded; when decoding yields an empty string, the raw footer is used. A
 * null footer gives an empty string, which callers treat as no content.
 */
fun getContentHtml(lesson: Lesson): String {
    val encoded = lesson.footer ?: return ""
    val decoded = TextUtils2.base64Decode(encoded)
    return decoded.ifEmpty { encoded }
}

/**
 * The flag is true only for tests that are open or not required. Remaining is the rating setting
 * minus the attempt count, clamped at zero. Example: rating 3 and count 5 give -2, reported as 0;
 * missing settings also give 0.
 */
fun getAttemptInfo(lesson: Lesson): Pair<Boolean, Int> {
    val type = lesson.activityType
    var isUnlimited = false
    if (type == ContentType.test) {
        isUnlimited = lesson.settings?.isOpen == true
        if (!isUnlimited) {
            isUnlimited = lesson.settings?.isRequired != true
        }
    }
    var remaining = lesson.settings?.rating ?: 0
    remaining -= lesson.count ?: 0
    if (remaining <= -1) remaining = 0
    return Pair(isUnlimited, remaining)
}

/**
 * Each Order question, and each MultipleOne question of a public test, gets its answers replaced
 * by a fresh list, or an empty one when null. All items are kept in order and written back through
 * setItems, then the lesson is marked hidden.
 */
fun prepareItems(lesson: Lesson) {
    // Archived lessons first have their items written back as a new list, and the loop below reads
    // them again through getItems.
    if (lesson.settings?.isArchived == true) {
        setItems(lesson, getItems(lesson)?.toList() ?: emptyList())
    }

    // Public matters only for tests; for any other type, MultipleOne answers are left alone.
    val isPublic = if (lesson.activityType == ContentType.test) {
        lesson.settings?.isPublic == true
    } else {
        false
    }

    val processed = mutableListOf<Unit>()
    for (item in getItems(lesson) ?: emptyList()) {
        val rule = item.rules
        // Items without a rule are kept untouched.
        if (rule == null) {
            processed.add(item)
            continue
        }

        when (rule) {
            QuestionType.Order -> {
                item.content?.let {
                    it.answers = it.answers?.toList() ?: emptyList()
                }
            }
            QuestionType.MultipleOne -> {
                if (isPublic) {
                    item.content?.let {
                        it.answers = it.answers?.toList() ?: emptyList()
                    }
                }
            }
            else -> {}
        }
        processed.add(item)
    }

    // setItems writes only ExamModel and CourseUnitJson lessons; for other kinds the write has no
    // effect, but isHidden is still set.
    setItems(lesson, processed)
    lesson.isHidden = true
}

/**
 * All three must hold: the lesson's type equals its dates value, the policy is time, and the
 * startDate setting is exactly "on". Missing settings give false.
 */
fun isTimerEnabled(lesson: Lesson): Boolean {
    return lesson.type == lesson.dates &&
            lesson.policyValue == InteractionType.time &&
            lesson.settings?.startDate == "on"
}

/**
 * Unit here is the imported app.lms.model.Unit, not Kotlin's Unit. With the config enabled items
 * come from children, otherwise from groups, so callers see different lists depending on that
 * flag.
 */
fun getItems(lesson: Lesson): List<Unit>? {
    // The configuration is resolved through the application's Koin instance
    val config = object : KoinComponent {
        val config: AppConfig by inject()

        override fun getKoin(): Koin = KoinHolder.koinInstance.koin
    }.config
    if (config.isEnabled()) {
        return lesson.children
    } else {
        return lesson.groups
    }
}

/**
 * A null list sets an ExamModel's groups to empty but a CourseUnitJson's questions to null. In a
 * CourseUnitJson each item must be a QuestionJson or the cast throws; any other Lesson is left
 * unchanged.
 */
fun setItems(lesson: Lesson, list: List<Unit>?) {
    // Written where each kind keeps its groups: an ExamModel's items, a CourseUnitJson's questions.
    when (lesson) {
        is ExamModel -> lesson.setGroups(list ?: emptyList())
        is CourseUnitJson -> lesson._questions_plaintext = list?.map { it as QuestionJson }
    }
}

/**
 * Collects each item's correctAnswers; the continue inside the argument skips items where it is
 * null. No items give an empty list.
 */
fun getItemGroups(lesson: Lesson): List<Question> {
    val groups = mutableListOf<Question>()
    for (item in getItems(lesson) ?: emptyList()) {
        groups.add(
            item.correctAnswers ?: continue
        )
    }
    return groups
}

/**
 * True for an ExamModel that Realm no longer holds as valid, for a lesson with no requirements,
 * and for a test or survey without groups, subject to the config rule below. A test or survey that
 * has groups is never empty here, even when getItems would return nothing.
 */
val Lesson.isEmptyQuiz: Boolean
    get() {
        val exam = this as? ExamModel
        if ((exam != null && !RealmObject.isValid(exam)) || this.requirements == null) {
            return true
        }

        if ((this.requirements == UnitType.Survey || this.requirements == UnitType.Test)
            && this.groups.isEmpty()) {

            // A test or survey without items is empty when the config is disabled. When it is
            // enabled, the test or survey is empty only if it has no children.
            if (ConfigHolder.instance.config.isEnabled()) {
                return this.children.isNullOrEmpty()
            } else {
                return true
            }
        }
        return false
    }

/**
 * Non-empty activities are always allowed. An empty one is refused only for the legacy kinds: an
 * empty Image is allowed, an empty Webpage is not.
 */
val Lesson.isContentAllowed: Boolean
    get() {
        if (!this.isEmptyActivity) {
            return true
        }
        return !LEGACY_CONTENT_KINDS.contains(this.requirements ?: UnitType.Unknown)
    }

val Lesson.isTrackableActivity: Boolean
    get() {
        // An empty unit activity counts as trackable regardless of the type lists.
        if (this.activityType == ContentType.unit && this.isEmptyActivity) {
            return true
        }
        if (ConfigHolder.instance.config.isEnabled()) {
            return PROGRESS_TYPES.contains(this.activityType)
        } else {
            return TRACKABLE_TYPES.contains(this.activityType)
        }
    }

/**
 * Scored only when the type is in the registry for the current config. With the config enabled,
 * tests and surveys also need every item's rule in the allowed set: any question type for surveys,
 * choice types for tests. An item without a rule fails; a lesson with no items passes.
 */
val Lesson.isScoredActivity: Boolean
    get() {
        val registered = if (ConfigHolder.instance.config.isEnabled()) {
            PLAYABLE_TYPES.contains(this.activityType)
        } else {
            ALL_ACTIVITY_TYPES.contains(this.activityType)
        }
        if (!registered) {
            return false
        }

        if (this.activityType == ContentType.test || this.activityType == ContentType.survey) {
            if (!ConfigHolder.instance.config.isEnabled() || (this.activityType != ContentType.test && this.activityType != ContentType.survey)) {
                return true
            }

            val allowAll = this.activityType == ContentType.survey
            val allowedQuestions = if (allowAll) QuestionTypeGroups.allQuestionTypes else QuestionTypeGroups.choiceQuestionTypes

            for (item in getItems(this) ?: emptyList()) {
                val qRule = item.rules
                if (qRule == null || !allowedQuestions.contains(qRule)) {
                    return false
                }
            }
            return true
        }
        return true
    }

/**
 * True for youtube and vimeo activities only.
 */
val Lesson.hasVideoHost: Boolean
    get() = VIDEO_HOST_TYPES.contains(this.activityType)

/**
 * True for scorm, webpage, unit and image activities.
 */
val Lesson.isScormActivity: Boolean
    get() = SINGLE_SCORM_TYPES.contains(this.activityType) || UNIT_WEBPAGE_IMAGE_TYPES.contains(
        this.activityType
    )

/**
 * Tests and surveys are empty only when they have no items. Some other types count as present
 * through another field and fall through to the footer check when that field is missing; the
 * remaining types are empty whenever the footer is null or empty.
 */
val Lesson.isEmptyActivity: Boolean
    get() {
        val type = this.activityType
        when (type) {
            ContentType.test, ContentType.survey -> {
                val items = getItems(this) ?: emptyList()
                return items.isEmpty()
            }

            ContentType.scorm -> {
                // With the config enabled, a scorm activity is never empty.
                if (ConfigHolder.instance.config.isEnabled()) {
                    return false
                }
            }

            ContentType.instructor -> {
                // An instructor activity with an order is not empty.
                if (this.order != null) {
                    return false
                }
            }

            ContentType.google_doc -> {
                val alias = this.settings?.slugText
                if (!alias.isNullOrEmpty()) {
                    return false
                }
            }

            ContentType.document -> {
                val category = this.settings?.category
                val alias = this.slug
                // Same rule as resolveActivityType: a file document with a slug has content
                // without a footer.
                if (category == "file" && !alias.isNullOrEmpty()) {
                    return false
                }
            }

            ContentType.iframe_online_only -> {
                val slug = this.settings?.slugText
                if (!slug.isNullOrEmpty()) {
                    return false
                }
            }

            else -> {
            }
        }
        return this.footer.isNullOrEmpty()
    }

/**
 * The stored type wins unless it is null or unknown. Otherwise the type is resolved on every
 * access, not cached, so it follows changes to the config.
 */
val Lesson.activityType: ContentType
    get() {
        val type = this.type
        return if (type == null || type == ContentType.unknown) {
            resolveActivityType(this)
        } else {
            type
        }
    }

val Lesson.isSupportedInCourse: Boolean
    get() {
        // With the config enabled, assignment is not supported in a course. Video hosts and embeds
        // such as youtube or h5p are in neither list.
        val supported = if (ConfigHolder.instance.config.isEnabled()) NON_ASSIGNMENT_TYPES else GRADABLE_TYPES
        if (this.activityType == ContentType.iframe && getContentHtml(this).isEmpty()) {
            return false
        }
        return supported.contains(this.activityType)
    }

/**
 * isEnabledFlag must be exactly false; a null flag does not count as disabled.
 */
val Lesson.isEmptyAndDisabled: Boolean
    get() = isEmptyActivity && this.isEnabledFlag == false
