/*
 * Converts UnitOptionsJson to and from one JSON object by hand, using one delegate adapter per
 * value type that Moshi resolves when this adapter is built. fromJson walks the object name by
 * name and maps each name to an index through the options table. It reads each value with the
 * matching delegate into a local and marks that key as seen. Only after the closing brace does it
 * create a UnitOptionsJson and copy the seen values in. toJson calls name for the same 73 keys in
 * the same order and reads each value through the property getter, so a derived getter such as
 * rating shapes the output. The options list, the when indices, the assignments and the writer
 * calls must stay in step, one entry per key.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.lms.model.ReleaseRule
import app.lms.model.Trigger

/**
 * The constructor resolves all seven delegate adapters eagerly. A type Moshi cannot adapt
 * therefore fails when this adapter is created, not on first use.
 */
@Suppress("ClassName", "RedundantVisibilityModifier")
public class UnitOptionsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UnitOptionsJson>() {

  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "pass_score",
      "time_limit",
      "repetitions",
      "shuffle_questions",
      "shuffle_answers",
      "show_answers",
      "show_correct_answers",
      "show_score",
      "url",
      "question_count",
      "allow_back",
      "allow_skip",
      "show_feedback",
      "completion_message",
      "failure_message",
      "description",
      "max_attempts",
      "wait_time",
      "results_visibility",
      "certificate",
      "require_approval",
      "submission_type",
      "grading",
      "width",
      "height",
      "open_in_new_window",
      "autoplay",
      "allow_download",
      "file_type",
      "file_size",
      "duration",
      "thumbnail",
      "embed_code",
      "content",
      "language",
      "scorm_version",
      "launch_mode",
      "completion_mode",
      "redirect_url",
      "captions",
      "is_certified",
      "min_score",
      "start_date",
      "is_open",
      "release_trigger",
      "end_date",
      "timezone",
      "is_required",
      "is_featured",
      "is_graded",
      "is_locked",
      "order_index",
      "is_hidden",
      "category",
      "completion_rule",
      "instructor",
      "location",
      "capacity",
      "is_paid",
      "rating",
      "is_public",
      "currency",
      "is_new",
      "is_archived",
      "is_draft",
      "is_self_paced",
      "is_approved",
      "is_trial",
      "notes",
      "is_expired",
      "is_suspended",
      "max_size",
      "name",
  )

  /**
   * Asks for the boxed Integer (javaObjectType) rather than the primitive int, because Moshi's
   * boxed adapter passes JSON null through as null. This one instance serves every Int? property;
   * the name argument is only the first property that uses it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "passScore")

  /**
   * The same applies to Boolean?: one shared instance reads every boolean flag, from
   * shuffle_questions through is_suspended.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shuffleQuestions")

  /**
   * Shared by every String? property. Moshi's String adapter returns null for JSON null, so url
   * and the other strings accept null as a value.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

  /**
   * Used only by file_size. It reads whole numbers across the Long range, while the Int delegate
   * fails on anything past 2147483647.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "fileSize")

  /**
   * captions, release_trigger and completion_rule each get a delegate for their own type. How JSON
   * null or a wrongly shaped value is treated depends on the adapter Moshi returns for that type.
   */
  private val captionsJsonAdapter: JsonAdapter<CaptionsJson?> =
      moshi.adapter(CaptionsJson::class.java, emptySet(), "captions")

  private val triggerAdapter: JsonAdapter<Trigger?> =
      moshi.adapter(Trigger::class.java, emptySet(), "releaseTrigger")

  private val releaseRuleAdapter: JsonAdapter<ReleaseRule?> =
      moshi.adapter(ReleaseRule::class.java, emptySet(), "completionRule")

  /**
   * Absent keys keep the defaults of UnitOptionsJson(); the *Set flags tell an explicit JSON null
   * apart from an absent key. Non-null fields reject an explicit null.
   */
  override fun fromJson(reader: JsonReader): UnitOptionsJson {
    // Anything other than an object start, including a top-level JSON null, makes beginObject
    // throw. Only a nullSafe() wrapper lets a null through before this point.
    reader.beginObject()
    // These locals buffer the parsed values so that the object is built only after the whole JSON
    // object has been read. A failure midway throws before any UnitOptionsJson exists.
    var passScoreValue: Int? = null
    var timeLimitValue: Int? = null
    var repetitionsValue: Int? = null
    var shuffleQuestionsValue: Boolean? = null
    var shuffleAnswersValue: Boolean? = null
    var showAnswersValue: Boolean? = null
    var showCorrectAnswersValue: Boolean? = null
    var showScoreValue: Boolean? = null
    var urlValue: String? = null
    var questionCountValue: Int? = null
    var allowBackValue: Boolean? = null
    var allowSkipValue: Boolean? = null
    var showFeedbackValue: Boolean? = null
    var completionMessageValue: String? = null
    var failureMessageValue: String? = null
    var descriptionValue: String? = null
    var maxAttemptsValue: Int? = null
    var waitTimeValue: Int? = null
    var resultsVisibilityValue: String? = null
    var certificateValue: Boolean? = null
    var requireApprovalValue: Boolean? = null
    var submissionTypeValue: String? = null
    var gradingValue: String? = null
    var widthValue: Int? = null
    var heightValue: Int? = null
    var openInNewWindowValue: Boolean? = null
    var autoplayValue: Boolean? = null
    var allowDownloadValue: Boolean? = null
    var fileTypeValue: String? = null
    var fileSizeValue: Long? = null
    var durationValue: Int? = null
    var thumbnailValue: String? = null
    var embedCodeValue: String? = null
    var contentValue: String? = null
    var languageValue: String? = null
    var scormVersionValue: String? = null
    var launchModeValue: String? = null
    var completionModeValue: String? = null
    var redirectUrlValue: String? = null
    var captionsValue: CaptionsJson? = null
    var isCertifiedValue: Boolean? = null
    var minScoreValue: Int? = null
    var startDateValue: String? = null
    var isOpenValue: Boolean? = null
    var releaseTriggerValue: Trigger? = null
    var endDateValue: String? = null
    var timezoneValue: String? = null
    var isRequiredValue: Boolean? = null
    var isFeaturedValue: Boolean? = null
    var isGradedValue: Boolean? = null
    var isLockedValue: Boolean? = null
    var orderIndexValue: Int? = null
    var isHiddenValue: Boolean? = null
    var categoryValue: String? = null
    var completionRuleValue: ReleaseRule? = null
    var instructorValue: String? = null
    var locationValue: String? = null
    var capacityValue: Int? = null
    var isPaidValue: Boolean? = null
    var ratingValue: Int? = null
    var isPublicValue: Boolean? = null
    var currencyValue: String? = null
    var isNewValue: Boolean? = null
    var isArchivedValue: Boolean? = null
    var isDraftValue: Boolean? = null
    var isSelfPacedValue: Boolean? = null
    var isApprovedValue: Boolean? = null
    var isTrialValue: Boolean? = null
    var notesValue: String? = null
    var isExpiredValue: Boolean? = null
    var isSuspendedValue: Boolean? = null
    var maxSizeValue: Int? = null
    var nameValue: String? = null
    // Each flag starts false and flips when its key is read, even if the value is null. So
    // {"rating": null} sets ratingSet, and null is later assigned explicitly.
    var passScoreSet: Boolean = false
    var timeLimitSet: Boolean = false
    var repetitionsSet: Boolean = false
    var shuffleQuestionsSet: Boolean = false
    var shuffleAnswersSet: Boolean = false
    var showAnswersSet: Boolean = false
    var showCorrectAnswersSet: Boolean = false
    var showScoreSet: Boolean = false
    var urlSet: Boolean = false
    var questionCountSet: Boolean = false
    var allowBackSet: Boolean = false
    var allowSkipSet: Boolean = false
    var showFeedbackSet: Boolean = false
    var completionMessageSet: Boolean = false
    var failureMessageSet: Boolean = false
    var descriptionSet: Boolean = false
    var maxAttemptsSet: Boolean = false
    var waitTimeSet: Boolean = false
    var resultsVisibilitySet: Boolean = false
    var certificateSet: Boolean = false
    var requireApprovalSet: Boolean = false
    var submissionTypeSet: Boolean = false
    var gradingSet: Boolean = false
    var widthSet: Boolean = false
    var heightSet: Boolean = false
    var openInNewWindowSet: Boolean = false
    var autoplaySet: Boolean = false
    var allowDownloadSet: Boolean = false
    var fileTypeSet: Boolean = false
    var fileSizeSet: Boolean = false
    var durationSet: Boolean = false
    var thumbnailSet: Boolean = false
    var embedCodeSet: Boolean = false
    var contentSet: Boolean = false
    var languageSet: Boolean = false
    var scormVersionSet: Boolean = false
    var launchModeSet: Boolean = false
    var completionModeSet: Boolean = false
    var redirectUrlSet: Boolean = false
    var captionsSet: Boolean = false
    var isCertifiedSet: Boolean = false
    var minScoreSet: Boolean = false
    var startDateSet: Boolean = false
    var isOpenSet: Boolean = false
    var releaseTriggerSet: Boolean = false
    var endDateSet: Boolean = false
    var timezoneSet: Boolean = false
    var isRequiredSet: Boolean = false
    var isFeaturedSet: Boolean = false
    var isGradedSet: Boolean = false
    var isLockedSet: Boolean = false
    var orderIndexSet: Boolean = false
    var isHiddenSet: Boolean = false
    var categorySet: Boolean = false
    var completionRuleSet: Boolean = false
    var instructorSet: Boolean = false
    var locationSet: Boolean = false
    var capacitySet: Boolean = false
    var isPaidSet: Boolean = false
    var ratingSet: Boolean = false
    var isPublicSet: Boolean = false
    var currencySet: Boolean = false
    var isNewSet: Boolean = false
    var isArchivedSet: Boolean = false
    var isDraftSet: Boolean = false
    var isSelfPacedSet: Boolean = false
    var isApprovedSet: Boolean = false
    var isTrialSet: Boolean = false
    var notesSet: Boolean = false
    var isExpiredSet: Boolean = false
    var isSuspendedSet: Boolean = false
    var maxSizeSet: Boolean = false
    var nameSet: Boolean = false
    // Reads names until the closing brace, and keys may arrive in any order. A key that appears
    // twice is read twice and the later value overwrites the earlier one; for example, pass_score
    // 50 then pass_score 70 yields 70.
    while (reader.hasNext()) {
      // selectName matches the next name against options and returns its index, from 0 to 72, or
      // -1 for a name not in the table. Each index must lead to the branch that reads that key
      // with the right delegate.
      when (reader.selectName(options)) {
        // Every branch has the same shape: read the value with the delegate for the property's
        // type, then mark the key as seen. A wrongly typed value, such as a string under
        // pass_score, makes the delegate throw and aborts the whole parse.
        0 -> {
          passScoreValue = nullableIntAdapter.fromJson(reader)
          passScoreSet = true
        }
        1 -> {
          timeLimitValue = nullableIntAdapter.fromJson(reader)
          timeLimitSet = true
        }
        // repetitions has no @Json annotation, so the key it matches is the property name itself.
        2 -> {
          repetitionsValue = nullableIntAdapter.fromJson(reader)
          repetitionsSet = true
        }
        // Boolean branches accept only JSON true, false or null. A value such as 0 or "yes" makes
        // the Boolean delegate throw.
        3 -> {
          shuffleQuestionsValue = nullableBooleanAdapter.fromJson(reader)
          shuffleQuestionsSet = true
        }
        4 -> {
          shuffleAnswersValue = nullableBooleanAdapter.fromJson(reader)
          shuffleAnswersSet = true
        }
        5 -> {
          showAnswersValue = nullableBooleanAdapter.fromJson(reader)
          showAnswersSet = true
        }
        6 -> {
          showCorrectAnswersValue = nullableBooleanAdapter.fromJson(reader)
          showCorrectAnswersSet = true
        }
        7 -> {
          showScoreValue = nullableBooleanAdapter.fromJson(reader)
          showScoreSet = true
        }
        // url is later also what slugText returns.
        8 -> {
          urlValue = stringAdapter.fromJson(reader)
          urlSet = true
        }
        9 -> {
          questionCountValue = nullableIntAdapter.fromJson(reader)
          questionCountSet = true
        }
        10 -> {
          allowBackValue = nullableBooleanAdapter.fromJson(reader)
          allowBackSet = true
        }
        11 -> {
          allowSkipValue = nullableBooleanAdapter.fromJson(reader)
          allowSkipSet = true
        }
        12 -> {
          showFeedbackValue = nullableBooleanAdapter.fromJson(reader)
          showFeedbackSet = true
        }
        13 -> {
          completionMessageValue = stringAdapter.fromJson(reader)
          completionMessageSet = true
        }
        14 -> {
          failureMessageValue = stringAdapter.fromJson(reader)
          failureMessageSet = true
        }
        15 -> {
          descriptionValue = stringAdapter.fromJson(reader)
          descriptionSet = true
        }
        // max_attempts also feeds the rating getter whenever rating ends up null.
        16 -> {
          maxAttemptsValue = nullableIntAdapter.fromJson(reader)
          maxAttemptsSet = true
        }
        17 -> {
          waitTimeValue = nullableIntAdapter.fromJson(reader)
          waitTimeSet = true
        }
        18 -> {
          resultsVisibilityValue = stringAdapter.fromJson(reader)
          resultsVisibilitySet = true
        }
        19 -> {
          certificateValue = nullableBooleanAdapter.fromJson(reader)
          certificateSet = true
        }
        20 -> {
          requireApprovalValue = nullableBooleanAdapter.fromJson(reader)
          requireApprovalSet = true
        }
        21 -> {
          submissionTypeValue = stringAdapter.fromJson(reader)
          submissionTypeSet = true
        }
        22 -> {
          gradingValue = stringAdapter.fromJson(reader)
          gradingSet = true
        }
        23 -> {
          widthValue = nullableIntAdapter.fromJson(reader)
          widthSet = true
        }
        24 -> {
          heightValue = nullableIntAdapter.fromJson(reader)
          heightSet = true
        }
        25 -> {
          openInNewWindowValue = nullableBooleanAdapter.fromJson(reader)
          openInNewWindowSet = true
        }
        // autoplay is later also what isEnrolled returns.
        26 -> {
          autoplayValue = nullableBooleanAdapter.fromJson(reader)
          autoplaySet = true
        }
        27 -> {
          allowDownloadValue = nullableBooleanAdapter.fromJson(reader)
          allowDownloadSet = true
        }
        28 -> {
          fileTypeValue = stringAdapter.fromJson(reader)
          fileTypeSet = true
        }
        // The one branch that uses the Long delegate. The Int delegate would reject a size such as
        // 3000000000.
        29 -> {
          fileSizeValue = nullableLongAdapter.fromJson(reader)
          fileSizeSet = true
        }
        30 -> {
          durationValue = nullableIntAdapter.fromJson(reader)
          durationSet = true
        }
        31 -> {
          thumbnailValue = stringAdapter.fromJson(reader)
          thumbnailSet = true
        }
        32 -> {
          embedCodeValue = stringAdapter.fromJson(reader)
          embedCodeSet = true
        }
        33 -> {
          contentValue = stringAdapter.fromJson(reader)
          contentSet = true
        }
        34 -> {
          languageValue = stringAdapter.fromJson(reader)
          languageSet = true
        }
        35 -> {
          scormVersionValue = stringAdapter.fromJson(reader)
          scormVersionSet = true
        }
        36 -> {
          launchModeValue = stringAdapter.fromJson(reader)
          launchModeSet = true
        }
        37 -> {
          completionModeValue = stringAdapter.fromJson(reader)
          completionModeSet = true
        }
        38 -> {
          redirectUrlValue = stringAdapter.fromJson(reader)
          redirectUrlSet = true
        }
        // The whole nested value under captions is handed to its delegate. The delegate consumes
        // it entirely before the loop reads the next name.
        39 -> {
          captionsValue = captionsJsonAdapter.fromJson(reader)
          captionsSet = true
        }
        40 -> {
          isCertifiedValue = nullableBooleanAdapter.fromJson(reader)
          isCertifiedSet = true
        }
        41 -> {
          minScoreValue = nullableIntAdapter.fromJson(reader)
          minScoreSet = true
        }
        42 -> {
          startDateValue = stringAdapter.fromJson(reader)
          startDateSet = true
        }
        43 -> {
          isOpenValue = nullableBooleanAdapter.fromJson(reader)
          isOpenSet = true
        }
        // release_trigger, and completion_rule at index 54, go to their own type's delegate, in
        // the same way as captions.
        44 -> {
          releaseTriggerValue = triggerAdapter.fromJson(reader)
          releaseTriggerSet = true
        }
        45 -> {
          endDateValue = stringAdapter.fromJson(reader)
          endDateSet = true
        }
        46 -> {
          timezoneValue = stringAdapter.fromJson(reader)
          timezoneSet = true
        }
        47 -> {
          isRequiredValue = nullableBooleanAdapter.fromJson(reader)
          isRequiredSet = true
        }
        48 -> {
          isFeaturedValue = nullableBooleanAdapter.fromJson(reader)
          isFeaturedSet = true
        }
        49 -> {
          isGradedValue = nullableBooleanAdapter.fromJson(reader)
          isGradedSet = true
        }
        50 -> {
          isLockedValue = nullableBooleanAdapter.fromJson(reader)
          isLockedSet = true
        }
        51 -> {
          orderIndexValue = nullableIntAdapter.fromJson(reader)
          orderIndexSet = true
        }
        52 -> {
          isHiddenValue = nullableBooleanAdapter.fromJson(reader)
          isHiddenSet = true
        }
        53 -> {
          categoryValue = stringAdapter.fromJson(reader)
          categorySet = true
        }
        54 -> {
          completionRuleValue = releaseRuleAdapter.fromJson(reader)
          completionRuleSet = true
        }
        55 -> {
          instructorValue = stringAdapter.fromJson(reader)
          instructorSet = true
        }
        56 -> {
          locationValue = stringAdapter.fromJson(reader)
          locationSet = true
        }
        57 -> {
          capacityValue = nullableIntAdapter.fromJson(reader)
          capacitySet = true
        }
        58 -> {
          isPaidValue = nullableBooleanAdapter.fromJson(reader)
          isPaidSet = true
        }
        // Stores the raw rating. The fallback to max_attempts lives in the property getter, not
        // here, so it applies whether rating was absent or explicitly null.
        59 -> {
          ratingValue = nullableIntAdapter.fromJson(reader)
          ratingSet = true
        }
        60 -> {
          isPublicValue = nullableBooleanAdapter.fromJson(reader)
          isPublicSet = true
        }
        61 -> {
          currencyValue = stringAdapter.fromJson(reader)
          currencySet = true
        }
        62 -> {
          isNewValue = nullableBooleanAdapter.fromJson(reader)
          isNewSet = true
        }
        63 -> {
          isArchivedValue = nullableBooleanAdapter.fromJson(reader)
          isArchivedSet = true
        }
        64 -> {
          isDraftValue = nullableBooleanAdapter.fromJson(reader)
          isDraftSet = true
        }
        65 -> {
          isSelfPacedValue = nullableBooleanAdapter.fromJson(reader)
          isSelfPacedSet = true
        }
        66 -> {
          isApprovedValue = nullableBooleanAdapter.fromJson(reader)
          isApprovedSet = true
        }
        67 -> {
          isTrialValue = nullableBooleanAdapter.fromJson(reader)
          isTrialSet = true
        }
        68 -> {
          notesValue = stringAdapter.fromJson(reader)
          notesSet = true
        }
        69 -> {
          isExpiredValue = nullableBooleanAdapter.fromJson(reader)
          isExpiredSet = true
        }
        70 -> {
          isSuspendedValue = nullableBooleanAdapter.fromJson(reader)
          isSuspendedSet = true
        }
        71 -> {
          maxSizeValue = nullableIntAdapter.fromJson(reader)
          maxSizeSet = true
        }
        // Index 72 is the last entry in options. A new key must be appended to options and given
        // the next index here, along with an assignment below and a write in toJson.
        72 -> {
          nameValue = stringAdapter.fromJson(reader)
          nameSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so skipName must come first. skipValue
          // then drops the value together with any nested objects or arrays; for example, an
          // unknown "extra": {"a": [1]} is ignored whole.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just past this object so that an enclosing
    // adapter can continue reading.
    reader.endObject()
    // UnitOptionsJson() starts with every property null. Only keys seen in the JSON are assigned,
    // each through its setter, so unseen keys keep that default.
    val result = UnitOptionsJson().apply {
        if (passScoreSet) this.passScore = passScoreValue
        if (timeLimitSet) this.timeLimit = timeLimitValue
        if (repetitionsSet) this.repetitions = repetitionsValue
        if (shuffleQuestionsSet) this.shuffleQuestions = shuffleQuestionsValue
        if (shuffleAnswersSet) this.shuffleAnswers = shuffleAnswersValue
        if (showAnswersSet) this.showAnswers = showAnswersValue
        if (showCorrectAnswersSet) this.showCorrectAnswers = showCorrectAnswersValue
        if (showScoreSet) this.showScore = showScoreValue
        if (urlSet) this.url = urlValue
        if (questionCountSet) this.questionCount = questionCountValue
        if (allowBackSet) this.allowBack = allowBackValue
        if (allowSkipSet) this.allowSkip = allowSkipValue
        if (showFeedbackSet) this.showFeedback = showFeedbackValue
        if (completionMessageSet) this.completionMessage = completionMessageValue
        if (failureMessageSet) this.failureMessage = failureMessageValue
        if (descriptionSet) this.description = descriptionValue
        // The assignment order does not matter for rating, because rating reads maxAttempts lazily
        // in its getter rather than at this point.
        if (maxAttemptsSet) this.maxAttempts = maxAttemptsValue
        if (waitTimeSet) this.waitTime = waitTimeValue
        if (resultsVisibilitySet) this.resultsVisibility = resultsVisibilityValue
        if (certificateSet) this.certificate = certificateValue
        if (requireApprovalSet) this.requireApproval = requireApprovalValue
        if (submissionTypeSet) this.submissionType = submissionTypeValue
        if (gradingSet) this.grading = gradingValue
        if (widthSet) this.width = widthValue
        if (heightSet) this.height = heightValue
        if (openInNewWindowSet) this.openInNewWindow = openInNewWindowValue
        if (autoplaySet) this.autoplay = autoplayValue
        if (allowDownloadSet) this.allowDownload = allowDownloadValue
        if (fileTypeSet) this.fileType = fileTypeValue
        if (fileSizeSet) this.fileSize = fileSizeValue
        if (durationSet) this.duration = durationValue
        if (thumbnailSet) this.thumbnail = thumbnailValue
        if (embedCodeSet) this.embedCode = embedCodeValue
        if (contentSet) this.content = contentValue
        if (languageSet) this.language = languageValue
        if (scormVersionSet) this.scormVersion = scormVersionValue
        if (launchModeSet) this.launchMode = launchModeValue
        if (completionModeSet) this.completionMode = completionModeValue
        if (redirectUrlSet) this.redirectUrl = redirectUrlValue
        // Assigning captions also changes accessRule, which returns it.
        if (captionsSet) this.captions = captionsValue
        if (isCertifiedSet) this.isCertified = isCertifiedValue
        if (minScoreSet) this.minScore = minScoreValue
        if (startDateSet) this.startDate = startDateValue
        if (isOpenSet) this.isOpen = isOpenValue
        if (releaseTriggerSet) this.releaseTrigger = releaseTriggerValue
        if (endDateSet) this.endDate = endDateValue
        if (timezoneSet) this.timezone = timezoneValue
        if (isRequiredSet) this.isRequired = isRequiredValue
        if (isFeaturedSet) this.isFeatured = isFeaturedValue
        if (isGradedSet) this.isGraded = isGradedValue
        if (isLockedSet) this.isLocked = isLockedValue
        if (orderIndexSet) this.orderIndex = orderIndexValue
        if (isHiddenSet) this.isHidden = isHiddenValue
        if (categorySet) this.category = categoryValue
        if (completionRuleSet) this.completionRule = completionRuleValue
        if (instructorSet) this.instructor = instructorValue
        if (locationSet) this.location = locationValue
        if (capacitySet) this.capacity = capacityValue
        if (isPaidSet) this.isPaid = isPaidValue
        // Writes the stored field, so an explicit null rating stays null there and the getter then
        // answers with maxAttempts.
        if (ratingSet) this.rating = ratingValue
        if (isPublicSet) this.isPublic = isPublicValue
        if (currencySet) this.currency = currencyValue
        if (isNewSet) this.isNew = isNewValue
        if (isArchivedSet) this.isArchived = isArchivedValue
        if (isDraftSet) this.isDraft = isDraftValue
        if (isSelfPacedSet) this.isSelfPaced = isSelfPacedValue
        if (isApprovedSet) this.isApproved = isApprovedValue
        if (isTrialSet) this.isTrial = isTrialValue
        if (notesSet) this.notes = notesValue
        if (isExpiredSet) this.isExpired = isExpiredValue
        if (isSuspendedSet) this.isSuspended = isSuspendedValue
        if (maxSizeSet) this.maxSize = maxSizeValue
        if (nameSet) this.name = nameValue
    }
    // Each call returns a fresh object, and this adapter keeps no reference to it.
    return result
  }

  /**
   * Writes every stored property as a name/value pair in the order of options, reading each one
   * through its getter. With the default writer settings, a null value drops its name too, so only
   * non-null properties appear unless serializeNulls is on. metadata and the getter-only
   * accessRule, isEnrolled and slugText are never written.
   */
  override fun toJson(writer: JsonWriter, value_: UnitOptionsJson?) {
    // Rejects a null object outright. Only a nullSafe() wrapper around this adapter writes JSON
    // null in its place.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call below is followed by exactly one value write. Leaving out a value would leave
    // the writer holding a pending name, and the next name call would throw.
    writer.beginObject()
    // Keys are written in the same order as options and the fromJson branches, so the written
    // output starts at pass_score and ends at name.
    writer.name("pass_score")
    nullableIntAdapter.toJson(writer, value_.passScore)
    writer.name("time_limit")
    nullableIntAdapter.toJson(writer, value_.timeLimit)
    writer.name("repetitions")
    nullableIntAdapter.toJson(writer, value_.repetitions)
    writer.name("shuffle_questions")
    nullableBooleanAdapter.toJson(writer, value_.shuffleQuestions)
    writer.name("shuffle_answers")
    nullableBooleanAdapter.toJson(writer, value_.shuffleAnswers)
    writer.name("show_answers")
    nullableBooleanAdapter.toJson(writer, value_.showAnswers)
    writer.name("show_correct_answers")
    nullableBooleanAdapter.toJson(writer, value_.showCorrectAnswers)
    writer.name("show_score")
    nullableBooleanAdapter.toJson(writer, value_.showScore)
    // url is written once under its own key; slugText, which mirrors it, gets no key.
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("question_count")
    nullableIntAdapter.toJson(writer, value_.questionCount)
    writer.name("allow_back")
    nullableBooleanAdapter.toJson(writer, value_.allowBack)
    writer.name("allow_skip")
    nullableBooleanAdapter.toJson(writer, value_.allowSkip)
    writer.name("show_feedback")
    nullableBooleanAdapter.toJson(writer, value_.showFeedback)
    writer.name("completion_message")
    stringAdapter.toJson(writer, value_.completionMessage)
    writer.name("failure_message")
    stringAdapter.toJson(writer, value_.failureMessage)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("max_attempts")
    nullableIntAdapter.toJson(writer, value_.maxAttempts)
    writer.name("wait_time")
    nullableIntAdapter.toJson(writer, value_.waitTime)
    writer.name("results_visibility")
    stringAdapter.toJson(writer, value_.resultsVisibility)
    writer.name("certificate")
    nullableBooleanAdapter.toJson(writer, value_.certificate)
    writer.name("require_approval")
    nullableBooleanAdapter.toJson(writer, value_.requireApproval)
    writer.name("submission_type")
    stringAdapter.toJson(writer, value_.submissionType)
    writer.name("grading")
    stringAdapter.toJson(writer, value_.grading)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.name("open_in_new_window")
    nullableBooleanAdapter.toJson(writer, value_.openInNewWindow)
    // Likewise, autoplay is the only key that carries the isEnrolled value.
    writer.name("autoplay")
    nullableBooleanAdapter.toJson(writer, value_.autoplay)
    writer.name("allow_download")
    nullableBooleanAdapter.toJson(writer, value_.allowDownload)
    writer.name("file_type")
    stringAdapter.toJson(writer, value_.fileType)
    // The Long delegate keeps large file sizes exact on output as well.
    writer.name("file_size")
    nullableLongAdapter.toJson(writer, value_.fileSize)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnail)
    writer.name("embed_code")
    stringAdapter.toJson(writer, value_.embedCode)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("scorm_version")
    stringAdapter.toJson(writer, value_.scormVersion)
    writer.name("launch_mode")
    stringAdapter.toJson(writer, value_.launchMode)
    writer.name("completion_mode")
    stringAdapter.toJson(writer, value_.completionMode)
    writer.name("redirect_url")
    stringAdapter.toJson(writer, value_.redirectUrl)
    // Delegates the whole nested captions value, which is also what accessRule returns.
    writer.name("captions")
    captionsJsonAdapter.toJson(writer, value_.captions)
    writer.name("is_certified")
    nullableBooleanAdapter.toJson(writer, value_.isCertified)
    writer.name("min_score")
    nullableIntAdapter.toJson(writer, value_.minScore)
    writer.name("start_date")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("is_open")
    nullableBooleanAdapter.toJson(writer, value_.isOpen)
    writer.name("release_trigger")
    triggerAdapter.toJson(writer, value_.releaseTrigger)
    writer.name("end_date")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("is_required")
    nullableBooleanAdapter.toJson(writer, value_.isRequired)
    writer.name("is_featured")
    nullableBooleanAdapter.toJson(writer, value_.isFeatured)
    writer.name("is_graded")
    nullableBooleanAdapter.toJson(writer, value_.isGraded)
    writer.name("is_locked")
    nullableBooleanAdapter.toJson(writer, value_.isLocked)
    writer.name("order_index")
    nullableIntAdapter.toJson(writer, value_.orderIndex)
    writer.name("is_hidden")
    nullableBooleanAdapter.toJson(writer, value_.isHidden)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("completion_rule")
    releaseRuleAdapter.toJson(writer, value_.completionRule)
    writer.name("instructor")
    stringAdapter.toJson(writer, value_.instructor)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("capacity")
    nullableIntAdapter.toJson(writer, value_.capacity)
    writer.name("is_paid")
    nullableBooleanAdapter.toJson(writer, value_.isPaid)
    // Goes through the rating getter, so rating null with maxAttempts 3 writes "rating": 3.
    // Reading that output back stores 3 in the field, after which a new maxAttempts no longer
    // changes rating.
    writer.name("rating")
    nullableIntAdapter.toJson(writer, value_.rating)
    writer.name("is_public")
    nullableBooleanAdapter.toJson(writer, value_.isPublic)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("is_new")
    nullableBooleanAdapter.toJson(writer, value_.isNew)
    writer.name("is_archived")
    nullableBooleanAdapter.toJson(writer, value_.isArchived)
    writer.name("is_draft")
    nullableBooleanAdapter.toJson(writer, value_.isDraft)
    writer.name("is_self_paced")
    nullableBooleanAdapter.toJson(writer, value_.isSelfPaced)
    writer.name("is_approved")
    nullableBooleanAdapter.toJson(writer, value_.isApproved)
    writer.name("is_trial")
    nullableBooleanAdapter.toJson(writer, value_.isTrial)
    writer.name("notes")
    stringAdapter.toJson(writer, value_.notes)
    writer.name("is_expired")
    nullableBooleanAdapter.toJson(writer, value_.isExpired)
    writer.name("is_suspended")
    nullableBooleanAdapter.toJson(writer, value_.isSuspended)
    writer.name("max_size")
    nullableIntAdapter.toJson(writer, value_.maxSize)
    // name is the last key, matching index 72 in options.
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    // Closes the object opened before pass_score, leaving the writer where the caller's next name
    // or value may follow.
    writer.endObject()
  }

  /**
   * A fixed label naming the target class, independent of the Moshi instance and of any value.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(UnitOptionsJson)"
}
