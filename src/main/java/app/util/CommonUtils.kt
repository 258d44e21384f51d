/*
 * Collects static helpers in the companion of an animation-listener subclass. They cover sending
 * coroutine failures to a handler, Kotlin-reflection type checks with JVM signature and annotation
 * helpers, mappers that copy domain models into Realm or JSON-style objects, and small numeric,
 * range and view utilities. The field-gated mappers copy a field unless its key is in the show
 * list, and a null list copies every field. The type-checking helpers share only the caller's
 * TypeCheckerState, whose initialize() and clear() calls must stay paired. The file-level Suppress
 * lets the code reach internal declarations such as handleUncaughtCoroutineException and
 * DispatchedContinuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.util

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import profile.UserAccount
import db.UserProfilePermissionsDb as UserPermissions
import app.course.model.ProgressRecord
import app.course.realm.TreeItemRealm
import app.events.RecipientItemViewModel
import app.gamification.GamificationBadgeRealm
import app.gamification.GamificationRealm
import app.lms.model.DownloadState
import app.lms.model.Identifiable
import app.lms.model.Node
import app.util.toAnswersJson
import app.mapping.toAttachmentJson
import app.mapping.toEntityJson
import app.mapping.toTagsJson
import app.message.Message2
import app.model.Course
import app.model.Lesson
import app.user.User
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionUpdateJson
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import kotlinx.coroutines.internal.handleUncaughtCoroutineException
import kotlin.random.nextInt
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite as f_2
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlinx.coroutines.CoroutineExceptionHandler
import ui.binding.UsersSectionBinding

/**
 * The class is open so subclasses can supply real animation callbacks; the two overrides below
 * have empty bodies. The helpers live in the companion and need no instance.
 */
open class CommonUtils : ViewPropertyAnimatorListenerAdapter() {

    override fun onAnimationStart(view: View) {}

    override fun onAnimationCancel(view: View) {}

    companion object {
        /**
         * Uses the context's CoroutineExceptionHandler when one is installed; only without one, or
         * when it throws, does handleUncaughtCoroutineException receive the exception.
         */
        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            try {
                // The return inside let leaves the whole function, so the fallback call at the end
                // runs only when the context has no handler installed.
                context[CoroutineExceptionHandler]?.let {
                    it.handleException(context, exception)
                    return
                }
            } catch (t: Throwable) {
                var toReport = exception
                // This is an identity check. If the handler rethrew the very same exception, that
                // exception is reported unchanged instead of being wrapped.
                if (exception !== t) {
                    // The handler itself failed: report its failure and keep the original as suppressed
                    toReport = RuntimeException("Exception while trying to handle coroutine exception", t)
                    toReport.addSuppressed(exception)
                }
                handleUncaughtCoroutineException(context, toReport)
                return
            }
            // Reached only when the context holds no CoroutineExceptionHandler.
            handleUncaughtCoroutineException(context, exception)
        }

        @JvmStatic
        fun anySupertypeSatisfies(state: TypeCheckerState, type: RigidTypeMarker, isSatisfied: TypeCheckerState.SupertypesPolicy): Boolean {
            // This fast path returns before state.initialize() is called, so it needs no matching
            // state.clear(); every return after initialize() is preceded by clear().
            if ((state.typeSystemContext.isClassType(type) && !state.typeSystemContext.isMarkedNullable(type)) || state.typeSystemContext.isDefinitelyNotNullType(type)) {
                // The test here is the same success test applied to each supertype in the loop: a
                // class type that is not marked nullable, or a definitely-not-null type.
                return true
            }

            state.initialize()

            // Both collections belong to state and exist only between initialize() and clear(), so
            // the !! asserts rely on the call just above.
            val queue = state.supertypesDeque!!
            val visitedSupertypes = state.supertypesSet!!

            queue.push(type)
            while (queue.isNotEmpty()) {
                // This is a hard cap on distinct visited types. When a hierarchy yields more than
                // 1000, check throws IllegalStateException with the visited list in its message.
                check(visitedSupertypes.size <= 1000) {
                    "Too many supertypes for type: $type. Supertypes = ${visitedSupertypes.joinToString()}"
                }

                val current = queue.pop()
                // The set's add returns false for a type already seen, so each type is expanded
                // once and cycles or shared ancestors cannot loop.
                if (!visitedSupertypes.add(current)) continue
                val context = state.typeSystemContext
                // A type marked nullable is never expanded. Only non-nullable types pass through
                // the caller's policy.
                val visitSupertypes = if (context.isMarkedNullable(current)) TypeCheckerState.SupertypesPolicy.None.INSTANCE else isSatisfied
                // When the chosen policy is None, the supertypes of current are not
                // queued at all.
                if (visitSupertypes == TypeCheckerState.SupertypesPolicy.None.INSTANCE) continue
                for (supertype in context.supertypes(context.typeConstructor(current))) {
                    // The policy's transformType adapts each declared supertype to the current
                    // state, for example by substitution, before it is tested or queued.
                    val substitutedSupertype = visitSupertypes.transformType(state, supertype)
                    if ((context.isClassType(substitutedSupertype) && !context.isMarkedNullable(substitutedSupertype)) || context.isDefinitelyNotNullType(substitutedSupertype)) {
                        // Released here as well as after the loop, keeping the initialize()/clear() pairing on
                        // the early-success path.
                        state.clear()
                        return true
                    }
                    queue.add(substitutedSupertype)
                }
            }

            state.clear()

            // False means the queue emptied without any reachable supertype passing the test.
            return false
        }

        @JvmStatic
        fun isSubtypeOfType(state: TypeCheckerState, subType: RigidTypeMarker, superType: TypeConstructorMarker): Boolean {
            // This value is the subtype's constructor, used only for the Nothing test.
            val capturedSubType = state.typeSystemContext.typeConstructor(subType)
            val context = state.typeSystemContext
            // A non-nullable Nothing is a subtype of everything, so the superType is not
            // consulted.
            if (context.isNothingConstructor(capturedSubType) && !context.isNullableType(subType)) return true

            // A nullable subtype is rejected here whatever the superType is.
            if (context.isMarkedNullable(subType)) {
                return false
            }

            // Stub types match any constructor only when the state enables that mode.
            if (state.isStubTypeEqualsToAnything) {
                if (context.isStubType(subType)) return true
            }

            // No supertype walk happens here. The check succeeds only when the subtype's own
            // constructor equals superType.
            return context.areEqualTypeConstructors(context.typeConstructor(subType), superType)
        }

        @JvmStatic
        fun lerpFloat(a: Float, b: Float, t: Float): Float {
            // t = 0 gives a and t = 1 gives b. For example, a = 10, b = 20, t = 0.25 gives 5 + 7.5
            // = 12.5. Values of t outside 0..1 extrapolate.
            return (b * t) + (a * (1.0f - t))
        }

        @JvmStatic
        fun newHashMapWithExpectedSize(expectedSize: Int): HashMap<Any, Any> {
            // The expected size is turned into an initial capacity by expectedSizeCapacity. For
            // example, 6 becomes 6 + 2 + 1 = 9.
            return HashMap(expectedSizeCapacity(expectedSize))
        }

        @JvmStatic
        fun randomOrThrow(range: IntRange, random: kotlin.random.Random): Int {
            try {
                // nextInt(range) throws IllegalArgumentException for an empty range such as 5..4.
                // That exception is converted to NoSuchElementException with the same message.
                return random.nextInt(range)
            } catch (e: IllegalArgumentException) {
                throw NoSuchElementException(e.message)
            }
        }

        @JvmStatic
        fun SignatureBuildingComponents.toJvmSignature(classDescriptor: ClassDescriptor, jvmDescriptor: String): String =
            signature(
                JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(DescriptorUtilsKt.getFqNameSafe(classDescriptor).toUnsafe())?.let {
                    // Kotlin classes with a Java counterpart use that class's internal name, for
                    // example kotlin.collections.List gives java/util/List. All other classes get
                    // a name computed from the descriptor, and signature() then joins it with
                    // jvmDescriptor.
                    JvmClassName.byClassId(it).internalName
                } ?: DescriptorBasedTypeSignatureMappingKt.computeInternalName(classDescriptor, TypeMappingConfigurationImpl.INSTANCE),
                jvmDescriptor
            )

        @JvmStatic
        fun withStep(receiver: IntProgression, step: Int): IntProgression {
            // A step of zero or less throws IllegalArgumentException. With a valid step, 1..10 and
            // step 4 yields 1, 5, 9, because fromClosedRange trims last to the final reachable
            // element.
            require(step > 0) { "Step must be positive, was: $step." }
            // The new step takes the sign of receiver.step and the bounds first and last are kept. Example:
            // step -1 with step 2 gives -2; step 0 also gives a negative step.
            return IntProgression.fromClosedRange(receiver.first, receiver.last, if (receiver.step > 0) step else -step)
        }

        @JvmStatic
        fun messageToPartialJson(message: Message2, show: List<String>?): TreeItemRealm {
            val json = TreeItemRealm()

            // show?.contains(key) != true holds when show is null or lacks the key, so show =
            // listOf("title") leaves title unset and copies every other field. The same test gates
            // each field below. Many fields land under different names, such as body into subtitle
            // and sender into parent.
            if (show?.contains("id") != true) json.id = message.id
            if (show?.contains("title") != true) json.title = message.title
            if (show?.contains("body") != true) json.subtitle = message.body
            if (show?.contains("body_simplified") != true) json.summary = message.bodySimplified
            if (show?.contains("viewed") != true) json.completed = message.viewed
            if (show?.contains("timestamp") != true) json.timestamp = message.timestamp
            if (show?.contains("timestamp_formatted") != true) json.content = message.timestampFormatted
            // The safe calls leave parent, owner and source null when the message has no sender,
            // recipients or attachment, so no converter runs for them.
            if (show?.contains("sender") != true) json.parent = message.sender?.toEntityJson()
            if (show?.contains("recipients") != true) json.owner = message.recipients?.toTagsJson()
            if (show?.contains("attachment") != true) json.source = message.attachment?.toAttachmentJson()
            if (show?.contains("folder") != true) json.token = message.folder.toString()
            if (show?.contains("body_plaintext") != true) json.note = message.bodyPlaintext

            return json
        }

        @JvmStatic
        fun unitToJson(unit: DownloadState, show: List<String>?): Lesson {
            val json = Lesson()

            // This follows the same exclusion rule as messageToPartialJson. Each DownloadState
            // field lands in a differently named Lesson field, for example unitId into position
            // and priority into rank.
            if (show?.contains("unitId") != true) json.position = unit.unitId
            if (show?.contains("url") != true) json.code = unit.url
            if (show?.contains("contentMetadataJson") != true) json.title = unit.contentMetadataJson
            if (show?.contains("hasDeterminedUrl") != true) json.flagged = unit.hasDeterminedUrl
            if (show?.contains("urlDeterminedTimeStamp") != true) json.updatedAt = unit.urlDeterminedTimeStamp
            if (show?.contains("supportsDownloadableContent") != true) json.downloaded = unit.supportsDownloadableContent
            if (show?.contains("supportsUrlCaching") != true) json.pinned = unit.supportsUrlCaching
            if (show?.contains("requiresPostProcessing") != true) json.favorite = unit.requiresPostProcessing
            if (show?.contains("groupId") != true) json.groupLevel = unit.groupId
            if (show?.contains("contentAlreadyDownloaded") != true) json.locked = unit.contentAlreadyDownloaded
            if (show?.contains("fileId") != true) json.description = unit.fileId
            if (show?.contains("filePath") != true) json.summary = unit.filePath
            // Count and status go through setter methods rather than property assignment.
            if (show?.contains("downloadPercent") != true) json.setCountValue(unit.downloadPercent)
            if (show?.contains("status") != true) json.setStatus(unit.status)
            if (show?.contains("orderWithinCourse") != true) json.sortOrder = unit.orderWithinCourse
            if (show?.contains("priority") != true) json.rank = unit.priority
            if (show?.contains("isRefreshing") != true) json.hidden = unit.isRefreshing
            if (show?.contains("lastRefreshTimeStamp") != true) json.level = unit.lastRefreshTimeStamp

            return json
        }

        @JvmStatic
        fun userToJson(user: User, show: List<String>?): UserAccount {
            val json = UserAccount()

            if (show?.contains("id") != true) json.id = user.id
            if (show?.contains("name") != true) json.name = user.name
            if (show?.contains("surname") != true) json.surname = user.surname
            if (show?.contains("name_formatted") != true) json.nameFormatted = user.nameFormatted
            if (show?.contains("email") != true) json.email = user.email
            if (show?.contains("description") != true) json.description = user.description
            // Gamification is copied field by field into a new GamificationRealm. A null source
            // leaves json.gamification null.
            if (show?.contains("gamification") != true) json.gamification = user.gamification?.let { gamification ->
                GamificationRealm().apply {
                    points = gamification.points
                    level = gamification.level
                    rank = gamification.rank
                    streak = gamification.streak
                    val badgeList = gamification.badges?.map { badge ->
                        GamificationBadgeRealm().apply {
                            title = badge.title
                            subtitle = badge.subtitle
                            imageUrl = badge.imageUrl
                            iconUrl = badge.iconUrl
                            description = badge.description
                            color = badge.color
                        }
                    }?.toList()
                    // The list is cleared before addAll, so it holds exactly the mapped badges.
                    // When the source has no badges, it stays empty.
                    this.badgeList.clear()
                    if (badgeList != null) this.badgeList.addAll(badgeList)
                }
            }
            if (show?.contains("avatar") != true) json.avatar = user.avatar
            // Progress counts are copied into a new ProgressRecord. A null source leaves the field
            // null.
            if (show?.contains("courseProgress") != true) json.courseProgress = user.courseProgress?.let {
                ProgressRecord().apply {
                    completedCount = it.completedCount
                    totalCount = it.totalCount
                    startedCount = it.startedCount
                    remainingCount = it.remainingCount
                }
            }
            if (show?.contains("certifications_count") != true) json.certificationsCount = user.certificationsCount
            if (show?.contains("date_format") != true) json.dateFormat = user.dateFormat
            if (show?.contains("login_key") != true) json.loginKey = user.loginKey
            if (show?.contains("system_time") != true) json.systemTime = user.systemTime
            // Each of the thirteen permission flags is copied one to one into the database
            // permission object. A null source leaves json.permissions null.
            if (show?.contains("permissions") != true) json.permissions = user.permissions?.let {
                UserPermissions().apply {
                    permission0 = it.permission0
                    permission1 = it.permission1
                    permission2 = it.permission2
                    permission3 = it.permission3
                    permission4 = it.permission4
                    permission5 = it.permission5
                    permission6 = it.permission6
                    permission7 = it.permission7
                    permission8 = it.permission8
                    permission9 = it.permission9
                    permission10 = it.permission10
                    permission11 = it.permission11
                    permission12 = it.permission12
                }
            }
            if (show?.contains("terms") != true) json.terms = user.terms
            if (show?.contains("terms_accepted") != true) json.termsAccepted = user.termsAccepted

            return json
        }

        @JvmStatic
        fun toBasicUser(m: Identifiable, show: List<String>?, mask: Int): Course {
            // Five fields are copied unconditionally: id and name under the same names, title into
            // code, summary into summary, and identifier into thumbnailUrl.
            val user = Course()
            user.id = m.id
            user.name = m.name
            user.code = m.title
            user.summary = m.summary
            user.thumbnailUrl = m.identifier
            return user
        }

        @JvmStatic
        fun unitToJsonDefault(unit: DownloadState, show: List<String>?, mask: Int): Lesson {
            // Passing null as the field list makes unitToJson copy every field.
            return unitToJson(unit, null)
        }

        @JvmStatic @JvmName("safeToStringOf")
        fun safeToString(continuation: Continuation<*>): String = continuation.safeToString()

        @JvmStatic
        fun questionToJson(node: Node, show: List<String>?): QuestionUpdateJson {
            val json = QuestionUpdateJson()

            if (show?.contains("id") != true) json.id = node.id
            if (show?.contains("answers") != true) json.answers = node.answer?.toAnswersJson()
            // Children are mapped recursively with a null list, so nested questions get every
            // field whatever the caller excluded. Recursion depth equals the nesting depth of
            // subnodes.
            if (show?.contains("child_answers") != true) json.setChildAnswers(node.subnodes?.map { questionToJson(it, null) }?.toList())

            return json
        }

        @JvmStatic
        fun toColorStateList(color: Int): ColorStateList {
            // The returned list yields the same color for every view state.
            return ColorStateList.valueOf(color)
        }

        @JvmStatic
        fun toExclusiveRange(start: Int, until: Int): IntRange {
            // until - 1 would overflow at Int.MIN_VALUE, so that case returns IntRange.EMPTY instead.
            // Example: (2, 5) gives IntRange(2, 4).
            return if (until <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(start, until - 1)
        }

        @JvmStatic
        fun <T : ViewBinding> viewBindingDelegate(fragment: Fragment, binder: (View) -> T): FragmentViewBindingDelegate<T> {
            return FragmentViewBindingDelegate(fragment, binder)
        }

        @JvmStatic
        fun setBackgroundTint(view: View?, color: Int) {
            // A null view is ignored so callers can pass optional views directly.
            if (view === null) return

            val drawable = view.background
            // Only these three drawable types are recolored, in place. Any other background,
            // including none, is left unchanged.
            when (drawable) {
                is ShapeDrawable -> {
                    drawable.also { it.paint.color = color }
                }
                is GradientDrawable -> {
                    drawable.also { it.setColor(color) }
                }
                is ColorDrawable -> {
                    drawable.also { it.color = color }
                }
            }
        }

        @JvmStatic
        fun <T> MutableCollection<in T>.addIfNotNull(element: T?) {
            if (element != null) add(element)
        }

        @JvmStatic
        fun setTextIfPresent(binding: UsersSectionBinding, item: RecipientItemViewModel?) {
            // A null item sets the title text to null rather than leaving the previous text.
            binding.sectionTitle.text = item?.name
        }

        @JvmStatic
        fun expectedSizeCapacity(n: Int): Int {
            return when {
                // Any n below 3, including zero and negatives, gets the minimum capacity of 3.
                n < 3 -> 3
                else -> n + n / 3 + 1
            }
        }

        @JvmStatic
        fun trimmed(s: String): String {
            return s.trim()
        }

        @JvmStatic
        fun clampInt(c: Int, a: Int, b: Int): Int {
            // A reversed range throws. a == b is allowed and always returns a.
            if (a > b) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $b is less than minimum $a.")
            val rangeTo = a.rangeTo(b)

            // For example, clampInt(15, 0, 10) returns 10 and clampInt(-3, 0, 10) returns 0.
            if(c < rangeTo.start)
                return rangeTo.start
            if(c > rangeTo.endInclusive)
                return rangeTo.endInclusive
            return c.toInt()
        }

        @JvmStatic
        fun clampLong(c: Long, a: Long, b: Long): Long {
            // The Long version follows the same rules: a reversed range throws, and an equal bound
            // is returned as is.
            if (a > b) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $b is less than minimum $a.")
            val rangeTo = a.rangeTo(b)

            if(c < rangeTo.start)
                return rangeTo.start
            if(c > rangeTo.endInclusive)
                return rangeTo.endInclusive
            return c
        }

        @JvmStatic
        fun formatHexColor(color: Int): String {
            // Masking keeps the low 24 bits, dropping alpha, and %06X pads to six uppercase
            // digits. For example, ARGB 0x8012AB34 gives "#12AB34".
            return String.format("#%06X", 0xFFFFFF and color)
        }

        @JvmStatic
        fun <T> toImmutableList(list: ArrayList<T>): List<T> {
            // Empty and single-element lists become fresh read-only lists.
            return when (list.size) {
                0 -> emptyList()
                1 -> listOf(list.first())
                else -> list.apply { trimToSize() }
            }
        }

        @JvmStatic
        fun createTypeSubstitutor(from: ClassDescriptor, to: ClassDescriptor): TypeConstructorSubstitution {
            from.declaredTypeParameters.size
            to.declaredTypeParameters.size

            // Each type parameter of from is paired by position with the default type of the
            // matching parameter of to, for example A→X and B→Y for <A, B> and <X, Y>. zip stops
            // at the shorter list, so extra parameters on either side get no mapping.
            return TypeConstructorSubstitution.createByConstructorsMap(from.declaredTypeParameters.map { it.typeConstructor }.zip(to.declaredTypeParameters.map { TypeUtilsKt.asTypeProjection(it.defaultType) }).toMap())
        }

        @JvmStatic
        fun unitToJsonWithDefaults(unit: DownloadState, show: List<String>?, mask: Int): Lesson {
            // The null field list makes every field copy, as in unitToJsonDefault.
            return unitToJson(unit, null)
        }

        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val dx = (x2 - x1).toDouble()
            val dy = (y2 - y1).toDouble()
            // hypot works in double without squaring overflow before narrowing back to Float. For
            // example, (0, 0) to (3, 4) gives 5.
            return Math.hypot(dx, dy).toFloat()
        }

        @JvmStatic
        fun intDownTo(c: Int, d: Int): IntProgression {
            // For example, (5, 2) gives 5, 4, 3, 2. When c is less than d, the progression is
            // empty.
            return IntProgression.fromClosedRange(c, d, -1)
        }

        @JvmStatic
        fun Array<out Annotation>.findAnnotation(fqName: FqName): ReflectJavaAnnotation? =
            firstOrNull { ReflectClassUtilKt.getClassId(it.annotationClass.java).asSingleFqName() == fqName }?.let { ReflectJavaAnnotation(it) }

        @JvmStatic
        fun Array<out Annotation>.wrapAnnotations(): List<ReflectJavaAnnotation> = map { ReflectJavaAnnotation(it) }

        @JvmStatic
        fun Any.simpleClassName(): String {
            return javaClass.simpleName
        }

        @JvmStatic
        fun currentTimeSeconds(): Int {
            // Integer division truncates, so 1999 ms gives 1 second.
            return System.currentTimeMillis().div(1000).toInt()
        }

        @JvmStatic
        fun <M : f_2.ExtendableMessage<M>> M.getExtensionOrNull(extension: f_2.GeneratedExtension<M, *>): Any? {
            // getExtension is consulted only when hasExtension reports the extension present; otherwise null.
            return if (hasExtension(extension)) getExtension(extension) else null
        }

        @JvmStatic
        fun <M : f_2.ExtendableMessage<M>> M.getRepeatedExtension(type: f_2.GeneratedExtension<M, *>, index: Int): Any? {
            // The cast is unchecked, so nothing is verified at run time. It only lets the indexed
            // getExtension overloads accept the extension.
            @Suppress("UNCHECKED_CAST") val listType = type as f_2.GeneratedExtension<M, List<Any?>>
            // An absent field counts as size 0, so every index yields null; a field that is not
            // repeated throws IllegalArgumentException.
            return if (index < getExtensionCount(listType)) getExtension(listType, index) else null
        }

        @JvmStatic
        fun Any.identityHashHex(): String {
            // This uses the identity hash, not any overridden hashCode, and prints lowercase hex
            // without padding. For example, 255 gives "ff".
            return Integer.toHexString(System.identityHashCode(this))
        }

        @JvmStatic
        fun Continuation<*>.safeToString(): String {
            // DispatchedContinuation instances are described by their own toString().
            if (this is kotlinx.coroutines.internal.DispatchedContinuation<*>) return toString()

            // Falls back to the class name when the continuation's own toString() fails
            return runCatching { "$this@${identityHashHex()}" }
                .getOrElse { "${javaClass.name}@${identityHashHex()}" }
        }

        @JvmStatic
        fun maxLong(a: Long, b: Long): Long {
            // When a == b, a is returned.
            return if (a < b) b else a
        }

        @JvmStatic
        fun minFloat(c: Float, d : Float) : Float {
            // If c is NaN it is returned, and if d is NaN then c is returned, because both
            // comparisons with NaN are false.
            return if (c > d) d else c
        }

        @JvmStatic
        fun minLong(a: Long, b: Long): Long {
            // When a == b, a is returned.
            return if (a > b) b else a
        }
    }
}
