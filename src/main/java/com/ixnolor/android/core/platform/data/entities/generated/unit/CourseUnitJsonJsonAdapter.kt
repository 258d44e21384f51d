/*
 * Converts CourseUnitJson to and from a JSON object with Moshi, using one adapter per value type
 * that is looked up once at construction and reused for every property of that type. The options
 * list fixes each key's index: fromJson matches names against it, and toJson writes keys in the
 * same order. fromJson reads keys into locals and records in two bit masks which keys appeared. It
 * then builds a default CourseUnitJson and overwrites only the properties whose keys were present.
 * Several keys feed properties with other names, such as completion_threshold into duration and
 * file into url, and both directions use the same pairs.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import app.lms.model.AttemptStatus
import app.lms.model.InteractionType
import app.lms.model.UnitType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

/**
 * Uses the Moshi instance only to resolve the property adapters below; no reference to it is kept
 * afterwards.
 */
class CourseUnitJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CourseUnitJson>() {
    /**
     * The position of each key here is the index selectName returns and, in fromJson, the bit that
     * records the key: indices 0 to 31 map to bits of mask and 32 to 34 to bits of mask1.
     * Inserting or reordering a key shifts every later index, so the when branches and the bit
     * tests in fromJson must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "assignment",
        "compatibility",
        "delay_availability",
        "extra_params",
        "ilt",
        "options",
        "questions_plaintext",
        "video",
        "always_requires_initialization",
        "attempts_so_far",
        "completion",
        "completion_date",
        "completion_score",
        "completion_status",
        "completion_threshold",
        "completion_timestamp",
        "data",
        "divider",
        "divider_id",
        "file",
        "id",
        "marketplace_course",
        "maxtimeallowed",
        "mobile_compatible",
        "name",
        "offline_compatible",
        "questions",
        "requires_initialization",
        "sample",
        "sequental",
        "status",
        "temporary",
        "timelimitaction",
        "type",
        "unit_content_id"
    )

    /**
     * The string last argument names the property for Moshi's adapter lookup and is not a JSON
     * key; here the key is assignment while the name is _assignment.
     */
    private val _assignmentAdapter: JsonAdapter<AssignmentJson?> =
        moshi.adapter<AssignmentJson?>(
            AssignmentJson::class.java,
            emptySet(), "_assignment"
        )

    private val _compatibilityAdapter: JsonAdapter<UnitCompatibilityJson?> =
        moshi.adapter<UnitCompatibilityJson?>(
            UnitCompatibilityJson::class.java,
            emptySet(), "_compatibility"
        )

    private val _delayAvailabilityAdapter: JsonAdapter<UnitDelayAvailabilityJson?> =
        moshi.adapter<UnitDelayAvailabilityJson?>(
            UnitDelayAvailabilityJson::class.java,
            emptySet(), "_delay_availability"
        )

    private val _extraParamsAdapter: JsonAdapter<ExtraParamsJson?> =
        moshi.adapter<ExtraParamsJson?>(
            ExtraParamsJson::class.java,
            emptySet(), "_extra_params"
        )

    private val _iltAdapter: JsonAdapter<ILTJson?> =
        moshi.adapter<ILTJson?>(
            ILTJson::class.java,
            emptySet(), "_ilt"
        )

    private val _optionsAdapter: JsonAdapter<UnitOptionsJson?> =
        moshi.adapter<UnitOptionsJson?>(
            UnitOptionsJson::class.java,
            emptySet(), "_options"
        )

    /**
     * Resolves an adapter for a JSON array of QuestionJson objects, used for the
     * questions_plaintext key; the questions key instead holds a plain string that ends up in
     * subtitle.
     */
    private val _questionsAdapter: JsonAdapter<List<QuestionJson>?> =
        moshi.adapter<List<QuestionJson>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                QuestionJson::class.java
            ), emptySet(), "_questions_plaintext"
        )

    private val _videoAdapter: JsonAdapter<UnitVideoJson?> =
        moshi.adapter<UnitVideoJson?>(
            UnitVideoJson::class.java,
            emptySet(), "_video"
        )

    /**
     * Boolean::class.javaObjectType is the boxed type, so this adapter accepts null, and one
     * instance serves every Boolean? property, not only the one in its label.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(), "always_requires_initialization"
        )

    /**
     * Boxed Int adapter shared by the nullable Int properties, such as duration, position and
     * maxAttempts.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(), "attempts_so_far"
        )

    private val interactionTypeAdapter: JsonAdapter<InteractionType?> =
        moshi.adapter<InteractionType?>(
            InteractionType::class.java,
            emptySet(), "completion"
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(), "completion_date"
        )

    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter<Float?>(
            Float::class.javaObjectType,
            emptySet(), "completion_score"
        )

    private val attemptStatusAdapter: JsonAdapter<AttemptStatus?> =
        moshi.adapter<AttemptStatus?>(
            AttemptStatus::class.java,
            emptySet(), "completion_status"
        )

    /**
     * Uses the primitive int type, unlike intAdapter, and serves only id.
     */
    private val intAdapter1: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "id"
    )

    /**
     * Non-null adapter for the type key, whose value is stored in typeInternal.
     */
    private val unitTypeAdapter: JsonAdapter<UnitType> =
        moshi.adapter<UnitType>(
            UnitType::class.java,
            emptySet(),
            "typeInternal"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(CourseUnitJson)"
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CourseUnitJson?
    ) {
        // Rejects a null root value before anything reaches the writer.
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in options order; a null property still goes to its
        // adapter, and the writer's serializeNulls setting decides whether the pair appears as
        // JSON null or is dropped.
        writer.beginObject()
        writer.name("assignment")
        _assignmentAdapter.toJson(writer, value_._assignment)
        writer.name("compatibility")
        _compatibilityAdapter.toJson(writer, value_._compatibility)
        writer.name("delay_availability")
        _delayAvailabilityAdapter.toJson(writer, value_._delay_availability)
        writer.name("extra_params")
        _extraParamsAdapter.toJson(writer, value_._extra_params)
        writer.name("ilt")
        _iltAdapter.toJson(writer, value_._ilt)
        writer.name("options")
        _optionsAdapter.toJson(writer, value_._options)
        writer.name("questions_plaintext")
        _questionsAdapter.toJson(writer, value_._questions_plaintext)
        writer.name("video")
        _videoAdapter.toJson(writer, value_._video)
        writer.name("always_requires_initialization")
        booleanAdapter.toJson(writer, value_.always_requires_initialization)
        writer.name("attempts_so_far")
        intAdapter.toJson(writer, value_.attempts_so_far)
        writer.name("completion")
        interactionTypeAdapter.toJson(writer, value_.completion)
        writer.name("completion_date")
        stringAdapter.toJson(writer, value_.completion_date)
        writer.name("completion_score")
        floatAdapter.toJson(writer, value_.completion_score)
        writer.name("completion_status")
        attemptStatusAdapter.toJson(writer, value_.completion_status)
        writer.name("completion_threshold")
        // From here on, key names stop matching property names: completion_threshold carries
        // duration, completion_timestamp carries position, data carries summaryText, and so on.
        // fromJson reads each key back into the same property, so a rename must be made in both
        // methods.
        intAdapter.toJson(writer, value_.duration)
        writer.name("completion_timestamp")
        intAdapter.toJson(writer, value_.position)
        writer.name("data")
        stringAdapter.toJson(writer, value_.summaryText)
        writer.name("divider")
        booleanAdapter.toJson(writer, value_.completed)
        writer.name("divider_id")
        intAdapter.toJson(writer, value_.lengthSeconds)
        writer.name("file")
        stringAdapter.toJson(writer, value_.url)
        writer.name("id")
        intAdapter1.toJson(writer, value_.id)
        writer.name("marketplace_course")
        booleanAdapter.toJson(writer, value_.locked)
        writer.name("maxtimeallowed")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.name("mobile_compatible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("offline_compatible")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("questions")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("requires_initialization")
        booleanAdapter.toJson(writer, value_.autoComplete)
        writer.name("sample")
        booleanAdapter.toJson(writer, value_.available)
        writer.name("sequental")
        booleanAdapter.toJson(writer, value_.pinned)
        writer.name("status")
        stringAdapter.toJson(writer, value_.sectionCode)
        writer.name("temporary")
        intAdapter.toJson(writer, value_.minScore)
        writer.name("timelimitaction")
        stringAdapter.toJson(writer, value_.note)
        writer.name("type")
        unitTypeAdapter.toJson(writer, value_.typeInternal)
        writer.name("unit_content_id")
        intAdapter.toJson(writer, value_.maxAttempts)
        writer.endObject()
    }

    /**
     * Reads one JSON object into a fresh CourseUnitJson. Keys may come in any order, a repeated
     * key overwrites the earlier value, and keys not in options are skipped. A missing key leaves
     * the property as CourseUnitJson() set it.
     */
    override fun fromJson(reader: JsonReader): CourseUnitJson {
        // There is one local per key, and each starts as null, so a JSON null cannot be told apart
        // from an unread key by value alone; the masks make that distinction.
        var _assignment: AssignmentJson? = null
        var _compatibility: UnitCompatibilityJson? = null
        var _delayAvailability: UnitDelayAvailabilityJson? = null
        var _extraParams: ExtraParamsJson? = null
        var _ilt: ILTJson? = null
        var _options: UnitOptionsJson? = null
        var _questions: List<QuestionJson>? = null
        var _video: UnitVideoJson? = null
        var alwaysRequiresInitialization: Boolean? = null
        var attemptsSoFar: Int? = null
        var completion: InteractionType? = null
        var completionDate: String? = null
        var completionScore: Float? = null
        var completionStatus: AttemptStatus? = null
        var completionThreshold: Int? = null
        var completionTimestamp: Int? = null
        var data: String? = null
        var divider: Boolean? = null
        var dividerId: Int? = null
        var file: String? = null
        var id: Int? = null
        var marketplaceCourse: Boolean? = null
        var maxtimeallowed: Int? = null
        var mobileCompatible: Boolean? = null
        var name: String? = null
        var offlineCompatible: Boolean? = null
        var questions: String? = null
        var requiresInitialization: Boolean? = null
        var sample: Boolean? = null
        var sequental: Boolean? = null
        var status: String? = null
        var temporary: Int? = null
        var timelimitaction: String? = null
        var type: UnitType? = null
        var unitContentId: Int? = null
        // All bits start set, and reading the key at index n clears bit n of mask, or bit n - 32
        // of mask1. For example, index 9 (attempts_so_far) applies and -513, the inverse of 0x200,
        // so the later test mask and 0x200 == 0 passes.
        var mask: Int = -1
        var mask1: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index and consumes the name, or returns -1 and
            // leaves an unknown name unconsumed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value, including any nested object or
                    // array, are skipped, which leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _assignment = _assignmentAdapter.fromJson(reader)
                    // -2 is the inverse of 0x01, so this clears only bit 0; each later branch
                    // clears the bit for its index in the same way.
                    mask = mask and -2
                }
                1 -> {
                    _compatibility = _compatibilityAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    _delayAvailability = _delayAvailabilityAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    _extraParams = _extraParamsAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    _ilt = _iltAdapter.fromJson(reader)
                    // ilt has index 4, so -17, the inverse of 0x10, clears bit 4.
                    mask = mask and -17
                }
                5 -> {
                    _options = _optionsAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    _questions = _questionsAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    _video = _videoAdapter.fromJson(reader)
                    mask = mask and -129
                }
                8 -> {
                    alwaysRequiresInitialization = booleanAdapter.fromJson(reader)
                    mask = mask and -257
                }
                9 -> {
                    attemptsSoFar = intAdapter.fromJson(reader)
                    mask = mask and -513
                }
                10 -> {
                    completion = interactionTypeAdapter.fromJson(reader)
                    mask = mask and -1025
                }
                11 -> {
                    completionDate = stringAdapter.fromJson(reader)
                    mask = mask and -2049
                }
                12 -> {
                    completionScore = floatAdapter.fromJson(reader)
                    mask = mask and -4097
                }
                13 -> {
                    completionStatus = attemptStatusAdapter.fromJson(reader)
                    mask = mask and -8193
                }
                14 -> {
                    completionThreshold = intAdapter.fromJson(reader)
                    mask = mask and -16385
                }
                15 -> {
                    completionTimestamp = intAdapter.fromJson(reader)
                    mask = mask and -32769
                }
                16 -> {
                    data = stringAdapter.fromJson(reader)
                    mask = mask and -65537
                }
                17 -> {
                    divider = booleanAdapter.fromJson(reader)
                    mask = mask and -131073
                }
                18 -> {
                    dividerId = intAdapter.fromJson(reader)
                    mask = mask and -262145
                }
                19 -> {
                    file = stringAdapter.fromJson(reader)
                    mask = mask and -524289
                }
                20 -> {
                    // id clears no mask bit; whether it was present is judged at the end by id
                    // being non-null.
                    id = intAdapter1.fromJson(reader)
                    if (id == null) {
                        // A JSON null for id raises an exception naming the id property and the
                        // reader's path, instead of being stored.
                        throw Util.unexpectedNull(
                            "id",
                            "id", reader
                        )
                    }
                }
                21 -> {
                    marketplaceCourse = booleanAdapter.fromJson(reader)
                    mask = mask and -2097153
                }
                22 -> {
                    maxtimeallowed = intAdapter.fromJson(reader)
                    mask = mask and -4194305
                }
                23 -> {
                    mobileCompatible = booleanAdapter.fromJson(reader)
                    mask = mask and -8388609
                }
                24 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and -16777217
                }
                25 -> {
                    offlineCompatible = booleanAdapter.fromJson(reader)
                    mask = mask and -33554433
                }
                26 -> {
                    questions = stringAdapter.fromJson(reader)
                    mask = mask and -67108865
                }
                27 -> {
                    requiresInitialization = booleanAdapter.fromJson(reader)
                    mask = mask and -134217729
                }
                28 -> {
                    sample = booleanAdapter.fromJson(reader)
                    mask = mask and -268435457
                }
                29 -> {
                    sequental = booleanAdapter.fromJson(reader)
                    mask = mask and -536870913
                }
                30 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and -1073741825
                }
                31 -> {
                    temporary = intAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so clearing it takes 0x7FFFFFFF; the final test
                    // checks it with Int.MIN_VALUE.
                    mask = mask and 0x7FFFFFFF
                }
                32 -> {
                    timelimitaction = stringAdapter.fromJson(reader)
                    // Indices above 31 do not fit in mask, so timelimitaction, type and
                    // unit_content_id use bits 0, 1 and 2 of mask1.
                    mask1 = mask1 and -2
                }
                33 -> {
                    type = unitTypeAdapter.fromJson(reader)
                    mask1 = mask1 and -3
                }
                34 -> {
                    unitContentId = intAdapter.fromJson(reader)
                    mask1 = mask1 and -5
                }
                else -> {}
            }
        }
        reader.endObject()
        // The object is built with its no-argument constructor and then filled one property at a
        // time, so its defaults remain for every absent key.
        val value_ = CourseUnitJson()
        // A cleared bit means the key was read, so its local is used even when it is null, while a
        // set bit keeps the default. For example, {"assignment": null} gives _assignment null,
        // whereas an object with no assignment key keeps what CourseUnitJson() set.
        value_._assignment = if (mask and 0x01 == 0) _assignment else value_._assignment
        value_._compatibility = if (mask and 0x02 == 0) _compatibility else value_._compatibility
        value_._delay_availability =
            if (mask and 0x04 == 0) _delayAvailability else value_._delay_availability
        value_._extra_params = if (mask and 0x08 == 0) _extraParams else value_._extra_params
        value_._ilt = if (mask and 0x10 == 0) _ilt else value_._ilt
        value_._options = if (mask and 0x20 == 0) _options else value_._options
        value_._questions_plaintext = if (mask and 0x40 == 0) _questions else value_._questions_plaintext
        value_._video = if (mask and 0x80 == 0) _video else value_._video
        value_.always_requires_initialization =
            if (mask and 0x100 == 0) alwaysRequiresInitialization else value_.always_requires_initialization
        value_.attempts_so_far = if (mask and 0x200 == 0) attemptsSoFar else value_.attempts_so_far
        value_.completion = if (mask and 0x400 == 0) completion else value_.completion
        value_.completion_date = if (mask and 0x800 == 0) completionDate else value_.completion_date
        value_.completion_score = if (mask and 0x1000 == 0) completionScore else value_.completion_score
        value_.completion_status = if (mask and 0x2000 == 0) completionStatus else value_.completion_status
        value_.duration = if (mask and 0x4000 == 0) completionThreshold else value_.duration
        value_.position = if (mask and 0x8000 == 0) completionTimestamp else value_.position
        value_.summaryText = if (mask and 0x10000 == 0) data else value_.summaryText
        value_.completed = if (mask and 0x20000 == 0) divider else value_.completed
        value_.lengthSeconds = if (mask and 0x40000 == 0) dividerId else value_.lengthSeconds
        value_.url = if (mask and 0x80000 == 0) file else value_.url
        // A missing id keeps the default; a present id cannot be null here, because a null id was
        // rejected while reading.
        value_.id = if (id == null) value_.id else id
        value_.locked = if (mask and 0x200000 == 0) marketplaceCourse else value_.locked
        value_.sortOrder = if (mask and 0x400000 == 0) maxtimeallowed else value_.sortOrder
        value_.visible = if (mask and 0x800000 == 0) mobileCompatible else value_.visible
        // A name key holding JSON null becomes an empty string, not null; without the key, the
        // default name stays.
        value_.name = if (mask and 0x1000000 == 0) name.orEmpty() else value_.name
        value_.enabled = if (mask and 0x2000000 == 0) offlineCompatible else value_.enabled
        value_.subtitle = if (mask and 0x4000000 == 0) questions else value_.subtitle
        value_.autoComplete =
            if (mask and 0x8000000 == 0) requiresInitialization else value_.autoComplete
        value_.available = if (mask and 0x10000000 == 0) sample else value_.available
        value_.pinned = if (mask and 0x20000000 == 0) sequental else value_.pinned
        value_.sectionCode = if (mask and 0x40000000 == 0) status else value_.sectionCode
        // Int.MIN_VALUE is 0x80000000, which is the bit cleared when temporary is read; that value
        // is stored in minScore.
        value_.minScore = if (mask and Int.MIN_VALUE == 0) temporary else value_.minScore
        // mask1 bits 0 to 2 decide note (from timelimitaction), typeInternal (from type) and
        // maxAttempts (from unit_content_id).
        value_.note = if (mask1 and 0x01 == 0) timelimitaction else value_.note
        value_.typeInternal = if (mask1 and 0x02 == 0) type else value_.typeInternal
        value_.maxAttempts = if (mask1 and 0x04 == 0) unitContentId else value_.maxAttempts
        return value_
    }
}
