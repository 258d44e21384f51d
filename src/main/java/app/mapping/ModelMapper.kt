@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.mapping

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Size
import android.view.View
import androidx.fragment.app.Fragment
import app.lms.model.Answers
import app.lms.model.Labeled
import app.model.Question2 as Question
import app.lms.model.PrerequisiteRule as RuleItem
import app.lms.model.PrerequisiteRules as Rules
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitOptionsJson as UnitOptions
import app.message.Sender
import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeCacheManager
import com.instabug.library.internal.utils.stability.handler.penalty.PenaltyHandler
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.StringUtility
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageSenderJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.CaptionsEntryJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.CaptionsJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.ChildAnswerJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitOptionsJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitVideoSourceJson
import app.course.model.UnitRecord as Course
import app.course4.ProgressState as ProgressStatus
import app.course4.ProgressStateComparator as ProgressStatusComparator
import course.ProgressSummary
import app.course.model.ScoreRecord as CourseAvailabilityEntity
import app.course.model.UnitRecord as CourseEntity
import attachment.upload.DependencyProvider
import app.model.Resource as AssignmentEntity
import app.model.Content as AssignmentSubmissionEntity
import app.model.ResultModel as ChildQuestionEntity
import app.model.Label as CompatibilityEntity
import app.model.Completion as DelayAvailabilityEntity
import app.model.SectionRef as ExtraParamsEntity
import app.model.Page as ExtraSettingsEntity
import app.model.SessionList as IltEntity
import app.model.QuizResult as IltGradingEntity
import app.model.Unit2 as IltSessionEntity
import app.model.Question2 as QuestionEntity
import model.Category as RuleConditionEntity
import app.model.Milestone as RuleEntity
import app.model.Section as RulesEntity
import app.model.Session as SessionEventEntity
import model.InstructorDb as SessionInstructorEntity
import app.model.ExamModel as UnitEntity
import app.model.NestedHolder as VideoEntity
import errors.ApiError
import inject.CacheConfigInjector
import inject.CacheFactoryInjector
import inject.CacheStoreInjector
import inject.DataSourceProviderInjector
import inject.SessionStoreInjector
import inject.UserPreferencesInjector
import app.auth.ExamRepository as CacheConfig
import app.auth.SessionSource as CacheFactory
import app.auth.AuthService as CacheStore
import app.auth.GradeRepository as DataSourceProvider
import state.LoadError
import state.LoadState
import app.auth.UnitRepository as SessionStore
import app.auth.UnitSyncRepository as UserPreferences
import style.StyleConfig
import style.StyleType
import summary.SummaryRecord
import summary.Summary
import java.io.FileNotFoundException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKindExtractor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt.addIfNotNull
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.reflect.jvm.internal.calls.toInlineClass
import kotlin.reflect.jvm.internal.calls.getInlineClassUnboxMethod
import kotlin.reflect.jvm.internal.calls.createValueClassAwareCallerIfNeeded

object ModelMapper : c5.y_2, PenaltyHandler, kc.a_2, DependencyProvider {

    /**
     * Copies content, timestamp and id unchanged and stores the record's context in its string
     * form; the list and index parameters are not read.
     */
    @JvmStatic
    fun toSummary(record: SummaryRecord, list: List<*>?, i: Int): Summary {
        val result = Summary()
        result.content = record.content
        result.context = record.context.toString()
        result.timestamp = record.timestamp
        result.id = record.id
        return result
    }

    /**
     * Only the label text is carried over; the list and index arguments are unused.
     */
    @JvmStatic
    fun toVideoSourceJson(source: Labeled, list: List<*>?, i: Int): UnitVideoSourceJson {
        val result = UnitVideoSourceJson()
        result.labelText = source.labelText
        return result
    }

    /**
     * Delegates to toUnitModel with no filter, so every unit field is copied; the list and index
     * arguments are ignored.
     */
    @JvmStatic
    fun toUnitJsonAlt(unit: UnitEntity, list: List<*>?, i: Int): UnitEntity {
        return toUnitModel(unit, null)
    }

    /**
     * Returns an immutable one-entry map holding whichever entry the map's iterator yields first,
     * so the result depends on the map's iteration order; an empty map makes first() throw
     * NoSuchElementException.
     */
    @JvmStatic
    fun singletonFirstEntry(params: Map<*, *>): Map<*, *> {
        val first = params.entries.first()
        return Collections.singletonMap(first.key, first.value)
    }

    // Reads the parameter name stored in the annotation of a function type argument
    @JvmStatic
    fun extractParameterName(type: KotlinType): Name? {
        // This reads back the annotation that createFunctionType attaches. The annotation must
        // carry exactly one argument and that argument must be a string constant; otherwise the
        // result is null, as it is for a string that is not a valid identifier.
        val annotation = type.annotations.findAnnotation(StandardNames.FqNames.parameterName) ?: return null
        val name = (annotation.allValueArguments.values.singleOrNull() as? StringValue)?.value as String?
        if (name == null || !Name.isValidIdentifier(name)) {
            return null
        }
        return Name.identifier(name)
    }

    /**
     * Takes everything after the last dot of the display name, so "report.final.pdf" yields "pdf".
     * A name without a dot has lastIndexOf -1 and comes back whole. When getDisplayName gives
     * null, the result is the empty string.
     */
    @JvmStatic
    fun getFileExtension(uri: Uri, resolver: ContentResolver): String {
        return getDisplayName(uri, resolver)?.let {
            try {
                it.substring(it.lastIndexOf(".") + 1)
            } catch (e: Throwable) {
                null
            }
        } ?: ""
    }

    // The resolver's type for the uri, else the type known for its file extension; "" when neither
    // is known.
    @JvmStatic
    fun getMimeType(uri: Uri, resolver: ContentResolver): String =
        resolver.getType(uri)
            ?: android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(uri, resolver).lowercase())
            ?: ""

    /**
     * Reads two bytes little-endian, with the byte at i as the low half. Masking each byte with
     * 255 stops a negative byte from sign-extending, so bytes 0x34, 0x12 give 0x1234 (4660) and
     * 0xFF, 0xFF give 65535 rather than -1. i + 1 must lie inside the array.
     */
    @JvmStatic
    fun readUnsignedShort(bArr: ByteArray, i: Int): Int = (bArr[i].toInt() and 255) or ((bArr[i + 1].toInt() and 255) shl 8)

    /**
     * FragmentManager.findFragment looks up the fragment whose view hierarchy contains the view
     * and throws IllegalStateException when there is none, so this never returns null.
     */
    @JvmStatic
    fun requireFragment(v: View): Fragment {
        return androidx.fragment.app.FragmentManager.findFragment(v)
    }

    @JvmStatic
    fun readUnsignedInt(bArr: ByteArray, i: Int): Long {
        val low = readUnsignedShort(bArr, i)
        val high = readUnsignedShort(bArr, i + 2)
        // Bytes i..i+3 are read little-endian. For four 0xFF bytes, high shl 16 overflows the Int
        // to 0xFFFF0000, the or gives -1, and toLong keeps -1L; the mask with 0xFFFFFFFFL then
        // restores the unsigned 4294967295.
        return ((high shl 16) or low).toLong() and 0xFFFFFFFFL
    }

    @JvmStatic
    fun unionOfSets(scopes: Iterable<MemberScope>): Set<Name>? {
        // Union of the scopes' name sets; null as soon as one scope cannot tell its names
        val acc = HashSet<Name>()
        for (scope in scopes) {
            val set = scope.getClassifierNames() ?: return null
            acc.addAll(set)
        }
        // An empty iterable yields an empty set, not null.
        return acc
    }

    /**
     * Passes the property's bound receiver through unboxInlineValue together with the property
     * descriptor; createPropertyCaller calls this for every bound caller it builds.
     */
    @JvmStatic
    fun getBoundReceiver(accessor: kotlin.reflect.jvm.internal.KPropertyImpl.Accessor<*, *>): Any? {
        val property = accessor.property
        return androidx.lifecycle.CoreUtilsKt.unboxInlineValue(property.boundReceiver, property.descriptor)
    }

    /**
     * Recognises the built-in function interfaces by class name. The class must sit under the
     * kotlin package and have a safe, non-root fully qualified name, which is split into package
     * and short name for the default kind extractor. For kotlin.Function2 the package is kotlin
     * and the short name is Function2, which resolves to the Function kind.
     */
    @JvmStatic
    fun getFunctionClassKind(descriptor: DeclarationDescriptor): FunctionClassKind? {
        if (descriptor !is ClassDescriptor) return null
        if (!KotlinBuiltIns.isUnderKotlinPackage(descriptor)) return null

        val fqName = DescriptorUtilsKt.getFqNameUnsafe(descriptor)
        if (fqName.isSafe() && !fqName.isRoot()) {
            val shortName = fqName.shortName().asString()
            val packageFqName = fqName.toSafe().parent()
            // getFunctionalClassKindWithArity gives null for a name it does not know, which makes
            // the whole result null; a recognised kind is converted to FunctionClassKind.
            return with(FunctionTypeKindExtractor.Companion) { getDefault() }.getFunctionalClassKindWithArity(packageFqName, shortName)?.kind?.let { with(FunctionClassKind.Companion) { getFunctionClassKind(it) } }
        }
        return null
    }

    // Groups the section rules (or the unit rules when there are none) by position, keeping first-seen order
    @JvmStatic
    fun groupByOrder(rules: Rules): List<List<RuleItem>> {
        // An empty section list counts as absent, so the unit rules are used instead; when both
        // are null or empty, the result is an empty list.
        val items: List<RuleItem> = rules.sectionRules?.takeIf { it.isNotEmpty() } ?: rules.unitRules.orEmpty()
        val m = LinkedHashMap<Int, MutableList<RuleItem>>()
        for (it in items) {
            // Rules without a position fall under 0. Positions 2, 1, 2, null give the groups [both
            // 2s], [1], [the null one], ordered by first appearance rather than by number.
            val position = it.position ?: 0
            val group = m[position]?.toMutableList() ?: ArrayList()
            group.add(it)
            m[position] = group
        }
        return m.map { it.value }
    }

    /**
     * Gives exactly what groupByOrder gives.
     */
    @JvmStatic
    fun toRuleGroups(rules: Rules): List<List<RuleItem>> = groupByOrder(rules)

    @JvmStatic
    fun nextState(i: Int, mask: Int): Int {
        // Picks the next of the states 0..2 (cyclically) that the mask allows; state 0 is always allowed
        for (step in 1..2) {
            // With i = 0 and mask 2, candidate 1 is refused because bit 1 is clear, and 2 is
            // taken. With i = 1 and mask 0, candidate 2 is refused and 0 is taken.
            val candidate = (i + step) % 3
            val allowed = when (candidate) {
                0 -> true
                1 -> mask and 1 != 0
                2 -> mask and 2 != 0
                else -> false
            }
            if (allowed) return candidate
        }
        // For i in 0..2 this is reached only when i = 0 and both mask bits are clear, so the state
        // stays 0.
        return i
    }

    /**
     * Uses the system display density, not that of a particular context, and rounds to the nearest
     * pixel: 16 dp at density 2.625 is 42.0, giving 42, and 10 dp at density 1.5 gives 15.
     */
    @JvmStatic
    fun dpToPx(f: Float): Int = (f * Resources.getSystem().displayMetrics.density).roundToInt()

    /**
     * A member extension, so it is usable only where ModelMapper is in scope as a receiver, for
     * example inside with(ModelMapper).
     */
    val Int.dpToPx: Int get() = dpToPx(toFloat())

    /**
     * Only a type that carries the extension-function-type annotation has a receiver. That
     * receiver is the first type argument, matching the receiver, parameters, return layout that
     * createFunctionType builds.
     */
    @JvmStatic
    fun getExtensionReceiverType(type: KotlinType): KotlinType? {
        isBuiltinFunctionalType(type)
        return if (type.annotations.findAnnotation(StandardNames.FqNames.extensionFunctionType) != null) type.arguments.first().type else null
    }

    /**
     * The return type is always the last type argument of a function type; a type with no
     * arguments makes last() throw NoSuchElementException.
     */
    @JvmStatic
    fun getReturnType(type: KotlinType): KotlinType {
        isBuiltinFunctionalType(type)
        return type.arguments.last().type
    }

    @JvmStatic
    fun getValueParameterTypes(type: KotlinType): List<TypeProjection> {
        isBuiltinFunctionalType(type)
        val arguments = type.arguments
        // The first argument is skipped only for an annotated built-in function type, since there
        // it is the receiver. For String.(Int) -> Boolean the arguments are [String, Int, Boolean]
        // and the result is [Int]; for (Int, Int) -> Unit the result is both Int entries.
        val startIndex = if (isBuiltinFunctionalType(type) && type.annotations.findAnnotation(StandardNames.FqNames.extensionFunctionType) != null) 1 else 0
        return arguments.subList(startIndex, arguments.size - 1)
    }

    /**
     * intercepted() asks the context's interceptor to wrap a runtime continuation implementation;
     * any other continuation comes back unchanged.
     */
    @JvmStatic
    fun interceptContinuation(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        // Caches the intercepted continuation on the continuation implementation
        return continuation.intercepted()
    }

    /**
     * Looks up the framework Application class by name through the null class loader without
     * initialising it; any exception, typically ClassNotFoundException, means false.
     */
    @JvmStatic
    fun isAndroidAvailable(): Boolean {
        return try {
            Class.forName("android.app.Application", false, null)
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * True only for plain and suspend function kinds. A constructor without a declaration
     * descriptor, a class that getFunctionClassKind rejects, or any other kind gives false.
     * getValueParameterTypes uses this result to decide whether the first argument is a receiver.
     */
    @JvmStatic
    fun isBuiltinFunctionalType(type: KotlinType): Boolean {
        val descriptor = type.constructor.declarationDescriptor
        return when (descriptor?.let { getFunctionClassKind(it) }) {
            FunctionClassKind.Function -> true
            FunctionClassKind.SuspendFunction -> true
            else -> false
        }
    }

    /**
     * True only when every listed field is null. duration is not among the checks, so a config
     * whose only set value is a duration still counts as empty.
     */
    @JvmStatic
    fun isEmpty2(config: StyleConfig): Boolean = config.tag == null &&
            config.type == null &&
            config.backgroundTint == null &&
            config.icon == null &&
            config.iconSize == null &&
            config.text == null &&
            config.textAppearance == null &&
            config.gravity == null &&
            config.marginStart == null &&
            config.marginTop == null &&
            config.marginEnd == null &&
            config.marginBottom == null &&
            config.textColor == null &&
            config.cornerRadius == null &&
            config.elevation == null

    /**
     * Only Failed counts as a result; loading, loaded, idle and empty all give false. The when has
     * no else, so a new LoadState subtype will not compile until it is handled here.
     */
    @JvmStatic
    fun isResultState(state: LoadState): Boolean {
        return when (state) {
            is LoadState.Loading, is LoadState.Loaded,
            LoadState.Idle, LoadState.Empty -> false
            is LoadState.Failed -> true
        }
    }

    @JvmStatic
    fun hasNoBody(declaration: kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor): Boolean = declaration.getter == null

    /**
     * Only connectivity and timing failures are retryable: NoNetwork, TimedOut and Unavailable, or
     * an Unexpected error wrapping ApiError.Timeout. An Unexpected error with any other ApiError,
     * or with a throwable that is not an ApiError, is not retryable. Rejected, Cancelled and every
     * state other than Failed give false.
     */
    @JvmStatic
    fun isRetryable(state: LoadState): Boolean {
        if (state !is LoadState.Failed) return false
        return when (val error = state.error) {
            is LoadError.Unexpected -> when (error.throwable as? ApiError) {
                ApiError.Unauthorized, is ApiError.Http, is ApiError.BadRequest,
                ApiError.NotFound, is ApiError.Server, ApiError.Forbidden,
                ApiError.Maintenance -> false
                ApiError.Timeout -> true
                else -> false
            }
            is LoadError.Rejected, LoadError.Cancelled -> false
            LoadError.NoNetwork, LoadError.TimedOut, LoadError.Unavailable -> true
            else -> false
        }
    }

    /**
     * Narrower than isBuiltinFunctionalType: plain Function types give false here.
     */
    @JvmStatic
    fun isSuspendFunctionType(type: KotlinType): Boolean =
        type.constructor.declarationDescriptor?.let { getFunctionClassKind(it) } == FunctionClassKind.SuspendFunction

    @JvmStatic
    fun getContentSize(uri: Uri, resolver: ContentResolver): Long {
        var file: AssetFileDescriptor? = null
        try {
            file = resolver.openAssetFileDescriptor(uri, "r")
        } catch (e: FileNotFoundException) {
        }
        // use closes the descriptor as soon as its length has been read.
        val length = file?.use { it.length } ?: -1L
        if (length != -1L) {
            return length
        } else if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cursor = resolver.query(uri, arrayOf(MediaStore.MediaColumns.SIZE), null, null, null)

            cursor?.use {
                val columnIndex = it.getColumnIndex(MediaStore.MediaColumns.SIZE)
                if (columnIndex != -1) {
                    // The first row is read without checking moveToFirst's result; a getLong
                    // failure, as on an empty cursor, is caught and gives -1.
                    it.moveToFirst()
                    return try {
                        it.getLong(columnIndex)
                    } catch (e: Throwable) {
                        -1L
                    }
                }
            }

            return -1L
        }
        return -1L
    }

    /**
     * Returns an immutable one-entry map; createFunctionType uses it to build the single "name"
     * argument of the parameter-name annotation.
     */
    @JvmStatic
    fun <K, V> pairToMap(v: Pair<K, V>): Map<K, V> = Collections.singletonMap(v.first, v.second)

    @JvmStatic
    fun trimForLog(msg: String): String {
        return StringUtility.trimString(msg, 20)
    }

    /**
     * getSignature builds its descriptors by appending these JVM type renderings one after
     * another.
     */
    @JvmStatic
    fun renderType(type: KotlinType): JvmType =
        MethodSignatureMappingKt.mapToJvmType(type)

    /**
     * Builds the reflective caller for one accessor of a property. The JVM signature decides the
     * route: a Kotlin property uses its accessor method when one is found, otherwise an inline
     * class's unbox method or the backing field; a Java field gets a field caller; a Java method
     * property uses its getter or setter; a mapped Kotlin property looks its accessor up by name
     * and descriptor. Each route has a bound variant that carries getBoundReceiver.
     */
    @JvmStatic
    fun createPropertyCaller(accessor: kotlin.reflect.jvm.internal.KPropertyImpl.Accessor<*, *>, isGetter: Boolean): kotlin.reflect.jvm.internal.calls.Caller<*> {
        // A local property gets ThrowingCaller, so any attempt to call it fails at use time rather
        // than here.
        if (kotlin.reflect.jvm.internal.KDeclarationContainerImpl.LOCAL_PROPERTY_SIGNATURE.matches(accessor.property.signature)) return kotlin.reflect.jvm.internal.calls.ThrowingCaller
        val descriptor = accessor.property.descriptor
        // h() reports whether the property is annotated @JvmStatic. For both methods and fields,
        // this is what separates JvmStaticInObject callers from plain static ones.
        val containing = object { fun h() = descriptor.annotations.hasAnnotation(kotlin.reflect.jvm.internal.impl.name.FqName("kotlin.jvm.JvmStatic")) }
        // This flag goes to every field setter caller and is true when the property's type is not
        // nullable.
        val rep = !TypeUtils.isNullableType(descriptor.type)
        val computeFieldCaller = object {
            fun d(field: Field): kotlin.reflect.jvm.internal.calls.CallerImpl<Field> = when {
                // A @JvmField of a companion object lives in the outer class, on an instance-less field.
                (DescriptorUtils.isCompanionObject(descriptor.containingDeclaration) && !DescriptorUtils.isInterface(descriptor.containingDeclaration.containingDeclaration)) || !Modifier.isStatic(field.modifiers) ->
                    if (isGetter) { if (accessor.isBound) kotlin.reflect.jvm.internal.calls.CallerImpl.FieldGetter.BoundInstance(field, getBoundReceiver(accessor)) else kotlin.reflect.jvm.internal.calls.CallerImpl.FieldGetter.Instance(field) }
                    else { if (accessor.isBound) kotlin.reflect.jvm.internal.calls.CallerImpl.FieldSetter.BoundInstance(field, rep, getBoundReceiver(accessor)) else kotlin.reflect.jvm.internal.calls.CallerImpl.FieldSetter.Instance(field, rep) }
                // A static field outside the companion case: @JvmStatic properties get the
                // JvmStaticInObject callers, and anything else gets a plain static caller.
                containing.h() ->
                    if (isGetter) { if (accessor.isBound) kotlin.reflect.jvm.internal.calls.CallerImpl.FieldGetter.BoundJvmStaticInObject(field) else kotlin.reflect.jvm.internal.calls.CallerImpl.FieldGetter.JvmStaticInObject(field) }
                    else { if (accessor.isBound) kotlin.reflect.jvm.internal.calls.CallerImpl.FieldSetter.BoundJvmStaticInObject(field, rep) else kotlin.reflect.jvm.internal.calls.CallerImpl.FieldSetter.JvmStaticInObject(field, rep) }
                else -> if (isGetter) kotlin.reflect.jvm.internal.calls.CallerImpl.FieldGetter.Static(field) else kotlin.reflect.jvm.internal.calls.CallerImpl.FieldSetter.Static(field, rep)
            }
        }
        val caller: kotlin.reflect.jvm.internal.calls.Caller<*>
        // Each branch handles one kind of JVM property signature; an unknown kind throws
        // NoWhenBranchMatchedException.
        when (val signature = kotlin.reflect.jvm.internal.RuntimeTypeMapper.mapPropertySignature(accessor.property.descriptor)) {
            is kotlin.reflect.jvm.internal.JvmPropertySignature.KotlinProperty -> {
                val jvmSignature = signature.signature
                // A KotlinProperty signature may lack the requested accessor. accessorSignature is
                // then null, and the inline-class or field path below is taken.
                val accessorSignature = if (isGetter) {
                    if (jvmSignature.hasGetter()) jvmSignature.getter else null
                } else if (jvmSignature.hasSetter()) {
                    jvmSignature.setter
                } else {
                    null
                }

                // The accessor's name and descriptor are stored as indexes into string tables, so
                // they are resolved through the signature's name resolver before the container is
                // searched.
                val method: Method? =
                    if (accessorSignature != null) accessor.property.container.findMethodBySignature(signature.nameResolver.getString(accessorSignature.name), signature.nameResolver.getString(accessorSignature.desc))
                    else null

                caller = if (method == null) {
                    // An internal property that holds an inline class's underlying value has no
                    // accessor method, so it is read through the class's unbox method. Failing to
                    // find the inline class is a KotlinReflectionInternalError.
                    if (kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isUnderlyingPropertyOfInlineClass(accessor.property.descriptor) && accessor.property.descriptor.visibility == kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities.INTERNAL) {
                        val inlineClass = accessor.property.descriptor.containingDeclaration.toInlineClass()
                            ?: throw kotlin.reflect.jvm.internal.KotlinReflectionInternalError("Underlying property of inline class ${accessor.property} should have a field")
                        val unboxMethod = inlineClass.getInlineClassUnboxMethod(accessor.property.descriptor)
                        if (accessor.isBound) kotlin.reflect.jvm.internal.calls.InternalUnderlyingValOfInlineClass.Bound(unboxMethod, getBoundReceiver(accessor)) else kotlin.reflect.jvm.internal.calls.InternalUnderlyingValOfInlineClass.Unbound(unboxMethod)
                    } else {
                        // With no accessor method, a backing field is required; finding neither
                        // throws KotlinReflectionInternalError.
                        val field = accessor.property.javaField as Field?
                            ?: throw kotlin.reflect.jvm.internal.KotlinReflectionInternalError("No accessors or field is found for property ${accessor.property}")
                        computeFieldCaller.d(field)
                    }
                } else if (!Modifier.isStatic(method.modifiers)) {
                    // A non-static accessor method gets an instance caller, bound to the receiver
                    // when the accessor is bound.
                    if (accessor.isBound) kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundInstance(method, getBoundReceiver(accessor)) else kotlin.reflect.jvm.internal.calls.CallerImpl.Method.Instance(method)
                } else if (containing.h()) {
                    if (accessor.isBound) kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundJvmStaticInObject(method) else kotlin.reflect.jvm.internal.calls.CallerImpl.Method.JvmStaticInObject(method)
                } else {
                    if (accessor.isBound) kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundStatic(method, false, getBoundReceiver(accessor)) else kotlin.reflect.jvm.internal.calls.CallerImpl.Method.Static(method)
                }
            }
            is kotlin.reflect.jvm.internal.JvmPropertySignature.JavaField -> caller = computeFieldCaller.d(signature.field)
            is kotlin.reflect.jvm.internal.JvmPropertySignature.JavaMethodProperty -> {
                // A Java method property always has a getter. Asking for the setter of a read-only
                // one throws.
                val method = if (isGetter) signature.getterMethod
                else signature.setterMethod ?: throw kotlin.reflect.jvm.internal.KotlinReflectionInternalError("No source found for setter of Java method property: ${signature.getterMethod}")
                caller = if (accessor.isBound) kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundInstance(method, getBoundReceiver(accessor))
                else kotlin.reflect.jvm.internal.calls.CallerImpl.Method.Instance(method)
            }
            is kotlin.reflect.jvm.internal.JvmPropertySignature.MappedKotlinProperty -> {
                val accessorSignature = if (isGetter) signature.getterSignature
                else signature.setterSignature ?: throw kotlin.reflect.jvm.internal.KotlinReflectionInternalError("No setter found for property ${accessor.property}")
                val container = accessor.property.container
                val methodSignature = accessorSignature
                // The mapped accessor is found by plain method name and descriptor; a missing
                // setter signature or method throws KotlinReflectionInternalError.
                val method = container.findMethodBySignature(methodSignature.methodName, methodSignature.methodDesc)
                    ?: throw kotlin.reflect.jvm.internal.KotlinReflectionInternalError("No accessor found for property ${accessor.property}")
                Modifier.isStatic(method.modifiers)
                // Returning here means this branch skips the value-class wrapping applied at the
                // end.
                return if (accessor.isBound) kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundInstance(method, getBoundReceiver(accessor))
                else kotlin.reflect.jvm.internal.calls.CallerImpl.Method.Instance(method)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Wraps the caller so that arguments and results are adapted for inline value classes when
        // the accessor's descriptor requires it.
        return caller.createValueClassAwareCallerIfNeeded(accessor.descriptor, false)
    }

    /**
     * Throwable.addSuppressed rejects a throwable suppressing itself with
     * IllegalArgumentException, so that case is skipped.
     */
    @JvmStatic
    fun addSuppressed(t: Throwable, e: Throwable) {
        if (t != e) {
            t.addSuppressed(e)
        }
    }

    @JvmStatic
    fun appendTypeDescriptor(builder: StringBuilder, type: KotlinType) {
        builder.append(renderType(type))
    }

    /**
     * Routes through convertAccessorName with the "set" prefix. When z is true the rest gets "is"
     * in front, so setVisible becomes isVisible; when z is false it is decapitalised, so
     * setVisible becomes visible.
     */
    @JvmStatic
    fun toSetterName(name: Name, z: Boolean): Name? =
        convertAccessorName(name, "set", isSetter = true, predefinedFirstLetter = (if (z) "is" else null))

    /**
     * Null-safe equality: a null obj equals only null, and otherwise obj.equals(other) decides.
     * chooseValue and pickBoundedValue compare through this.
     */
    @JvmStatic
    fun areEqual(obj: Any?, other: Any?): Boolean = obj?.equals(other) ?: (other === null)

    @JvmStatic
    fun isEqual(obj: Any?, other: Any?): Boolean = areEqual(obj, other)

    /**
     * Derives a name from an accessor-style name by its prefix. With predefinedFirstLetter, the
     * rest after the prefix gets that text in front. With isSetter false, a matching name is
     * returned unchanged. Otherwise the rest is decapitalised into a property name. A name outside
     * the pattern, or a result that is not a valid identifier, yields null.
     */
    @JvmStatic
    fun convertAccessorName(
        name: Name,
        prefix: String,
        isSetter: Boolean = true,
        predefinedFirstLetter: String? = null,
    ): Name? {
        // Special names never convert.
        if (name.isSpecial) return null
        val textV = name.identifier

        // The name must start with the prefix and have something after it. A lowercase letter
        // right after the prefix, as in "settings" for "set", marks an ordinary word, and the
        // result is null.
        if (textV.startsWith(prefix) && textV.length != prefix.length) {
            val first = textV[prefix.length]
            if (first in 'a'..'z') return null

            if (predefinedFirstLetter != null) {
                return Name.identifier(concat(predefinedFirstLetter, textV.removePrefix(prefix)))
            }
            // With isSetter false, a name that passes the prefix test is returned unchanged.
            if (!isSetter) return name

            var namePart = textV.removePrefix(prefix)
            if (namePart.isNotEmpty() && namePart[0] in 'A'..'Z') {
                if (namePart.length != 1 && namePart[1] in 'A'..'Z') {
                    // A leading acronym is lowercased up to the letter that starts the next word
                    val idx = namePart.indices.firstOrNull { namePart[it] !in 'A'..'Z' }
                    namePart = if (idx == null) {
                        namePart.lowercase()
                    } else {
                        // idx is the first character that is not a capital, and the capital just
                        // before it starts the next word. So "URLValue" gives idx 4 and end 3, and
                        // "url" + "Value" makes "urlValue". A rest made only of capitals, such as
                        // "URL", is lowercased whole.
                        val end = idx - 1
                        concat(namePart.substring(0, end).lowercase(), namePart.substring(end))
                    }
                } else if (namePart.isNotEmpty()) {
                    val firstChar = namePart[0]
                    if (firstChar in 'A'..'Z') {
                        namePart = Character.toLowerCase(firstChar).toString() + namePart.substring(1)
                    }
                }
            }
            if (Name.isValidIdentifier(namePart)) return Name.identifier(namePart)
        }

        return null
    }

    /**
     * Unwraps ContextWrapper layers through baseContext until an Activity turns up. Activity is
     * itself a ContextWrapper, so the loop sees it. Reaching a context that is not a wrapper gives
     * null.
     */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

    @JvmStatic
    fun getDisplayName(
        uri: Uri,
        resolver: ContentResolver
    ): String? {
        resolver.query(uri, null, null, null, null)?.use {
            val idx = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            it.moveToFirst()
            val name = it.getString(idx)
            it.close()
            // A null display name falls back to the URI's last path segment; the method returns
            // null only when the query gives no cursor.
            return name ?: uri.lastPathSegment
        }

        return null
    }

    /**
     * Turns the four status counts into whole percentages that add up to exactly 100, using the
     * largest-remainder method.
     */
    @JvmStatic
    fun getStatusPercentages(summary: ProgressSummary): Map<ProgressStatus, Int> {
        // Missing counts become 0, and negative counts are clamped to 0 before anything is summed.
        val statusCounts = mapOf(
            ProgressStatus.COMPLETED to maxOf(summary.completed ?: 0, 0),
            ProgressStatus.NOT_STARTED to maxOf(summary.notStarted ?: 0, 0),
            ProgressStatus.IN_PROGRESS to maxOf(summary.inProgress ?: 0, 0),
            ProgressStatus.FAILED to maxOf(summary.failed ?: 0, 0),
        )

        val total = statusCounts.values.sum()
        // When nothing is counted, the map of zeros is returned as it is, so there is no division
        // by zero.
        if (total <= 0) return statusCounts

        val floors = statusCounts.toMutableMap()
        val remainders = LinkedHashMap<ProgressStatus, Double>()

        // Whole percentages first, remembering the fractional rest of each
        for ((status, count) in floors.toList()) {
            // Example: one completed, one not started, one in progress and none failed give total
            // 3, raw shares of 33.33 for each of the three, and floors 33, 33, 33, 0, which sum to
            // 99.
            val raw = (count * 100).toDouble() / total
            val floor = floor(raw)
            floors[status] = floor.toInt()
            remainders[status] = raw - floor
        }

        // Hand out the missing points by largest remainder, ties in comparator order, until the total reaches 100
        val sorted = remainders.toSortedMap(ProgressStatusComparator<Any>()).entries.sortedByDescending { it.value }

        // The floors lose less than 1 point per status, so at most 3 points are missing and the
        // four entries always cover them. In the example above, the first of the three tied
        // statuses in comparator order gets the single missing point, making 100.
        for ((status, _) in sorted) {
            if (floors.values.sum() == 100) break
            floors[status] = (floors[status] ?: 0) + 1
        }

        return floors
    }

    /**
     * Resumes continuation with the task's outcome: the state taken from the task becomes a failed
     * Result when it holds an exception, and otherwise the successful value. With undispatched
     * true, the inner continuation is resumed directly on this thread, with the coroutine's
     * thread-context elements installed first and restored afterwards.
     */
    @JvmStatic
    fun resumeCoroutine(task: kotlinx.coroutines.DispatchedTask<*>, continuation: kotlin.coroutines.Continuation<Any?>, undispatched: Boolean) {
        val state = task.takeState()
        val causeException = task.getExceptionalResult(state)
        val value = when {
            causeException != null -> kotlin.createFailure(causeException)
            else -> task.getSuccessfulResult<Any?>(state)
        }
        if (undispatched) {
            // This unchecked cast means an undispatched resume of any continuation that is not a
            // DispatchedContinuation fails with ClassCastException.
            val dispatched = continuation as kotlinx.coroutines.internal.DispatchedContinuation<Any?>
            val coroutine = dispatched.continuation
            val countOrElement = dispatched.countOrElement
            val context = coroutine.context
            val oldValue = kotlinx.coroutines.internal.updateThreadContext(context, countOrElement)
            var detached: kotlinx.coroutines.UndispatchedCoroutine<*>? = null
            // NO_THREAD_ELEMENTS means the context had nothing to install. Otherwise the coroutine
            // may hand back an UndispatchedCoroutine that decides about restoring the context.
            if (oldValue !== kotlinx.coroutines.internal.NO_THREAD_ELEMENTS) {
                detached = coroutine.updateUndispatchedCompletion(context, oldValue)
            }
            try {
                dispatched.continuation.resumeWith(Result(value))
            } finally {
                // finally restores the thread context even when resumeWith throws; the restore is
                // skipped only when a detached coroutine's clearThreadContext returns false.
                if (detached == null || detached.clearThreadContext()) {
                    kotlinx.coroutines.internal.restoreThreadContext(context, oldValue)
                }
            }
        } else {
            continuation.resumeWith(Result(value))
        }
    }

    /**
     * Throws IllegalStateException naming the expression, for example "result must not be null"
     * for s = "result". ModelMapper's frames are cut off, so the trace starts at the caller.
     */
    @JvmStatic
    fun checkExpressionValueIsNotNull(o: Any?, s: String) {
        if (o == null) {
            val exception = IllegalStateException("$s must not be null")
            trimStackTrace(exception, ModelMapper::class.java.name)
            throw exception
        }
    }

    @JvmStatic
    fun trimStackTrace(e: Throwable, clazzName: String): Throwable {
        val bodyStackTrace = e.stackTrace
        val size = bodyStackTrace.size

        // Drops every frame up to the last one that belongs to the given class
        var startIndex = -1
        for (i in 0 until size) {
            if (clazzName == bodyStackTrace[i].className) {
                startIndex = i
            }
        }

        // If the class never appears, startIndex stays -1 and the whole trace is kept. For a trace
        // [ModelMapper.checkNotNull, Repo.load, Main.run], the last match is at 0 and the trace
        // becomes [Repo.load, Main.run]. Class names must match exactly, so frames of
        // ModelMapper's nested classes are kept.
        e.stackTrace = Arrays.copyOfRange(bodyStackTrace, startIndex + 1, size)
        return e
    }

    /**
     * Off the main looper the observer is failed at once. It first gets a disposable wrapping an
     * empty runnable, because RxJava requires onSubscribe before any other signal, and then an
     * IllegalStateException naming the current thread. Returning false tells the caller not to go
     * on subscribing.
     */
    @JvmStatic
    fun checkMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposable.fromRunnable(Functions.EMPTY_RUNNABLE))
            observer.onError(
                IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().name
                )
            )
            return false
        }
        return true
    }

    @JvmStatic
    fun pickBoundedValue(set: Set<Any?>, min: Any, max: Any, existingValue: Any?, minimize: Boolean): Any? {
        if (minimize) {
            // Minimising prefers min over max when picking from the set. An existing max alongside
            // a preferred min is a conflict and gives null; otherwise an existing value wins over
            // the preferred one.
            val preferred = when {
                min in set -> min
                max in set -> max
                else -> null
            }
            return when {
                areEqual(preferred, min) && areEqual(existingValue, max) -> null
                else -> existingValue ?: preferred
            }
        }
        // Without minimising, the existing value joins the set, and a result exists only when
        // exactly one value remains. So {NULLABLE} gives NULLABLE, while {NOT_NULL} with existing
        // NULLABLE gives null.
        val newSet = when (existingValue) {
            null -> set
            else -> (set + existingValue).toSet()
        }
        return newSet.singleOrNull()
    }

    /**
     * Throws a NullPointerException without a message, with the trace starting at the caller.
     */
    @JvmStatic
    fun checkNotNull(o: Any?) {
        if (o == null) {
            val exception = NullPointerException()
            trimStackTrace(exception, ModelMapper::class.java.name)
            throw exception
        }
    }

    /**
     * FORCE_FLEXIBILITY passes through untouched. Any other value is resolved by pickBoundedValue
     * with NOT_NULL as min and NULLABLE as max.
     */
    @JvmStatic
    fun forceFlexibility(set: Set<Any?>, v: NullabilityQualifier?, minimize: Boolean): NullabilityQualifier? {
        if (v == NullabilityQualifier.FORCE_FLEXIBILITY) return v
        return pickBoundedValue(set, NullabilityQualifier.NOT_NULL, NullabilityQualifier.NULLABLE, v, minimize) as NullabilityQualifier?
    }

    /**
     * Like checkExpressionValueIsNotNull, but throws NullPointerException.
     */
    @JvmStatic
    fun checkNotNullExpression(o: Any?, s: String) {
        if (o == null) {
            val exception = NullPointerException("$s must not be null")
            trimStackTrace(exception, ModelMapper::class.java.name)
            throw exception
        }
    }

    /**
     * Appends the object's string form, so a null obj appends "null" and concat("a", null) is
     * "anull". convertAccessorName builds its results with it.
     */
    @JvmStatic
    fun concat(str: String, obj: Any?) = str + obj

    @JvmStatic
    fun checkParameterNotNull(o: Any?, s: String) {
        if (o == null) {
            val exception = NullPointerException(createParameterIsNullExceptionMessage(s))
            trimStackTrace(exception, ModelMapper::class.java.name)
            throw exception
        }
    }

    /**
     * Each reportNull call throws, so a null argument stops here with a message naming that
     * parameter. typeParameters is checked inside createSubstitutedTypeParameters under index 5. A
     * null result, which comes from an upper bound that cannot be substituted, becomes an
     * AssertionError.
     */
    @JvmStatic
    fun substituteTypeParameters(
        typeParameters: List<TypeParameterDescriptor>?,
        originalSubstitution: TypeSubstitution?,
        container: DeclarationDescriptor?,
        types: MutableList<in AbstractTypeParameterDescriptor>?
    ): TypeSubstitutor {
        if (originalSubstitution == null) reportNull(1)
        if (container == null) reportNull(2)
        if (types == null) reportNull(3)
        return createSubstitutedTypeParameters(typeParameters, originalSubstitution, container, types, null)
            ?: throw AssertionError("Substitution failed")
    }

    /**
     * Throws only when o is null. It uses IllegalArgumentException where checkParameterNotNull
     * uses NullPointerException, with the same message.
     */
    @JvmStatic
    fun throwIllegalArgument(o: Any?, s: String) {
        if (o == null) {
            val exception = IllegalArgumentException(createParameterIsNullExceptionMessage(s))
            trimStackTrace(exception, ModelMapper::class.java.name)
            throw exception
        }
    }

    /**
     * Copies every type parameter into [container], substitutes their upper bounds and adds the copies to [types].
     * Returns null when an upper bound cannot be substituted.
     */
    @JvmStatic
    fun createSubstitutedTypeParameters(
        typeParameters: List<TypeParameterDescriptor>?,
        originalSubstitution: TypeSubstitution?,
        container: DeclarationDescriptor?,
        types: MutableList<in AbstractTypeParameterDescriptor>?,
        typeParametersSplit: BooleanArray?
    ): TypeSubstitutor? {
        // Indexes 5 to 8 make reportNull name typeParameters, originalSubstitution,
        // newContainingDeclaration and result respectively.
        if (typeParameters == null) reportNull(5)
        if (originalSubstitution == null) reportNull(6)
        if (container == null) reportNull(7)
        if (types == null) reportNull(8)
        val substitutionMap = HashMap<TypeConstructor, TypeProjection>()
        val oldToNewDescriptor = HashMap<TypeParameterDescriptor, AbstractTypeParameterDescriptor>()
        var index = 0
        // First pass: every parameter gets its copy, indexed by position, plus a map entry from
        // the old constructor to the copy's default type, before any bound is touched.
        for (oldParameter in typeParameters) {
            val newParameter = TypeParameterDescriptorImpl.createForFurtherModification(
                container,
                oldParameter.annotations,
                oldParameter.isReified,
                oldParameter.variance,
                oldParameter.name,
                index,
                SourceElement.NO_SOURCE,
                oldParameter.storageManager
            )
            substitutionMap[oldParameter.typeConstructor] = TypeProjectionImpl(newParameter.defaultType)
            oldToNewDescriptor[oldParameter] = newParameter
            types.add(newParameter)
            index++
        }

        val substitutor = TypeSubstitutor.createChainedSubstitutor(originalSubstitution, TypeConstructorSubstitution.createByConstructorsMap(substitutionMap))

        // Bounds are substituted only in this second pass. That way a bound that mentions another
        // parameter of the same list, as in <T, U : T>, finds T already mapped to its copy.
        for (originalParameter in typeParameters) {
            val descriptorImpl = oldToNewDescriptor[originalParameter] as TypeParameterDescriptorImpl
            for (originalUpperBound in originalParameter.upperBounds) {
                val substitutedUpperBound =
                    substitutor.substitute(originalUpperBound, Variance.IN_VARIANCE) ?: return null
                if (substitutedUpperBound !== originalUpperBound && typeParametersSplit != null) {
                    // typeParametersSplit[0] becomes true as soon as any bound actually changes
                    // under substitution.
                    typeParametersSplit[0] = true
                }
                descriptorImpl.addUpperBound(substitutedUpperBound)
            }
            // setInitialized closes each copy for further modification, and may only run once all
            // of its bounds are in.
            descriptorImpl.setInitialized()
        }

        return substitutor
    }

    /**
     * chooseValue merges other into config one field at a time. The constructor arguments are
     * positional, so their order must follow StyleConfig's constructor, which here puts textColor
     * before textAppearance and elevation before cornerRadius. A merged duration of null falls
     * back to 300.
     */
    @JvmStatic
    fun mergeConfigs(config: StyleConfig, other: StyleConfig, mergeWithNulls: Boolean): StyleConfig =
        StyleConfig(
            chooseValue(mergeWithNulls, config.tag, other.tag) as String?,
            chooseValue(mergeWithNulls, config.type, other.type) as StyleType?,
            chooseValue(mergeWithNulls, config.backgroundTint, other.backgroundTint) as ColorStateList?,
            chooseValue(mergeWithNulls, config.icon, other.icon) as Drawable?,
            chooseValue(mergeWithNulls, config.iconSize, other.iconSize) as Size?,
            chooseValue(mergeWithNulls, config.text, other.text) as CharSequence?,
            chooseValue(mergeWithNulls, config.textColor, other.textColor) as ColorStateList?,
            chooseValue(mergeWithNulls, config.textAppearance, other.textAppearance) as Int?,
            chooseValue(mergeWithNulls, config.gravity, other.gravity) as Int?,
            chooseValue(mergeWithNulls, config.marginStart, other.marginStart) as Int?,
            chooseValue(mergeWithNulls, config.marginTop, other.marginTop) as Int?,
            chooseValue(mergeWithNulls, config.marginEnd, other.marginEnd) as Int?,
            chooseValue(mergeWithNulls, config.marginBottom, other.marginBottom) as Int?,
            chooseValue(mergeWithNulls, config.elevation, other.elevation) as Float?,
            chooseValue(mergeWithNulls, config.cornerRadius, other.cornerRadius) as Float?,
            (chooseValue(mergeWithNulls, config.duration, other.duration) as Long?) ?: 300L,
        )

    /**
     * Always throws a KotlinNullPointerException whose trace starts at the caller; the Nothing
     * return type lets callers use it where an expression is expected.
     */
    @JvmStatic
    fun throwNotImplemented(): Nothing {
        val exception = KotlinNullPointerException()
        trimStackTrace(exception, ModelMapper::class.java.name)
        throw exception
    }

    /**
     * With z true, other's value replaces config's, except that equal values merge to null: (4, 4)
     * gives null, (4, 8) gives 8 and (4, null) gives null. With z false, a non-null b wins and a
     * null b keeps a, so (4, null) gives 4.
     */
    @JvmStatic
    fun chooseValue(z: Boolean, a: Any?, b: Any?): Any? = when {
        z && areEqual(a, b) -> null
        z -> b
        b != null -> b
        else -> a
    }

    /**
     * For s = "adapter" the message reads "lateinit property adapter has not been initialized".
     */
    @JvmStatic
    fun throwUninitialized(s: String): Nothing {
        val exception = UninitializedPropertyAccessException("lateinit property $s has not been initialized")
        trimStackTrace(exception, ModelMapper::class.java.name)
        throw exception
    }

    /**
     * Alpha is scaled to 0..1 with three decimals, so 0x80FF0000 gives "rgba(255,0,0,0.502)".
     * Locale.US keeps the decimal separator a dot whatever the device locale.
     */
    @JvmStatic
    fun toRgbaString(color: Int): String {
        return String.format(
            Locale.US,
            "rgba(%d,%d,%d,%.3f)",
            Color.red(color),
            Color.green(color),
            Color.blue(color),
            Color.alpha(color) / 255.0
        )
    }

    /**
     * Builds a JVM-style method signature from renderType results. It starts with the optional
     * name, where constructors use <init>, then the extension receiver and value parameter types
     * in order inside parentheses, then the return type if requested. Constructors and functions
     * returning non-null Unit end in V, except property getters, whose Unit return is rendered as
     * a type.
     */
    @JvmStatic
    fun getSignature(function: FunctionDescriptor, withReturnType: Boolean = true, withName: Boolean = true): String {
        val sb = StringBuilder()
        if (withName) {
            val name: String = if (function is ConstructorDescriptor) "<init>" else function.name.asString()
            sb.append(name)
        }
        sb.append("(")
        val extensionReceiverParameter: ReceiverParameterDescriptor? = function.extensionReceiverParameter
        if (extensionReceiverParameter != null) {
            appendTypeDescriptor(sb, extensionReceiverParameter.type)
        }
        for (parameter in function.valueParameters) {
            appendTypeDescriptor(sb, parameter.type)
        }
        sb.append(")")
        if (withReturnType) {
            var voidReturnType = true
            if (function !is ConstructorDescriptor) {
                if (KotlinBuiltIns.isUnit(function.returnType!!)) {
                    if (TypeUtils.isNullableType(function.returnType!!) || function is PropertyGetterDescriptor) {
                        voidReturnType = false
                    }
                } else {
                    voidReturnType = false
                }
            }
            if (voidReturnType) {
                sb.append("V")
            } else {
                appendTypeDescriptor(sb, function.returnType!!)
            }
        }
        return sb.toString()
    }

    /**
     * Copies a course into a new entity. Any field whose key appears in filter is left at the
     * entity's default, and a null filter copies everything.
     */
    @JvmStatic
    fun toCourseJson(course: Course, filter: List<String>?): CourseEntity = CourseEntity().also { courseEntity ->
        fun has(option: String): Boolean = filter?.contains(option) == true
        if (!has("id")) courseEntity.id = course.id
        if (!has("name")) courseEntity.name = course.name
        if (!has("code")) courseEntity.code = course.code
        if (!has("category_id")) courseEntity.categoryId = course.categoryId
        if (!has("category_name")) courseEntity.categoryName = course.categoryName
        if (!has("price")) courseEntity.price = course.price
        if (!has("status")) courseEntity.status = course.status
        if (!has("time_limit")) courseEntity.timeLimit = course.timeLimit
        if (!has("time_limit_retain_access")) courseEntity.timeLimitRetainAccess = course.timeLimitRetainAccess
        if (!has("description")) courseEntity.description = course.description
        if (!has("description_stripped")) courseEntity.descriptionStripped = course.descriptionStripped
        if (!has("level")) courseEntity.level = course.level
        if (!has("shared")) courseEntity.shared = course.shared
        if (!has("avatar")) courseEntity.avatar = course.avatar
        if (!has("big_avatar")) courseEntity.bigAvatar = course.bigAvatar
        if (!has("bigger_avatar")) courseEntity.biggerAvatar = course.biggerAvatar
        if (!has("certification")) courseEntity.certification = course.certification
        if (!has("enrolled_on")) courseEntity.enrolledOn = course.enrolledOn
        if (!has("enrolled_on_timestamp")) courseEntity.enrolledOnTimestamp = course.enrolledOnTimestamp
        if (!has("expiration_date")) courseEntity.expirationDate = course.expirationDate
        if (!has("course_progress_id")) courseEntity.courseProgressId = course.courseProgressId
        if (!has("completion_status")) courseEntity.completionStatus = course.completionStatus
        if (!has("completion_percentage")) courseEntity.completionPercentage = course.completionPercentage
        if (!has("unavailable")) courseEntity.unavailable = course.unavailable
        if (!has("score")) courseEntity.score = course.score
        if (!has("total_time")) courseEntity.totalTime = course.totalTime
        if (!has("has_course")) courseEntity.hasCourse = course.hasCourse
        if (!has("user_to_course_status")) courseEntity.userToCourseStatus = course.userToCourseStatus
        if (!has("licenses")) courseEntity.licenses = course.licenses
        // Units are rebuilt into a new RealmList through toUnitJson, which ignores filters, so
        // each unit is copied whole whatever the course filter says.
        if (!has("units")) courseEntity.units = course.units.mapTo(io.realm.RealmList()) { unit -> toUnitJson(unit, null, 1) }
        // Rules are rebuilt on a new entity, with each list cleared before the mapped items are
        // added. Completion and score conditions go through toTerseUnitModel.
        if (!has("rules")) courseEntity.rules = course.rules?.let { rules ->
            RulesEntity().also { rulesEntity ->
                rulesEntity.traversalRule = rules.traversalRule
                val unitRules = rules.unitRules.map { rule -> toRuleModel(rule) }
                rulesEntity.unitRules.clear()
                if (unitRules != null) rulesEntity.unitRules.addAll(unitRules.map { rule -> rule as RuleEntity })
                val sectionRules = rules.sectionRules.map { rule -> toRuleModel(rule) }
                rulesEntity.sectionRules.clear()
                if (sectionRules != null) rulesEntity.sectionRules.addAll(sectionRules.map { rule -> rule as RuleEntity })
                rulesEntity.sequence = rules.getSequenceValue()
                rulesEntity.completionType = rules.completionType
                val completionConditions = rules.completionConditions.map { condition -> toTerseUnitModel(condition) }
                rulesEntity.completionConditions.clear()
                if (completionConditions != null) rulesEntity.completionConditions.addAll(completionConditions.map { condition -> condition as RuleConditionEntity })
                rulesEntity.scoreType = rules.scoreType
                val scoreConditions = rules.scoreConditions.map { condition -> toTerseUnitModel(condition) }
                rulesEntity.scoreConditions.clear()
                if (scoreConditions != null) rulesEntity.scoreConditions.addAll(scoreConditions.map { condition -> condition as RuleConditionEntity })
            }
        }
        if (!has("last_update_on")) courseEntity.lastUpdateOn = course.lastUpdateOn
        if (!has("last_progress_on")) courseEntity.lastProgressOn = course.lastProgressOn
        if (!has("files_count")) courseEntity.filesCount = course.filesCount
        if (!has("last_unit_viewed")) courseEntity.lastUnitViewed = course.lastUnitViewed
        if (!has("availability")) courseEntity.availability = course.availability?.let { availability ->
            CourseAvailabilityEntity().also {
                it.fromTimestamp = availability.getStartHour()
                it.toTimestamp = availability.getEndHour()
                it.retainWhenCompleted = availability.getFlag()
            }
        }
        if (!has("intro_video_url")) courseEntity.introVideoUrl = course.introVideoUrl
    }

    /**
     * Gives "internalName.signature" for a simple function declared in a named class. Local
     * declarations, functions outside a class, classes with special names and descriptors whose
     * original is not a simple function give null. A Kotlin class that maps to a Java class, such
     * as kotlin.String to java.lang.String, uses the Java class's internal name.
     */
    @JvmStatic
    fun getFunctionDescriptorSignature(descriptor: CallableDescriptor): String? {
        if (DescriptorUtils.isLocal(descriptor)) return null
        val clazz = descriptor.containingDeclaration as? ClassDescriptor ?: return null
        if (clazz.name.isSpecial) return null

        val signature = getSignature(descriptor.original as? SimpleFunctionDescriptor ?: return null)
        val classId = JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(DescriptorUtilsKt.getFqNameSafe(clazz).toUnsafe())
        val internalName = if (classId == null) DescriptorBasedTypeSignatureMappingKt.computeInternalName(clazz, TypeMappingConfigurationImpl.INSTANCE) else JvmClassName.byClassId(classId).internalName
        return "$internalName.$signature"
    }

    /**
     * Copies a unit into a fresh entity, skipping each field whose key is listed; keys are
     * compared as exact strings, and a null list copies everything.
     */
    @JvmStatic
    fun toUnitModel(unit: UnitEntity, list: List<String>?): UnitEntity = UnitEntity().also { unitEntity ->
        fun has(option: String): Boolean = list?.contains(option) == true
        if (!has("id")) unitEntity.id = unit.id
        if (!has("name")) unitEntity.setName(unit.name)
        if (!has("typeInternal")) unitEntity.typeInternal = unit.typeInternal
        if (!has("typeActual")) unitEntity.typeActual = unit.typeActual
        // Questions go through toQuestionJson, which ignores filters, so nested questions are
        // always copied whole.
        if (!has("_questionsDecrypted")) unitEntity.questionsDecrypted = unit.questionsDecrypted.map { question -> toQuestionJson(question, null, 1) }.toMutableList()
        if (!has("hasBeenShuffled")) unitEntity.hasBeenShuffled = unit.hasBeenShuffled
        if (!has("options")) unitEntity.options = unit.options?.let { options -> toOptionsModel(options) }
        if (!has("sequental")) unitEntity.sequental = unit.sequental
        if (!has("completion")) unitEntity.completion = unit.completion
        if (!has("mobile_compatible")) unitEntity.mobileCompatible = unit.mobileCompatible
        if (!has("offline_compatible")) unitEntity.offlineCompatible = unit.offlineCompatible
        if (!has("status")) unitEntity.setDescriptionValue(unit.getDescriptionValue())
        if (!has("compatibility")) unitEntity.compatibility = unit.compatibility?.let { compatibility ->
            CompatibilityEntity().also { it.value = compatibility.value }
        }
        if (!has("maxtimeallowed")) unitEntity.maxTimeAllowed = unit.maxTimeAllowed
        if (!has("timelimitaction")) unitEntity.timeLimitAction = unit.timeLimitAction
        if (!has("completion_threshold")) unitEntity.completionThreshold = unit.completionThreshold
        if (!has("unit_content_id")) unitEntity.unitContentId = unit.unitContentId
        if (!has("temporary")) unitEntity.temporary = unit.temporary
        if (!has("divider")) unitEntity.divider = unit.divider
        if (!has("divider_id")) unitEntity.dividerId = unit.dividerId
        if (!has("delay_availability")) unitEntity.delayAvailability = unit.delayAvailability?.let { delayAvailability ->
            DelayAvailabilityEntity().also {
                it.available = delayAvailability.available
                it.availableOn = delayAvailability.availableOn
            }
        }
        if (!has("sample")) unitEntity.sample = unit.sample
        if (!has("dataInternal")) unitEntity.dataInternal = unit.dataInternal
        if (!has("completion_status")) unitEntity.completionStatus = unit.completionStatus
        if (!has("completion_date")) unitEntity.completionDate = unit.completionDate
        if (!has("completion_timestamp")) unitEntity.completionTimestamp = unit.completionTimestamp
        if (!has("completion_score")) unitEntity.completionScore = unit.completionScore
        if (!has("attempts_so_far")) unitEntity.attemptsSoFar = unit.attemptsSoFar
        if (!has("questions")) unitEntity.questions = unit.questions
        if (!has("marketplace_course")) unitEntity.marketplaceCourse = unit.marketplaceCourse
        if (!has("file")) unitEntity.file = unit.file
        if (!has("video")) unitEntity.video = unit.video?.let { video ->
            VideoEntity().also {
                it.primarySource = video.primarySource?.let { source -> toVideoSourceModel(source) }
                it.secondarySource = video.secondarySource?.let { source -> toVideoSourceModel(source) }
            }
        }
        // The plaintext list is cleared before refilling, so a null source list leaves it empty.
        if (!has("questions_plaintext")) {
            val questionsPlaintext = unit.questionsPlaintext?.map { question -> toQuestionJson(question, null, 1) }?.toMutableList()
            unitEntity.questionsPlaintext.clear()
            if (questionsPlaintext != null) unitEntity.questionsPlaintext.addAll(questionsPlaintext.map { question -> question as QuestionEntity })
        }
        if (!has("extra_params")) unitEntity.extraParams = unit.extraParams?.let { extraParams ->
            ExtraParamsEntity().also { paramsEntity ->
                paramsEntity.settings = extraParams.settings?.let { settings ->
                    ExtraSettingsEntity().also {
                        it.commitUrl = settings.commitUrl
                        it.datafromlms = settings.datafromlms
                        it.lessonStatus = settings.lessonStatus
                        it.lessonLocation = settings.lessonLocation
                        it.studentId = settings.studentId
                        it.studentName = settings.studentName
                        it.suspendData = settings.suspendData
                        it.totalTime = settings.totalTime
                        it.objectives = settings.objectives
                        it.scormExtra = settings.scormExtra?.let { details -> toScormExtraModel(details) }
                    }
                }
            }
        }
        if (!has("assignment")) unitEntity.assignment = unit.assignment?.let { assignment ->
            AssignmentEntity().also { assignmentEntity ->
                assignmentEntity.submission = assignment.submission?.let { submission ->
                    AssignmentSubmissionEntity().also {
                        it.type = submission.type
                        it.text = submission.t()
                        it.media = submission.r()?.let { file -> toAttachmentModel(file) }
                    }
                }
                assignmentEntity.grade = assignment.grade
                assignmentEntity.comment = assignment.comment
            }
        }
        if (!has("ilt")) unitEntity.ilt = unit.ilt?.let { ilt -> toIltModel(ilt) }
        if (!has("requires_initialization")) unitEntity.requiresInitialization = unit.requiresInitialization
        if (!has("always_requires_initialization")) unitEntity.alwaysRequiresInitialization = unit.alwaysRequiresInitialization
    }

    /**
     * A block that is already a compiled suspend lambda creates its coroutine through
     * create(receiver, completion); any other block goes through createCoroutineUnintercepted. The
     * returned continuation has not started, and resuming it with Unit runs the block.
     */
    @JvmStatic
    fun createCoroutine(block: Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?>, receiver: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Unit> {
        if (block is kotlin.coroutines.jvm.internal.BaseContinuationImpl) return block.create(receiver, completion)
        val context = completion.context
        return if (context === kotlin.coroutines.EmptyCoroutineContext) {
            (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion)
        } else {
            (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion)
        }
    }

    /**
     * Uses the same key-filter scheme as toUnitModel. Child questions are copied into new entities
     * through the child's own accessors, with their answers and options mapped the same way as the
     * parent's.
     */
    @JvmStatic
    fun toQuestionModel(question: Question, list: List<String>?): QuestionEntity = QuestionEntity().also { questionEntity ->
        fun has(option: String): Boolean = list?.contains(option) == true
        if (!has("id")) questionEntity.id = question.id
        if (!has("text")) questionEntity.text = question.text
        if (!has("text_simplified")) questionEntity.textSimplified = question.textSimplified
        if (!has("type")) questionEntity.type = question.type
        if (!has("answers")) questionEntity.answers = question.answers?.let { answers -> toAnswersModel(answers) }
        if (!has("correct_answers")) questionEntity.correctAnswers = question.correctAnswers?.let { answers -> toAnswersModel(answers) }
        if (!has("user_answers")) questionEntity.userAnswers = question.userAnswers?.let { answers -> toAnswersModel(answers) }
        if (!has("user_score")) questionEntity.userScore = question.userScore
        if (!has("feedback")) questionEntity.feedback = question.feedback
        if (!has("options")) questionEntity.options = question.options?.let { options -> toOptionsModel(options) }
        if (!has("weight")) questionEntity.weight = question.weight
        if (!has("child_questions")) {
            val childQuestions = question.childQuestions?.map { child ->
                val childEntity = ChildQuestionEntity()
                childEntity.id = child.getId2()
                childEntity.text = child.getName()
                childEntity.hint = child.getTag()
                childEntity.label = child.label
                childEntity.setUpdatedAt(child.getUpdatedAt()?.let { answers -> toAnswersModel(answers) })
                childEntity.setCreatedAt(child.getCreatedAt()?.let { answers -> toAnswersModel(answers) })
                childEntity.setDeletedAt(child.getDeletedAt()?.let { answers -> toAnswersModel(answers) })
                childEntity.order = child.getWidth()
                childEntity.setKind(child.getKind()?.let { options -> toOptionsModel(options) })
                childEntity.duration = child.duration
                childEntity
            }?.toMutableList()
            questionEntity.childQuestions.clear()
            if (childQuestions != null) questionEntity.childQuestions.addAll(childQuestions.map { child -> child as ChildQuestionEntity })
        }
    }

    /**
     * Builds FunctionN or SuspendFunctionN, where N counts the receiver as a parameter. The
     * arguments are the optional receiver, then the parameters, then the return type. For receiver
     * String, parameters (Int) and return Unit, N is 2, the arguments are [String, Int, Unit], and
     * the type carries the extension-function annotation.
     */
    @JvmStatic
    fun createFunctionType(
        builtIns: KotlinBuiltIns,
        annotations: Annotations,
        receiverType: KotlinType?,
        parameterTypes: List<KotlinType>,
        parameterNames: List<Name?>?,
        returnType: KotlinType,
        suspendFunction: Boolean
    ): SimpleType {
        var typeAnnotations = annotations
        // The capacity is exact: one slot per parameter, one for the receiver when there is one,
        // and one for the return type.
        val arguments = ArrayList<TypeProjection>(parameterTypes.size + (if (receiverType != null) 1 else 0) + 1)
        addIfNotNull(arguments, receiverType?.let { TypeUtilsKt.asTypeProjection(it) })
        parameterTypes.forEachIndexed { index, parameterType ->
            var type = parameterType
            // Special names are dropped. When parameterNames is given, it must hold an entry for
            // each parameter type, or get throws IndexOutOfBoundsException.
            val name = parameterNames?.get(index)?.takeUnless { it.isSpecial }
            if (name != null) {
                // The parameter name is kept as an annotation on the argument type
                val parameterNameAnnotation = BuiltInAnnotationDescriptor(builtIns, StandardNames.FqNames.parameterName, pairToMap(Pair(Name.identifier("name"), StringValue(name.asString()))), false)
                val withName = type.annotations + parameterNameAnnotation
                // extractParameterName reads this annotation back from the argument type.
                type = TypeUtilsKt.replaceAnnotations(type, if (withName.isEmpty()) with(Annotations.Companion) { getEMPTY() } else AnnotationsImpl(withName))
            }
            arguments.add(TypeUtilsKt.asTypeProjection(type))
        }
        arguments.add(TypeUtilsKt.asTypeProjection(returnType))

        var parameterCount = parameterTypes.size
        if (receiverType != null) parameterCount++
        val functionClass = if (suspendFunction) builtIns.getSuspendFunction(parameterCount) else builtIns.getFunction(parameterCount)

        if (receiverType != null) {
            val extensionFunctionType = StandardNames.FqNames.extensionFunctionType
            // Adds the extension annotation only when the caller's annotations lack it, so it
            // never appears twice.
            if (!annotations.hasAnnotation(extensionFunctionType)) {
                val withExtension = annotations + BuiltInAnnotationDescriptor(builtIns, extensionFunctionType, emptyMap(), false)
                typeAnnotations = if (withExtension.isEmpty()) with(Annotations.Companion) { getEMPTY() } else AnnotationsImpl(withExtension)
            }
        }

        return KotlinTypeFactory.simpleNotNullType(TypeAttributesKt.toDefaultAttributes(typeAnnotations), functionClass, arguments)
    }

    /**
     * Copies the whole unit through toUnitModel; list and index are ignored.
     */
    @JvmStatic
    fun toUnitJson(unit: UnitEntity, list: List<*>?, i: Int): UnitEntity {
        return toUnitModel(unit, null)
    }

    /**
     * The third JavaTypeQualifiers argument is true only for a NOT_NULL qualifier after head-tail
     * adjustment; every other combination passes false, and the rest of the values are forwarded
     * as given.
     */
    @JvmStatic
    fun createNullabilityQualifier(
        h: NullabilityQualifier?,
        mutability: MutabilityQualifier?,
        isForWarningOnly: Boolean,
        isHeadTailAdjustmentApplied: Boolean
    ): JavaTypeQualifiers =
        if (isHeadTailAdjustmentApplied && h == NullabilityQualifier.NOT_NULL)
            JavaTypeQualifiers(h, mutability, true, isForWarningOnly)
        else
            JavaTypeQualifiers(h, mutability, false, isForWarningOnly)

    /**
     * Copies the whole question through toQuestionModel; list and index are ignored.
     */
    @JvmStatic
    fun toQuestionJson(question: Question, list: List<*>?, i: Int): QuestionEntity {
        return toQuestionModel(question, null)
    }

    /**
     * Names the method and class from a frame at a fixed depth of the current stack. The name is
     * right only while the call chain from the checked method through checkParameterNotNull or
     * throwIllegalArgument keeps its depth; an added wrapper shifts the report to a different
     * frame.
     */
    @JvmStatic
    fun createParameterIsNullExceptionMessage(s: String): String {
        val element = Thread.currentThread().stackTrace[4]
        return "Parameter specified as non-null is null: method " + element.className + "." +
                element.methodName + ", parameter " + s
    }

    @JvmStatic
    fun toMessageSenderJson(sender: Sender, list: List<*>?, i: Int): MessageSenderJson {
        val result = MessageSenderJson()
        result.id = sender.id
        result.fullName = sender.fullName
        result.login = sender.login
        result.email = sender.email
        result.avatar = sender.avatar
        return result
    }

    /**
     * For s = "x" the result is ".x,.x *".
     */
    @JvmStatic
    fun buildDocComment(s: String): String = ".$s,.$s *"

    /**
     * Recurses into each child's nested answers, so an answer tree is copied to any depth.
     */
    @JvmStatic
    fun toAnswersJson(answers: Answers, list: List<*>?, i: Int): AnswersJson {
        val result = AnswersJson()
        result.answers = answers.answers.map { answer -> androidx.lifecycle.CoreUtilsKt.toAnswerJson(answer, null, 1) }.toMutableList()

        val childAnswers = answers.childAnswers.map { child ->
            val json = ChildAnswerJson()
            json.id = child.id
            // A child without answers gets null for its nested answers, and position is copied
            // only when the child is itself a ChildAnswerJson, otherwise null.
            val nested = child.answers?.let { toAnswersJson(it, null, 1) }
            json.position = (child as? ChildAnswerJson)?.position
            json.answers = nested
            json
        }.toMutableList()
        result.childAnswers = childAnswers

        result.kind = answers.kind
        result.order = answers.order
        return result
    }

    /**
     * Identical to toCourseJson, with list as the filter.
     */
    @JvmStatic
    fun toCourseModel(course: Course, list: List<String>?): CourseEntity =
        toCourseJson(course, list)

    /**
     * Copies each option one to one into a new JSON object. Captions, when present, are rebuilt
     * with a new entry object per caption entry, and a null entries list stays null.
     */
    @JvmStatic
    fun toUnitOptionsJson(options: UnitOptions, list: List<*>?, i: Int): UnitOptionsJson {
        val result = UnitOptionsJson()
        result.passScore = options.passScore
        result.timeLimit = options.timeLimit
        result.repetitions = options.repetitions
        result.shuffleQuestions = options.shuffleQuestions
        result.shuffleAnswers = options.shuffleAnswers
        result.showAnswers = options.showAnswers
        result.showCorrectAnswers = options.showCorrectAnswers
        result.showScore = options.showScore
        result.url = options.url
        result.questionCount = options.questionCount
        result.allowBack = options.allowBack
        result.allowSkip = options.allowSkip
        result.showFeedback = options.showFeedback
        result.completionMessage = options.completionMessage
        result.failureMessage = options.failureMessage
        result.description = options.description
        result.maxAttempts = options.maxAttempts
        result.waitTime = options.waitTime
        result.resultsVisibility = options.resultsVisibility
        result.certificate = options.certificate
        result.requireApproval = options.requireApproval
        result.submissionType = options.submissionType
        result.grading = options.grading
        result.width = options.width
        result.height = options.height
        result.openInNewWindow = options.openInNewWindow
        result.autoplay = options.autoplay
        result.allowDownload = options.allowDownload
        result.fileType = options.fileType
        result.fileSize = options.fileSize
        result.duration = options.duration
        result.thumbnail = options.thumbnail
        result.embedCode = options.embedCode
        result.content = options.content
        result.language = options.language
        result.scormVersion = options.scormVersion
        result.launchMode = options.launchMode
        result.completionMode = options.completionMode
        result.redirectUrl = options.redirectUrl
        val captions = options.captions?.let { caption ->
            val result2 = CaptionsJson()
            result2.defaultLanguage = caption.defaultLanguage
            result2.entries = caption.entries?.map { entry ->
                val json = CaptionsEntryJson()
                json.language = entry.language
                json.url = entry.url
                json.label = entry.label
                json.primary = entry.primary
                json
            }?.toMutableList()
            result2
        }
        result.metadata = options.metadata
        result.captions = captions
        return result
    }

    /**
     * Each dependency getter constructs a new injector and returns the value it exposes;
     * ModelMapper itself keeps no instance.
     */
    override fun getCacheConfig(): CacheConfig = CacheConfigInjector().instance.value

    override fun getUserPreferences(): UserPreferences = UserPreferencesInjector().instance.value

    override fun getSessionStore(): SessionStore = SessionStoreInjector().instance.value

    override fun getDataSourceProvider(): DataSourceProvider = DataSourceProviderInjector().instance.value

    override fun a(): Any {
        return x4.y0_2()
    }

    /**
     * Removes the cached user attribute whose key is o. A null argument does nothing, and a
     * non-String argument fails the cast with ClassCastException.
     */
    override fun apply(o: Any?) {
        (o as String?)?.let {
            UserAttributeCacheManager.delete(it)
        }
    }

    override fun getCacheFactory(): CacheFactory = CacheFactoryInjector().instance.value

    override fun getCacheStore(): CacheStore = CacheStoreInjector().instance.value

    /**
     * Logs the exception under the tag "DeathPenaltyHandler" and rethrows it wrapped in
     * RuntimeException, so this never returns normally. A null e throws NullPointerException at
     * the !! before anything is logged.
     */
    override fun handle(e: Exception?) {
        InstabugSDKLogger.e(
            "DeathPenaltyHandler",
            e!!.javaClass.simpleName,
            e
        )
        throw RuntimeException(e)
    }

    @JvmStatic
    fun isOneOrTwo(i: Int): Boolean = i == 1 || i == 2

    // Capacity for a hash map that holds i entries without resizing
    @JvmStatic
    fun calculateGrowthCapacity(i: Int): Int = when {
        // Negative sizes pass through unchanged.
        i < 0 -> i
        i < 3 -> i + 1
        // Dividing by the 0.75 load factor keeps i entries under the resize threshold: 3 gives 5
        // and 12 gives 17. Sizes below 3 just add 1, and from 1073741824 up the result is
        // Int.MAX_VALUE.
        i < 1073741824 -> (i / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    /**
     * Always throws. Index 4 reports a method that returned null, as IllegalStateException. Every
     * other index reports a null parameter as IllegalArgumentException, naming
     * 'originalSubstitution' for 1 and 6, 'newContainingDeclaration' for 2 and 7, 'result' for 3
     * and 8, and 'typeParameters' otherwise, followed by the class path and method name.
     */
    @JvmStatic
    fun reportNull(index: Int): Nothing {
        val format = if (index != 4) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
        else "@NotNull method %s.%s must not return null"
        val args = arrayOfNulls<Any>(if (index != 4) 3 else 2)
        args[0] = when (index) {
            1, 6 -> "originalSubstitution"
            2, 7 -> "newContainingDeclaration"
            3, 8 -> "result"
            4 -> "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
            else -> "typeParameters"
        }
        if (index != 4) {
            args[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
        } else {
            args[1] = "substituteTypeParameters"
        }
        if (index != 4) {
            args[2] = "substituteTypeParameters"
        }
        val message = String.format(format, *args)
        throw if (index != 4) IllegalArgumentException(message) else IllegalStateException(message)
    }

    /**
     * Follows the contract of Integer.compare and returns exactly -1, 0 or 1.
     */
    @JvmStatic
    fun compareInts(i: Int, i2: Int): Int = when {
        i < i2 -> -1
        i == i2 -> 0
        else -> 1
    }

    override fun getPenaltyType(): Int = 2
}
