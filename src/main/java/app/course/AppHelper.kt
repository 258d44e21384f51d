/*
 * Gathers unrelated helpers in one class. The companion holds stateless utilities for posting to
 * the main thread, rethrowing fatal errors, progression bounds, lazy creation, option keys and
 * copying fields between TreeItem and DiscussionDb objects, plus three shared instance fields. The
 * instance side answers three interfaces: screen-recording calls forward to the
 * InternalAutoScreenRecorderHelper singleton, createAttributes hands out an AttributesBuilder, and
 * migrate upgrades the Realm schema step by step. areEquivalent, areEquivalentMembers and
 * areContainingEquivalent call one another recursively to decide whether two reflection
 * descriptors denote the same declaration, and getRootSource supplies the source elements for the
 * same-source case.
 */
package app.course

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Editable
import app.attributes.AttributesBuilder
import app.config.ConfigProvider
import app.course.model2.TreeItem
import discussion.DiscussionDb
import com.ixnolor.android.core.domain.entities.user.UserAccount as Account2
import app.lms.model.DownloadState
import app.lms.model.DownloadStatus
import app.lms.model.Group2
import app.lms.model.Option
import com.instabug.library.internal.video.InternalAutoScreenRecorderHelper
import com.instabug.library.internal.video.ScreenRecordingContract
import io.reactivex.plugins.RxJavaPlugins
import io.realm.DynamicRealm
import io.realm.RealmMigration
import io.realm.RealmObject
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import java.util.Collections
import java.util.regex.Pattern

class AppHelper : ScreenRecordingContract, ConfigProvider, RealmMigration {

    companion object {

        @JvmField
        val instance = AppHelper()

        @JvmField
        var activeInstance: AppHelper? = null

        @JvmField
        var cachedInstance: AppHelper? = null

        /**
         * A new Handler is made on each call. The action is queued on the main looper and runs
         * later, even when the caller is already on the main thread, so nothing it does has
         * happened when this returns.
         */
        fun runOnMainThread(action: () -> Unit) {

            Handler(Looper.getMainLooper()).post { action() }
        }


        /**
         * Rethrows VirtualMachineError, ThreadDeath and LinkageError unchanged. Any other
         * Throwable is ignored and the method returns normally, so callers still handle ordinary
         * errors themselves.
         */
        fun rethrowFatal(error: Throwable) {
            if (error is VirtualMachineError) {
                throw error
            } else if (error is ThreadDeath) {
                throw error
            } else if (error is LinkageError) {
                throw error
            }
        }

        /**
         * Duplicates collapse through toSet, so setOf(1, 1, 2) has two elements, and no arguments
         * give the shared empty set.
         */
        fun <T> setOf(vararg elements: T): Set<T> {
            return if (elements.isNotEmpty()) elements.toSet() else emptySet()
        }

        /**
         * Returns a new Editable built from the text by the platform's default factory.
         */
        fun toEditable(text: String): Editable {
            return Editable.Factory.getInstance().newEditable(text)
        }


        // Turns <br> into line breaks in the body and stores a tag-free copy as plain text.
        fun stripHtmlTags(item: TreeItem) {
            item.body = item.body?.replace("<br>", "\n")
            // This runs after the <br> replacement, so the plain text keeps the new line breaks:
            // "a<br><b>x</b>" gives the body "a\n<b>x</b>" and the plain text "a\nx". A null body
            // leaves both fields null.
            item.bodyPlainText = item.body?.let { Pattern.compile("<[^>]+>").matcher(it).replaceAll("") }
        }


        /**
         * Casts discussion to DiscussionDb, so any other TreeItem throws ClassCastException. Every
         * field is overwritten, nulls included, except order, which keeps its old value when the
         * new one is null.
         */
        fun copyDiscussionFields(discussion: TreeItem, newDiscussion: TreeItem) {
            (discussion as DiscussionDb).apply {
                this.title = newDiscussion.title
                this.summary = newDiscussion.summary
                this.body = newDiscussion.body
                this.isCompleted = newDiscussion.isCompleted
                this.timestamp = newDiscussion.timestamp
                this.content = newDiscussion.content
                this.rank = newDiscussion.rank
                this.note = newDiscussion.note
                this.order = newDiscussion.order ?: this.order
            }
        }

        /**
         * Copies only the source fields that are non-null. Nothing is copied when either object
         * fails RealmObject.isValid. An item that is not a DiscussionDb skips its own check.
         */
        fun copyMissingFields(item: TreeItem, source: DiscussionDb) {
            (item as? DiscussionDb)?.let {
                if (!RealmObject.isValid(it)) {
                    return
                }
            }
            if (!RealmObject.isValid(source)) {
                return
            }
            item.apply {
                item.rank = source.rank ?: item.rank
                item.note = source.note ?: item.note
                item.order = source.order ?: item.order
                item.bodyPlainText = source.bodyPlainText ?: item.bodyPlainText
            }
        }


        fun checkNotBlockingScheduler() {
            // Throws only when the fail-on-non-blocking flag is set and either the current thread
            // is a NonBlockingThread or onBeforeBlocking() returns true.
            if (RxJavaPlugins.isFailOnNonBlockingScheduler()
                    && (Thread.currentThread() is io.reactivex.rxjava3.internal.schedulers.NonBlockingThread
                            || RxJavaPlugins.onBeforeBlocking())
            ) {
                throw IllegalStateException("Attempt to block on a Scheduler " + Thread.currentThread().name + " that doesn't support blocking operators as they may lead to deadlock")
            }
        }

        /**
         * Returns the last value that a progression from start toward end with this step actually
         * reaches, using a modulo that never goes negative. For start 0, end 10, step 3: 10 mod 3
         * is 1, 0 mod 3 is 0 and (1 - 0) mod 3 is 1, so the result is 9 (0, 3, 6, 9). For start
         * 10, end 0, step -3 the same difference is 1, giving 0 + 1 = 1. When start is not before
         * end in the step's direction, end comes back unchanged.
         */
        fun lastElement(start: Int, end: Int, step: Int): Int {
            return when {
                step > 0 -> if (start < end) end - end.mod(step).minus(start.mod(step)).mod(step) else end
                step < 0 -> if (start > end) end + start.mod(-step).minus(end.mod(-step)).mod(-step) else end
                else -> throw IllegalArgumentException("Step is zero.")
            }
        }


        /**
         * Builds an AppHelper on the first call and returns that same object afterwards, until
         * something assigns cachedInstance again.
         */
        fun getCachedInstance(): AppHelper {
            if (cachedInstance == null) {
                cachedInstance = AppHelper()
            }
            return cachedInstance!!
        }

        /**
         * True only for DownloadStatus.completed. Every other state gives false.
         */
        fun isCompleted(v: DownloadState): Boolean {

            return v.state == DownloadStatus.completed
        }

        /**
         * False for null or for any value that is not an Account2. Otherwise both id and name must
         * be equal, and all other fields are ignored.
         */
        fun isSameEntity(account: Account2, other: Any?): Boolean {
            if (other !is Account2) return false
            return account.id == other.id &&
                    account.name == other.name
        }

        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
        // The mode as R8 unboxed it: ordinal + 1, so 1 is SYNCHRONIZED.
        fun <T> createLazy(mode: Int, initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.values()[mode - 1], initializer)
        fun <T> createDefaultLazy(initializer: () -> T): Lazy<T> = lazy(initializer = initializer)

        /**
         * Floor-style remainder: for a positive b the result lies in 0 until b, e.g. -7 mod 3 is
         * -1 + 3 = 2. lastElement relies on this to normalize its differences. A zero b throws
         * ArithmeticException from the % operator.
         */
        fun Int.mod(b: Int): Int {
            return (this % b).let { r ->
                if (r < 0) r + b else r
            }
        }

        fun Long.mod(b: Long): Long {
            return (this % b).let { r ->
                if (r < 0) r + b else r
            }
        }

        /**
         * Returns an immutable one-element set, and null is accepted as that element.
         */
        fun singletonSet(element: Any?): Set<Any?> {

            return Collections.singleton(element)
        }

        /**
         * Joins the option's position in the list with its id, label and value, e.g. position 2,
         * id 5, label A and value x give "2-5-A-x". indexOf finds the first equal element, so
         * equal options share a position, and an option not in the list gives -1.
         */
        fun optionKey(list: List<Option>, option: Option): String {
            return list.indexOf(option).toString() + "-" + option.id + "-" + option.label + "-" + option.value
        }

        /**
         * Keeps members whose keyText is neither null nor empty. A group with null members yields
         * an empty list.
         */
        fun filterNamedItems(group: Group2): List<Option> =
                (group.members?.filter { it.keyText?.isNotEmpty() == true } ?: emptyList())
    }


    override fun createAttributes(): Any {
        return AttributesBuilder()
    }

    /**
     * Callables first pass identity, name and, when checkMemberFlag is set, the expect flag. Only
     * then do the costlier container and overriding checks below run, and identical objects return
     * true at once.
     */
    fun areEquivalent(first: DeclarationDescriptor?, second: DeclarationDescriptor?, allowSameSource: Boolean, checkMemberFlag: Boolean): Boolean {
        if (first is ClassDescriptor && second is ClassDescriptor) {
            return first.typeConstructor == second.typeConstructor
        }
        if (first is TypeParameterDescriptor && second is TypeParameterDescriptor) {
            // Member pairs use a check that is always false to judge containers of type CallableMemberDescriptor.
            return areEquivalentMembers(first, second, allowSameSource) { _, _ -> false }
        }

        if (first !is CallableDescriptor || second !is CallableDescriptor) {
            // Pairs that are not both CallableDescriptor are compared by fqName when both are PackageFragmentDescriptor, and by
            // equals otherwise.
            return if (first is PackageFragmentDescriptor && second is PackageFragmentDescriptor) first.fqName == second.fqName else first == second
        }
        // The default type refiner, used by the overriding checker built below.
        val matching = KotlinTypeRefiner.Default.INSTANCE
        if (first == second) return true
        if (first.name != second.name) return false
        if (checkMemberFlag && first is MemberDescriptor && second is MemberDescriptor && first.isExpect != second.isExpect) return false
        // Callables in the same container are compared further only when allowSameSource is set
        // and getRootSource gives equal sources for both. Otherwise the method falls through to
        // false at the end.
        if (first.containingDeclaration != second.containingDeclaration || (allowSameSource && getRootSource(first) == getRootSource(second))) {
            if (!DescriptorUtils.isLocal(first) && !DescriptorUtils.isLocal(second)) {
                val firstContainer = first.containingDeclaration
                val secondContainer = second.containingDeclaration
                if (firstContainer !is CallableMemberDescriptor && secondContainer !is CallableMemberDescriptor && areEquivalent(firstContainer, secondContainer, allowSameSource, true)) {
                    // Two type constructors count as equal when they are the same, or when both
                    // belong to type parameters that areEquivalentMembers matches. Its container
                    // check accepts only the exact pair (first, second), so the type parameters of
                    // these two callables can be paired by index.
                    val ctx = KotlinTypeChecker.TypeConstructorEquality { c1, c2 ->
                        val d1 = c1.declarationDescriptor
                        val d2 = c2.declarationDescriptor
                        c1 == c2 || (d1 is TypeParameterDescriptor && d2 is TypeParameterDescriptor &&
                            areEquivalentMembers(d1, d2, allowSameSource) { x, y -> x == first && y == second })
                    }
                    val checker = OverridingUtil.create(matching, ctx)
                    // The check runs in both directions, and each must give OVERRIDABLE.
                    if (checker.isOverridableBy(first, second, null, true).result == OverridingUtil.OverrideCompatibilityInfo.Result.OVERRIDABLE) {
                        return checker.isOverridableBy(second, first, null, true).result == OverridingUtil.OverrideCompatibilityInfo.Result.OVERRIDABLE
                    }
                    return false
                }
                return false
            }
            return false
        }
        return false
    }

    /**
     * The same object gives true, and distinct members in one container give false. Otherwise the
     * containers must be equivalent and index must match.
     */
    fun areEquivalentMembers(first: TypeParameterDescriptor, second: TypeParameterDescriptor, allowSameSource: Boolean, containerCheck: Function2<DeclarationDescriptor?, DeclarationDescriptor?, Boolean>): Boolean {
        val same = first == second
        if (!same) {
            if (first.containingDeclaration != second.containingDeclaration) {
                if (areContainingEquivalent(first, second, containerCheck, allowSameSource)) {
                    // Index is the position in the owner's type parameter list, so T at position 0
                    // in one owner and U at position 0 in the other still match.
                    return first.index == second.index
                } else {
                    return false
                }
            } else {
                return false
            }


        } else {
            return true
        }
    }

    fun areContainingEquivalent(first: DeclarationDescriptor, second: DeclarationDescriptor, containerCheck: Function2<DeclarationDescriptor?, DeclarationDescriptor?, Boolean>, allowSameSource: Boolean): Boolean {
        val firstContainer = first.containingDeclaration
        val secondContainer = second.containingDeclaration
        // If either container is a CallableMemberDescriptor, the supplied check decides. Otherwise the recursion
        // always sets checkMemberFlag.
        return if (firstContainer is CallableMemberDescriptor || secondContainer is CallableMemberDescriptor) containerCheck.invoke(firstContainer, secondContainer) else areEquivalent(firstContainer, secondContainer, allowSameSource, true)
    }


    // Follows fake overrides down to the declaration they come from and returns its source.
    fun getRootSource(declaration: CallableDescriptor): SourceElement? {

        var current: CallableDescriptor = declaration
        while (current is CallableMemberDescriptor && current.kind == CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
            val overridden = current.overriddenDescriptors
            // A fake override with no overridden descriptor, or with several, has no single
            // origin, so the result is null.
            current = overridden.singleOrNull() ?: return null
        }

        return current.source
    }

    /**
     * Databases older than version 25 are left untouched. From 25 on, every block whose threshold
     * exceeds oldVersion runs in ascending order, so a database at 25 receives the changes for 26,
     * 27, 28 and 29 in turn. A class missing from the schema makes its ?. call do nothing.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        if (oldVersion < 25) {
            return
        }

        if (oldVersion < 26) {
            // Integer::class.java is the boxed type, so show_answers is nullable.
            // Boolean::class.java on the next line is the primitive boolean, which makes
            // isDragAndDropOrOrder required.
            realm.schema.get("UnitOptionsDb")?.addField("show_answers", Integer::class.java)
            realm.schema.get("AnswersDb")?.addField("isDragAndDropOrOrder", Boolean::class.java)
        }

        if (oldVersion < 27) {
            realm.schema.get("CourseDb")?.addField("intro_video_url", String::class.java)
        }

        if (oldVersion < 28) {
            // javaObjectType selects java.lang.Boolean, so both of these fields are nullable.
            realm.schema.get("CourseUnitDb")?.addField("requires_initialization", Boolean::class.javaObjectType)
            realm.schema.get("CourseUnitDb")?.addField("always_requires_initialization", Boolean::class.javaObjectType)
        }

        if (oldVersion < 29) {
            realm.schema.get("DiscussionReplyDb")?.apply {
                addField("bodyPlainText", String::class.java)
            }


            realm.schema.create("UnitVideoSourceDb")
            realm.schema.get("UnitVideoSourceDb")?.apply {
                addField("url", String::class.java)
            }

            // This class is created after UnitVideoSourceDb because its low and high links both
            // point to that schema.
            realm.schema.create("UnitVideoDb")
            realm.schema.get("UnitVideoDb")?.let { videoSchema ->
                realm.schema.get("UnitVideoSourceDb")?.let { sourceSchema ->
                    videoSchema.addRealmObjectField("low", sourceSchema)
                    videoSchema.addRealmObjectField("high", sourceSchema)
                }
            }

            // This must come after UnitVideoDb exists. CourseUnitDb gets a single video link to
            // it.
            realm.schema.get("CourseUnitDb")?.let { unitSchema ->
                realm.schema.get("UnitVideoDb")?.let { videoSchema ->
                    unitSchema.addRealmObjectField("video", videoSchema)
                }
            }

        }


    }

    /**
     * This override and the next three forward directly to the InternalAutoScreenRecorderHelper
     * singleton and add no logic.
     */
    override fun clear() {
        InternalAutoScreenRecorderHelper.getInstance().clear()
    }

    override fun delete() {
        InternalAutoScreenRecorderHelper.getInstance().delete()
    }

    override fun getAutoScreenRecordingFileUri(): Uri? {
        return InternalAutoScreenRecorderHelper.getInstance().getAutoScreenRecordingFileUri()
    }

    override fun isEnabled(): Boolean {
        return InternalAutoScreenRecorderHelper.getInstance().isEnabled()
    }


}
