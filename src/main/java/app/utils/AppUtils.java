/*
 * Provides static helpers for several subsystems, plus one class that serves both as an HTTP
 * cookie store and as a screen-recording contract. One group of helpers manages a compact hash
 * table. newHashArray and computeTableSize size the bucket array, readArrayEntry and
 * writeArrayEntry access it as byte, short or int storage, and removeEntry and mergeBits unlink
 * chained entries. Another group simplifies Kotlin reflection types: simplifyFlexibleType,
 * simplifyType and approximateIntersectionType call one another. The remaining helpers are
 * independent: argument checks, model conversion, Realm deletion, view lookups, view-model
 * creation and permission checks.
 */
package app.utils;

import app.activity.Titled;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.config.AppConfig;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import app.lms.model.Node;
import app.lms.model.Question;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import app.mapping.ModelMapper;
import app.migration.MigrationEngine;
import app.model.QuestionUpdate;
import kotlin.reflect.jvm.internal.impl.utils.SmartList;
import kotlin.ranges.IntRange;
import kotlin.reflect.KProperty;
import kotlin.reflect.KClass;
import org.koin.core.scope.Scope;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.types.AbbreviatedType;
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType;
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import app.util2.KoinComponentImpl;
import app.util2.KoinComponentImpl2;
import app.util2.LogSink;
import app.util3.MiscUtils;
import org.koin.core.qualifier.Qualifier;
import androidx.core.widget.ImageViewCompat;
import viewmodel.ViewModelParameters;
import viewmodel.ViewModelStoreHolder;
import viewmodel2.ScopedSavedStateFactory;
import viewmodel2.ScopedViewModelFactory;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.AppOpsManagerCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.instabug.library.internal.video.InternalAutoScreenRecorderHelper;
import com.instabug.library.internal.video.ScreenRecordingContract;
import com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson;

import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;

import java.io.File;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public class AppUtils implements ScreenRecordingContract, CookieJar {
    /**
     * Holds the object that getInstance creates on its first call and returns on every later call.
     */
    public static AppUtils instance;
    public static AppUtils backupInstance;

    // Removes the matching entry from the compact hash table and returns its index, or -1 if absent.
    public static int removeEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // Buckets and entries share one int layout: the bits inside mask hold an index plus one,
        // where zero means no further link, and the bits outside mask hold the high bits of the
        // key's hash. For example, with mask 7 and hash 0x2B, the bucket is 3 and the stored
        // prefix is 0x28.
        int hash = MiscUtils.hashOf(key);
        int bucket = hash & mask;
        int next = readArrayEntry(table, bucket);
        if (next == 0) {
            return -1;
        }
        int hashMask = ~mask;
        int hashPrefix = hash & hashMask;
        int previous = -1;
        while (true) {
            int index = next - 1;
            int entry = entries[index];
            // An entry matches only when its hash prefix and its key are equal; when values is
            // null, the value is not compared at all.
            if ((entry & hashMask) == hashPrefix && MigrationEngine.equalsNullSafe(key, keys[index])
                    && (values == null || MigrationEngine.equalsNullSafe(value, values[index]))) {
                // The matched entry's next link is spliced into the bucket head when it is the
                // first in the chain, or into its predecessor otherwise; the keys, values and
                // entries slots at the returned index are left as they are.
                int newNext = entry & mask;
                if (previous == -1) {
                    writeArrayEntry(table, bucket, newNext);
                } else {
                    entries[previous] = mergeBits(entries[previous], newNext, mask);
                }
                return index;
            }
            next = entry & mask;
            if (next == 0) {
                return -1;
            }
            previous = index;
        }
    }

    /**
     * Resolves the color resource against the given context and applies it as a single-color tint
     * list, so every view state gets the same tint.
     */
    public static final void tintImageView(ImageView imageView, int colorRes, Context context) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }

    /**
     * Arrays that are neither byte[] nor short[] are cast to int[], so passing any other type
     * throws ClassCastException.
     */
    public static void clearArray(Object array) {
        if (array instanceof byte[]) {
            Arrays.fill((byte[]) array, (byte) 0);
        } else if (array instanceof short[]) {
            Arrays.fill((short[]) array, (short) 0);
        } else {
            Arrays.fill((int[]) array, 0);
        }
    }

    public static int readArrayEntry(Object array, int index) {
        // Byte and short slots are read as unsigned values, so a stored 0xFF reads back as 255 and
        // not as -1; this lets a 256-slot byte table hold links up to 255.
        if (array instanceof byte[]) {
            return ((byte[]) array)[index] & 255;
        }
        if (array instanceof short[]) {
            return ((short[]) array)[index] & 65535;
        }
        return ((int[]) array)[index];
    }

    /**
     * Narrower arrays keep only the low 8 or 16 bits of value; callers must keep values within the
     * range that newHashArray chose for the array.
     */
    public static void writeArrayEntry(Object array, int index, int value) {
        if (array instanceof byte[]) {
            ((byte[]) array)[index] = (byte) value;
        } else if (array instanceof short[]) {
            ((short[]) array)[index] = (short) value;
        } else {
            ((int[]) array)[index] = value;
        }
    }

    public static int computeTableSize(int expectedSize) {
        // The result is the smallest power of two that is strictly greater than expectedSize, at
        // least 4 and at most 2^30. For example, 5 gives max 6 and highest bit 4, which doubles to
        // 8; 7 gives 8 and stays 8; 0 gives 2, which is raised to 4.
        int max = Math.max(expectedSize + 1, 2);
        int highestOneBit = Integer.highestOneBit(max);
        if (max > ((int) (1.0d * highestOneBit))) {
            highestOneBit <<= 1;
            // Doubling past 2^30 overflows to a non-positive int, so the size is clamped to 2^30.
            if (highestOneBit <= 0) {
                highestOneBit = 1073741824;
            }
        }
        return Math.max(4, highestOneBit);
    }

    /**
     * Each name in excludedFields ("id", "answers", "child_answers") suppresses copying that part;
     * a null list copies everything.
     */
    public static final QuestionUpdate convertWithFilter(Node node, List excludedFields) {
        ModelMapper.checkParameterNotNull(node, "<this>");
        QuestionUpdate questionUpdate = new QuestionUpdate();
        if (!(excludedFields == null ? false : excludedFields.contains("id"))) {
            questionUpdate.setId(node.getId());
        }
        Iterable children = null;
        if (!(excludedFields == null ? false : excludedFields.contains("answers"))) {
            // The answer is converted only when it is also a QuestionModel; any other answer type,
            // or no answer, stores null.
            Question answer = node.getAnswer();
            app.model.QuestionModel converted;
            if (answer == null) {
                converted = null;
            } else {
                converted = answer instanceof app.model.QuestionModel ? app.mapping.MapperFieldsKt.toAnswersModel((app.model.QuestionModel) answer) : null;
            }
            questionUpdate.setAnswers(converted);
        }
        if (!(excludedFields == null ? false : excludedFields.contains("child_answers"))) {
            Iterable subnodes = node.getSubnodes();
            if (subnodes != null) {
                ArrayList convertedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(subnodes, 10));
                for (Node child : (Iterable<Node>) subnodes) {
                    // Children are converted with a null filter, so exclusions apply only to the
                    // top-level node and never to descendants.
                    convertedList.add(convertWithFilter(child, null));
                }
                children = CollectionsKt.toList(convertedList);
            }
            // The child list is emptied even when the node has no subnodes, so the result then
            // carries an empty child list.
            questionUpdate.getChildAnswers().clear();
            if (children != null) {
                AbstractList updates = questionUpdate.getChildAnswers();
                ArrayList updateList = new ArrayList(CollectionsKt.collectionSizeOrDefault(children, 10));
                for (Object child : children) {
                    updateList.add((QuestionUpdate) child);
                }
                updates.addAll(updateList);
            }
        }
        return questionUpdate;
    }

    /**
     * Copies only the id, title and key of the source into a new AttachmentJson.
     */
    public static AttachmentJson toAttachmentJson$default(Titled titled, List list, int mask) {
        AttachmentJson attachmentJson = new AttachmentJson();
        attachmentJson.id = titled.getId();
        attachmentJson.title = titled.getTitle();
        attachmentJson.key = titled.getKey();
        return attachmentJson;
    }

    public static final SimpleType withAbbreviatedType(SimpleType type, SimpleType abbreviatedType) {
        ModelMapper.checkParameterNotNull(type, "<this>");
        ModelMapper.checkParameterNotNull(abbreviatedType, "abbreviatedType");
        // Error types are returned unchanged; any other type is wrapped so that it carries the
        // given abbreviation.
        return KotlinTypeKt.isError(type) ? type : new AbbreviatedType(type, abbreviatedType);
    }

    public static String getSplitName(File file) {
        if (file.getName().endsWith(".apk")) {
            // Strips an optional underscore-and-digits suffix and the extension. For example,
            // "feature-hdpi_2.apk" becomes "feature-hdpi", and that becomes "feature.config.hdpi".
            String replaceFirst = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
            if (!replaceFirst.equals("base-master") && !replaceFirst.equals("base-main")) {
                // Names starting with "base-" become "config." splits, such as "base-hdpi" to
                // "config.hdpi". Otherwise every hyphen becomes ".config." and master or main
                // markers are dropped, so "feature-master" yields "feature".
                return replaceFirst.startsWith("base-") ? replaceFirst.replace("base-", "config.") : replaceFirst.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
            }
            return "";
        }
        // Any file without the .apk extension aborts the whole lookup with an exception.
        throw new IllegalArgumentException("Non-apk found in splits directory.");
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            View currentFocus = activity.getCurrentFocus();
            // When nothing has focus, a fresh View built on the activity supplies the window token
            // instead.
            inputMethodManager.hideSoftInputFromWindow((currentFocus == null ? new View(activity) : currentFocus).getWindowToken(), 0);
        }
    }

    public static AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    /**
     * The message object is turned into text with String.valueOf only on failure, so a null
     * message gives the text "null".
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static int requireNonNegative(int value) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Zero passes; only negative values throw, carrying the given message.
     */
    public static int requireNonNegativeWithMessage(int value, String message) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException(message);
    }

    public static Object requireNonNull(Object reference, Object errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    /**
     * The result is 0 when the permission is granted, -1 when the platform check denies it or no
     * package can be found for the process uid, and -2 when the platform check passes but the
     * associated app op is not in mode 0.
     */
    public static int checkAppPermission(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        if (checkPermission == -1) {
            return -1;
        }
        String permissionToOp = AppOpsManagerCompat.permissionToOp(permission);
        // Permissions with no associated app op rely on the platform check alone.
        if (permissionToOp == null) {
            return 0;
        }
        String targetPackage = packageName;
        if (targetPackage == null) {
            // With no package name on the context, the first package registered for this process
            // uid is used.
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            targetPackage = packagesForUid[0];
        }
        boolean isSelf = android.os.Process.myUid() == myUid && Objects.equals(context.getPackageName(), targetPackage);
        // For this app's own package the op is noted directly. Otherwise it is noted as
        // a proxy op without throwing.
        return (isSelf ? AppOpsManagerCompat.noteOpNoThrow(context, permissionToOp, myUid, targetPackage) : AppOpsManagerCompat.noteProxyOpNoThrow(context, permissionToOp, targetPackage)) == 0 ? 0 : -2;
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * collection2 must be non-null. An empty collection2 returns collection unchanged, even when
     * it is null, and a null collection returns collection2 itself, not a copy.
     */
    public static final Collection unionCollections(Collection collection, Collection collection2) {
        ModelMapper.checkParameterNotNull(collection2, "collection");
        if (collection2.isEmpty()) {
            return collection;
        }
        if (collection == null) {
            return collection2;
        }
        // An existing LinkedHashSet is modified in place, so the caller's set also receives the
        // new members.
        if (collection instanceof LinkedHashSet) {
            ((LinkedHashSet) collection).addAll(collection2);
            return collection;
        }
        // Other collections are copied into a new set that keeps first-seen order and drops
        // duplicates. For example, [a, b] with [b, c] gives [a, b, c].
        LinkedHashSet linkedHashSet = new LinkedHashSet(collection);
        linkedHashSet.addAll(collection2);
        return linkedHashSet;
    }

    // Picks the smallest array type able to hold indices up to the given table size.
    public static Object newHashArray(int size) {
        // The size must be a power of two from 2 to 2^30; any other value throws before anything
        // is allocated.
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + size);
        }
        return size <= 256 ? new byte[size] : size <= 65536 ? new short[size] : new int[size];
    }

    public static final void reportMainThreadCall(String message) {
        try {
            ModelMapper.checkParameterNotNull(message, "message");
            // The check runs only when the app configuration enables it; otherwise the call
            // returns at once.
            if (!((AppConfig) new KoinComponentImpl().getAppConfig()).isMainThreadCheckEnabled()) {
                return;
            }
            // On API 23 and above the looper is asked directly; on older versions the current
            // thread is compared with the main looper's thread.
            if (Build.VERSION.SDK_INT >= 23 ? Looper.getMainLooper().isCurrentThread() : Thread.currentThread() == Looper.getMainLooper().getThread()) {
                Exception exception = new Exception(message);
                ((LogSink) new KoinComponentImpl2().getLogSink()).error(exception, null, null);
                throw exception;
            }
        } catch (Throwable throwable) {
            // Every throwable, including the checked exception above, is rethrown unchanged
            // without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Deletion is depth-first: each field value that is itself a RealmModel is deleted before its
     * parent. Field values of other types, including lists, are not followed.
     */
    public static final void deleteRealmObject(RealmModel realmModel) {
        io.realm.DynamicRealmObject dynamicObject = new io.realm.DynamicRealmObject(realmModel);
        String[] fieldNames = dynamicObject.getFieldNames();
        ModelMapper.checkNotNullExpression(fieldNames, "dynamicRealmObject.fieldNames");
        int length = fieldNames.length;
        int index = 0;
        while (index < length) {
            String fieldName = fieldNames[index];
            index++;
            Object fieldValue = dynamicObject.get(fieldName);
            RealmModel child = fieldValue instanceof RealmModel ? (RealmModel) fieldValue : null;
            if (child != null) {
                deleteRealmObject(child);
            }
        }
        // An object that is no longer valid, such as one already deleted through another field, is
        // skipped.
        if (RealmObject.isValid(realmModel)) {
            MiscUtils.deleteFromRealm(realmModel);
        }
    }

    public static final int scaleToRange(IntRange sourceRange, int value, IntRange targetRange) {
        // Only the length of the source range is used, and value is not offset by its start. For
        // example, source 0..10, value 5 and target 0..100 give 5 / 10 * 100 = 50.
        return kotlin.math.MathKt.roundToInt((float) value / (sourceRange.getEndInclusive().intValue() - sourceRange.getStart().intValue()) * (targetRange.getLast() - targetRange.getFirst()));
    }

    /**
     * Only direct children are searched; the first TextView whose text equals title is returned,
     * or null when none matches.
     */
    public static TextView findTitleView(Toolbar toolbar, CharSequence title) {
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            View childAt = toolbar.getChildAt(index);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (TextUtils.equals(textView.getText(), title)) {
                    return textView;
                }
            }
        }
        return null;
    }

    /**
     * The lazy value is computed by invoke on first use; the property argument is only
     * null-checked.
     */
    public static final Object getResult(NotNullLazyValue lazyValue, KProperty property) {
        ModelMapper.checkParameterNotNull(lazyValue, "<this>");
        ModelMapper.checkParameterNotNull(property, "p");
        return lazyValue.invoke();
    }

    /**
     * ownerProducer must return a holder that supplies the view-model store and an optional
     * saved-state owner; stateProducer may be null.
     */
    public static final ViewModel createViewModel(Scope scope, Qualifier qualifier, Function0 stateProducer, Function0 ownerProducer, KClass clazz, Function0 parametersProducer) {
        ModelMapper.checkParameterNotNull(scope, "<this>");
        ViewModelStoreHolder viewModelStoreHolder = (ViewModelStoreHolder) ownerProducer.invoke();
        ViewModelParameters viewModelParameters = new ViewModelParameters(clazz, qualifier, parametersProducer, stateProducer == null ? null : (Bundle) stateProducer.invoke(), viewModelStoreHolder.viewModelStore, viewModelStoreHolder.savedStateRegistryOwner);
        // The saved-state factory is chosen only when both a saved-state owner and an argument
        // bundle are present; otherwise the plain scoped factory is used.
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelParameters.viewModelStore, (viewModelParameters.savedStateOwner == null || viewModelParameters.arguments == null) ? new ScopedViewModelFactory(scope, viewModelParameters) : new ScopedSavedStateFactory(scope, viewModelParameters));
        Class javaClass = app.dependency.AppUtils.toJavaClass(viewModelParameters.clazz);
        Qualifier viewModelQualifier = viewModelParameters.qualifier;
        // A qualifier's string form becomes the store key, so different qualifiers give separate
        // instances of the same class within one store.
        if (viewModelQualifier != null) {
            return viewModelProvider.get(String.valueOf(viewModelQualifier), javaClass);
        }
        return viewModelProvider.get(javaClass);
    }

    public static final SmartList filterNonDefault(Iterable iterable) {
        SmartList result = new SmartList();
        for (Object item : iterable) {
            // Every item is cast to MemberScope; null items and the shared empty scope are
            // dropped, and all others are kept in order.
            MemberScope lookup = (MemberScope) item;
            if ((lookup == null || lookup == MemberScope.Empty.INSTANCE) ? false : true) {
                result.add(item);
            }
        }
        return result;
    }

    public static final UnwrappedType simplifyFlexibleType(UnwrappedType type, boolean flag) {
        ModelMapper.checkParameterNotNull(type, "<this>");
        // Three steps are tried in order: a definitely-not-null form, then an intersection with
        // its nullable members made not-null, and finally a copy with nullability switched off.
        UnwrappedType result = DefinitelyNotNullType.Companion.makeDefinitelyNotNull(type, flag, false);
        if (result == null) {
            result = approximateIntersectionType(type);
            if (result == null) {
                result = type.makeNullableAsSpecified(false);
            }
        }
        return result;
    }

    /**
     * Bit 0 of mask means the caller omitted flag, so it is reset to its default of false.
     */
    public static UnwrappedType simplifyFlexibleType$default(UnwrappedType type, boolean flag, int mask) {
        if ((mask & 1) != 0) {
            flag = false;
        }
        return simplifyFlexibleType(type, flag);
    }

    public static final SimpleType approximateIntersectionType(KotlinType type) {
        TypeConstructor typeHead = type.getConstructor();
        // Non-intersection types return null, which sends simplifyFlexibleType and simplifyType on
        // to their last step.
        IntersectionTypeConstructor head = typeHead instanceof IntersectionTypeConstructor ? (IntersectionTypeConstructor) typeHead : null;
        if (head == null) {
            return null;
        }
        ArrayList members = new ArrayList(CollectionsKt.collectionSizeOrDefault(head.getSupertypes(), 10));
        Iterator it = head.getSupertypes().iterator();
        boolean changed = false;
        while (it.hasNext()) {
            KotlinType member = (KotlinType) it.next();
            // Nullable members are simplified through simplifyFlexibleType, which can call back
            // into this method for nested intersections.
            if (TypeUtils.isNullableType(member)) {
                member = simplifyFlexibleType$default(member.unwrap(), false, 1);
                changed = true;
            }
            members.add(member);
        }
        // If no member was nullable, null is returned rather than a rebuilt type equal to the
        // input.
        if (!changed) {
            head = null;
        } else {
            KotlinType alternative = head.getAlternativeType();
            if (alternative != null && TypeUtils.isNullableType(alternative)) {
                alternative = simplifyFlexibleType$default(alternative.unwrap(), false, 1);
            }
            members.isEmpty();
            // The rebuilt intersection keeps the members' order, merges members that have become
            // equal, and carries over the alternative type, which is also made not-null when
            // nullable.
            LinkedHashSet memberSet = new LinkedHashSet(members);
            memberSet.hashCode();
            IntersectionTypeConstructor newHead = new IntersectionTypeConstructor(memberSet).setAlternative(alternative);
            head = newHead;
        }
        if (head == null) {
            return null;
        }
        return head.createType();
    }

    /**
     * Follows the same three-step order as simplifyFlexibleType, but for SimpleType input and
     * output.
     */
    public static final SimpleType simplifyType(SimpleType type, boolean flag) {
        ModelMapper.checkParameterNotNull(type, "<this>");
        SimpleType result = DefinitelyNotNullType.Companion.makeDefinitelyNotNull(type, flag, false);
        if (result == null) {
            result = approximateIntersectionType(type);
            if (result == null) {
                result = type.makeNullableAsSpecified(false);
            }
        }
        return result;
    }

    public static int mergeBits(int value, int bits, int mask) {
        // Bits inside mask come from bits, and all other bits come from value. For example, value
        // 0x2D, bits 2 and mask 7 give 0x2A, which keeps the hash prefix and replaces the link.
        return (value & (~mask)) | (bits & mask);
    }

    public static int computeCapacity(int size) {
        // Small sizes get four slots per element and sizes of 32 or more get two. For example, 10
        // gives 44 and 40 gives 82.
        return (size + 1) * (size < 32 ? 4 : 2);
    }

    @Override // okhttp3.CookieJar
    public List loadForRequest(HttpUrl url) {
        ModelMapper.checkParameterNotNull(url, "url");
        // No cookies are ever attached to outgoing requests.
        return EmptyList.INSTANCE;
    }

    @Override // com.instabug.library.internal.video.ScreenRecordingContract
    public void clear() {
        // Each of the four screen-recording methods forwards to the shared auto-recorder helper
        // instance.
        InternalAutoScreenRecorderHelper.getInstance().clear();
    }

    @Override // com.instabug.library.internal.video.ScreenRecordingContract
    public void delete() {
        InternalAutoScreenRecorderHelper.getInstance().delete();
    }

    @Override // com.instabug.library.internal.video.ScreenRecordingContract
    public Uri getAutoScreenRecordingFileUri() {
        return InternalAutoScreenRecorderHelper.getInstance().getAutoScreenRecordingFileUri();
    }

    @Override // com.instabug.library.internal.video.ScreenRecordingContract
    public boolean isEnabled() {
        return InternalAutoScreenRecorderHelper.getInstance().isEnabled();
    }

    public static String getSymbol(int value) {
        // Values 0 to 26 each map to a distinct one-character string; any other value, including
        // negatives, yields the empty string.
        return value != 0 ? value != 1 ? value != 2 ? value != 3 ? value != 4 ? value != 5 ? value != 6 ? value != 7 ? value != 8 ? value != 9 ? value != 10 ? value != 11 ? value != 12 ? value != 13 ? value != 14 ? value != 15 ? value != 16 ? value != 17 ? value != 18 ? value != 19 ? value != 20 ? value != 21 ? value != 22 ? value != 23 ? value != 24 ? value != 25 ? value != 26 ? "" : "\u0119" : "\u0118" : "\u0117" : "\u0116" : "\u0115" : "\u0114" : "\u0113" : "\u0112" : "\u0111" : "\u0110" : "\u010f" : "\u010e" : "\u010d" : "\u010c" : "\u010b" : "\u010a" : "\u0109" : "\u0108" : "\u0107" : "\u0106" : "\u0105" : "\u0104" : "\u0103" : "\u0102" : "\u0101" : "\u0100" : "P";
    }

    @Override // okhttp3.CookieJar
    public void saveFromResponse(HttpUrl url, List cookies) {}

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause; the declared
        // return type only allows callers to write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
