/*
 * Static helpers with no instance state fall into several groups: random draws over inclusive
 * ranges; Kotlin reflection support for inline (value) classes; coroutine result wrapping; string,
 * hex and digest formatting; exception-to-JSON conversion; host-name matching; Realm deletion; and
 * small mappers and checks over app model objects. Several helpers build on each other.
 * unboxInlineValue resolves a receiver through getReceiverType, toJavaInlineClass, toJavaClass and
 * findUnboxMethod. areTypesEqual and areTypeConstructorsEqual call each other recursively for
 * nested type arguments. extractHostname consults matchesBaseUrl first. findFlaggedItem and
 * hasFlaggedItem both rely on isMarked. Methods that must throw checked exceptions without
 * declaring them route through rethrow.
 */
package androidx.lifecycle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.utils.AppUtils;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.reflect.jvm.internal.UtilKt;

import com.instabug.library.util.InstabugSDKLogger;
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswerJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.TerseUnitJson;

import app.util.CommonUtils;

import app.model.Milestone;

import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import app.util3.MiscUtils;

import app.lms.model.Activity2;
import app.lms.model.ActivityDetails;
import app.lms.model.Category;
import app.lms.model.KeyValue;
import app.lms.model.Progress;
import app.lms.model.Settings2;
import app.lms.model.Stats;
import app.lms.model.Summary;

import org.json.JSONException;
import org.json.JSONObject;

public class CoreUtilsKt {

    public CoreUtilsKt() {
        new HashMap<>();
    }

    /**
     * Picks a uniform int from the inclusive range. Passing endInclusive + 1 as the upper bound
     * would overflow when the range ends at Integer.MAX_VALUE. So that case shifts the whole range
     * down by one and adds the one back. Only the full int range falls through to random.nextInt(). An
     * empty range throws.
     */
    public static final int randomInt(kotlin.random.Random random, kotlin.ranges.IntRange intRange) {
        int result;
        if (!intRange.isEmpty()) {
            int endInclusive = intRange.getLast();
            if (endInclusive < Integer.MAX_VALUE) {
                return random.nextInt(intRange.getFirst(), endInclusive + 1);
            }
            int start = intRange.getFirst();
            if (start > Integer.MIN_VALUE) {
                // Example: range [5, MAX_VALUE] draws from nextInt(4, MAX_VALUE) and adds 1, which gives
                // 5..MAX_VALUE without overflow.
                return random.nextInt(start - 1, endInclusive) + 1;
            }
            result = random.nextInt();
        } else {
            throw new IllegalArgumentException("Cannot get random in empty range: " + intRange);
        }
        return result;
    }

    /**
     * Same scheme as randomInt for longs: exclusive upper bound where endInclusive + 1 fits, a
     * shift down by one where the range ends at Long.MAX_VALUE, and random.nextLong() only for the full
     * long range.
     */
    public static final long randomLong(kotlin.random.Random random, kotlin.ranges.LongRange longRange) {
        long result;
        if (!longRange.isEmpty()) {
            long endInclusive = longRange.getLast();
            if (endInclusive < Long.MAX_VALUE) {
                return random.nextLong(longRange.getFirst(), 1 + endInclusive);
            }
            long start = longRange.getFirst();
            if (start > Long.MIN_VALUE) {
                // Example: for the range [Long.MAX_VALUE - 2, Long.MAX_VALUE] the draw uses
                // nextLong(MAX - 3, MAX), whose upper bound is exclusive, giving MAX - 3 to MAX -
                // 1. Adding one gives the three requested values without computing MAX + 1.
                return random.nextLong(start - 1, endInclusive) + 1;
            }
            result = random.nextLong();
        } else {
            throw new IllegalArgumentException("Cannot get random in empty range: " + longRange);
        }
        return result;
    }

    /**
     * Never returns normally. The message joins the provider's bean definition and the given
     * location, and the exception is always thrown to the caller.
     */
    public static final void throwAlreadyDefined(org.koin.core.instance.InstanceFactory provider, String location) {
        try {
            throw new org.koin.core.error.DefinitionOverrideException(new StringBuilder().append("Already existing definition for ").append(provider.getBeanDefinition()).append(" at ").append(location).toString());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Only CompletedExceptionally states are unwrapped; every other state passes through unchanged.
     */
    public static final Object unwrapFailure(Object state, kotlin.coroutines.Continuation continuation) {
        Object result = state;
        if (result instanceof kotlinx.coroutines.CompletedExceptionally) {
            result = kotlin.ResultKt.createFailure(((kotlinx.coroutines.CompletedExceptionally) result).cause);
        }
        return result;
    }

    /**
     * A name gets backtick quoting when it is in the set KeywordStringsGenerated.KEYWORDS or contains any character other
     * than a letter, digit or underscore. Other names are returned unchanged. When name.isSpecial() is true,
     * the name is never quoted. An empty identifier is not quoted.
     */
    public static final String escapeIdentifier(kotlin.reflect.jvm.internal.impl.name.Name name) {
        String backticked;
        boolean needsEscaping = false;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "<this>");
        if (!name.isSpecial()) {
            String identifier = name.asString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(identifier, "asString()");
            if (!((HashSet) kotlin.reflect.jvm.internal.impl.renderer.KeywordStringsGenerated.KEYWORDS).contains(identifier)) {
                int index = 0;
                while (true) {
                    if (index >= identifier.length()) {
                        break;
                    }
                    char ch = identifier.charAt(index);
                    // Example: a name "my-name" stops here at the hyphen, so it comes back as
                    // `my-name` with backticks. A name made only of letters, digits and
                    // underscores that is not in the keyword set is returned bare.
                    // Character.isLetterOrDigit also accepts non-ASCII letters, so those do not
                    // force quoting.
                    if (!(Character.isLetterOrDigit(ch) || ch == '_')) {
                        needsEscaping = true;
                        break;
                    }
                    index++;
                }
            } else {
                needsEscaping = true;
            }
        }
        if (needsEscaping) {
            String backticked2 = name.asString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(backticked2, "asString()");
            // Quoting wraps the whole name in one backtick on each side. Characters inside are not
            // escaped further.
            backticked = kotlin.jvm.internal.Intrinsics.stringPlus(String.valueOf('`') + backticked2, "`");
        } else {
            backticked = name.asString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(backticked, "asString()");
        }
        return backticked;
    }

    /**
     * Joins the segments with dots, escaping each one separately. Example: segments a and b-c give
     * a.`b-c`. An empty list gives an empty string because the separator is only added once the
     * builder already holds text.
     */
    public static final String joinPath(List namesPath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(namesPath, "pathSegments");
        StringBuilder builder = new StringBuilder();
        for (kotlin.reflect.jvm.internal.impl.name.Name name : (List<kotlin.reflect.jvm.internal.impl.name.Name>) namesPath) {
            if (builder.length() > 0) {
                builder.append(".");
            }
            builder.append(escapeIdentifier(name));
        }
        String builderToString = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(builderToString, "StringBuilder().apply(builderAction).toString()");
        return builderToString;
    }

    /**
     * Rounds up to a power of two by counting the bits needed for i - 1. Example: i = 5 gives i -
     * 1 = 4, which has 29 leading zeros, so the shift is 3 and the result is 8. i = 8 also gives
     * 8. i = 1 and i = 0 both give 1, because a shift by 32 wraps to 0 in Java. The rounding holds
     * for inputs from 1 up to 2^30.
     */
    public static int nextPowerOfTwo(int i) {
        return 1 << (32 - Integer.numberOfLeadingZeros(i - 1));
    }

    /**
     * Cheap whole-type checks run first and all must agree. If identicalArguments() reports a match, the arguments
     * are not compared. Otherwise arguments are compared pairwise by index, and this recurses
     * through areTypeConstructorsEqual.
     */
    public static final boolean areTypesEqual(kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext context, kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker type2, kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker type) {
        if (context.argumentsCount(type2) == context.argumentsCount(type)
                && context.isMarkedNullable(type2) == context.isMarkedNullable(type)
                && (context.asDefinitelyNotNullType(type2) == null) == (context.asDefinitelyNotNullType(type) == null)
                && context.areEqualTypeConstructors(context.typeConstructor(type2), context.typeConstructor(type))) {
            if (context.identicalArguments(type2, type)) {
                return true;
            }
            // Both types already have the same argument count, so one count bounds the index for
            // both sides.
            int argumentsCount = context.argumentsCount(type2);
            if (argumentsCount > 0) {
                int i = 0;
                while (true) {
                    int next = i + 1;
                    kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker argument = context.getArgument(type2, i);
                    kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker argument2 = context.getArgument(type, i);
                    if (context.isStarProjection(argument) != context.isStarProjection(argument2)) {
                        return false;
                    }
                    // When isStarProjection() is true for both arguments, getVariance() and the nested types are not
                    // compared for that index.
                    if (!context.isStarProjection(argument)) {
                        if (context.getVariance(argument) != context.getVariance(argument2)) {
                            return false;
                        }
                        if (!areTypeConstructorsEqual(context, context.getType(argument), context.getType(argument2))) {
                            return false;
                        }
                    }
                    // The loop is a do-while over indexes 0 to argumentsCount - 1. Finishing every
                    // index without a mismatch means all argument pairs agreed.
                    if (next >= argumentsCount) {
                        return true;
                    }
                    i = next;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Reference equality is the fast path. Otherwise two rigid types go through areTypesEqual, and
     * two flexible types must agree on both their lower and upper bounds.
     */
    public static final boolean areTypeConstructorsEqual(kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext context, kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker type2, kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker type) {
        if (type2 == type) {
            return true;
        }

        kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker asSimpleType = context.asRigidType(type2);
        kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker asSimpleType2 = context.asRigidType(type);
        if (asSimpleType != null && asSimpleType2 != null) {
            return areTypesEqual(context, asSimpleType, asSimpleType2);
        }
        kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker asFlexibleType = context.asFlexibleType(type2);
        kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker asFlexibleType2 = context.asFlexibleType(type);
        // If either side is neither rigid nor flexible, or one is rigid and the other is not, the
        // types are reported unequal.
        if (asFlexibleType == null || asFlexibleType2 == null) {
            return false;
        }
        // The lower bounds are compared first, and the upper bounds are only compared when the
        // lower bounds match.
        return !areTypesEqual(context, context.lowerBound(asFlexibleType), context.lowerBound(asFlexibleType2)) || !areTypesEqual(context, context.upperBound(asFlexibleType), context.upperBound(asFlexibleType2)) ? false : true;
    }

    /**
     * Copies exactly three Progress values into a fresh Milestone: getTotal into courseId,
     * getStatusText into courseName and getCompleted into ruleSet. No other Milestone field is set
     * here.
     */
    public static Milestone toCoreEntry(Progress progress, List list, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progress, "<this>");
        Milestone milestone = new Milestone();
        milestone.setCourseId(progress.getTotal());
        milestone.setCourseName(progress.getStatusText());
        milestone.setRuleSet(progress.getCompleted());
        return milestone;
    }

    public static final Class toJavaClass(kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor descriptor) {
        Class resolveJavaClass;
        // Non-matching descriptors return null. A matching one whose class cannot be resolved
        // throws KotlinReflectionInternalError instead.
        if ((descriptor instanceof kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) && kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClass(descriptor)) {
            kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor = (kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) descriptor;
            // UtilKt.toJavaClass resolves the descriptor to its runtime class. A null result from
            // it is treated as a failure rather than passed on.
            Class resolveJavaClass2 = UtilKt.toJavaClass(classDescriptor);
            if (resolveJavaClass2 != null) {
                return resolveJavaClass2;
            }
            throw new KotlinReflectionInternalError("Class object for the class " + classDescriptor.getName() + " cannot be found (classId=" + kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt.getClassId((kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor) descriptor) + ')');
        }
        resolveJavaClass = null;
        return resolveJavaClass;
    }

    /**
     * Goes from the type to its constructor's declaration descriptor. When that descriptor is not
     * an inline class, toJavaClass returns null, and so does this method.
     */
    public static final Class toJavaInlineClass(kotlin.reflect.jvm.internal.impl.types.KotlinType inlineClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inlineClass, "$this$toInlineClass");
        return toJavaClass(inlineClass.getConstructor().getDeclarationDescriptor());
    }

    /**
     * Builds a new AnswerJson from five KeyValue properties: key, value, required, label and
     * position. The required flag is written straight to the public field, while the others use
     * setters.
     */
    public static AnswerJson toAnswerJson(KeyValue keyValue, List list, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyValue, "<this>");
        AnswerJson answerJson = new AnswerJson();
        answerJson.setKey(keyValue.getKey());
        answerJson.setValue(keyValue.getValue());
        answerJson.required = keyValue.isRequired();
        answerJson.setLabel(keyValue.getLabel());
        answerJson.setPosition(keyValue.getPosition());
        return answerJson;
    }

    /**
     * Only the id and name of the category are carried over. The new TerseUnitJson has no other
     * fields set.
     */
    public static TerseUnitJson toTerseUnitJson(Category category, List list, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "<this>");
        TerseUnitJson terseUnitJson = new TerseUnitJson();
        terseUnitJson.id = category.getId();
        terseUnitJson.name = category.getName();
        return terseUnitJson;
    }

    /**
     * A failed result becomes CompletedExceptionally. A success with a block becomes CompletedWithCancellation. A success without a
     * block is returned as is.
     */
    public static final Object wrapResultWithTransform(Object result, kotlin.jvm.functions.Function1 block) {
        Object result2 = result;

        // A null exception here is taken to mean the result is a success value.
        Throwable exceptionOrNull = app.common.functional.Result.exceptionOrNull(result);

        if (exceptionOrNull == null) {
            if (block != null) {
                result2 = new kotlinx.coroutines.CompletedWithCancellation(result, block);
            }
        } else {
            result2 = new kotlinx.coroutines.CompletedExceptionally(exceptionOrNull, false);
        }
        return result2;
    }

    /**
     * Returns null only for ClassNotFoundException. Any other loading error, such as a linkage
     * error, still propagates.
     */
    public static final Class loadClassOrNull(ClassLoader $this$loadClassOrNull, String fqName) {
        Class loadedClass;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$loadClassOrNull, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fqName, "fqName");
        try {
            // Passing false for initialize loads the class without running its static
            // initializers.
            loadedClass = Class.forName(fqName, false, $this$loadClassOrNull);
        } catch (ClassNotFoundException e) {
            loadedClass = null;
        }
        return loadedClass;
    }

    /**
     * The builder is sized exactly: head length, one colon, and the tail length. Example: "ab" and
     * "c" give capacity 4 and the result "ab:c". String.valueOf makes a null tail count as the
     * four characters of "null", which is also what append writes. A null head throws when its
     * length is read.
     */
    public static String joinWithColon(String head, String tail) {
        int thisSize = String.valueOf(tail).length();

        StringBuilder builder = new StringBuilder(head.length() + 1 + thisSize);

        return builder.append(head).append(":").append(tail).toString();
    }

    /**
     * Same exact sizing as joinWithColon, with two separators. Example: "a", "b" and "c" give
     * capacity 5 and the result "a:b:c".
     */
    public static String joinWithColons(String head, String tailHead, String tailTail) {
        int thisSize = String.valueOf(tailHead).length();
        int thatSize = String.valueOf(tailTail).length();

        StringBuilder builder = new StringBuilder(head.length() + 2 + thisSize + thatSize);

        builder.append(head).append(":").append(tailHead).append(":");

        return builder.append(tailTail).toString();
    }

    /**
     * A null or empty input returns an empty string without hashing. Otherwise the UTF-8 bytes are
     * digested and each of the 16 digest bytes becomes two lowercase hex digits, giving a
     * 32-character string. If the encoding or digest is unavailable, the stack trace is printed
     * and null is returned instead.
     */
    public static String md5Hex(String name) {
        if (name == null || name.isEmpty())
            return "";
        try {
            byte[] bytesOfMessage = name.getBytes("UTF-8");
            byte[] md = MessageDigest.getInstance("MD5").digest(bytesOfMessage);
            StringBuilder sb = new StringBuilder();

            for (byte b : md) {
                // Masking with 0xFF turns a negative byte into 0 to 255, so byte -1 becomes "ff".
                // Values below 0x10 get a leading zero, so 0x0A becomes "0a" rather than "a".
                int i = b & 0xFF;
                if (i < 0x10) {
                    sb.append("0")
                            .append(Integer.toHexString(i));
                } else {
                    sb.append(Integer.toHexString(i));
                }
            }
            return sb.toString();

        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null throwable yields an empty JSON object. Otherwise the object gets a name entry: the
     * class name, with "-" and the key appended when the key is non-null. It also gets the first
     * frame's file and line as location when available, the toString text, the message if any, the
     * full trace as text, and the cause converted the same way under "cause". Each level of the
     * cause chain nests one object deeper.
     */
    public static JSONObject throwableToJson(Throwable throwable, String key) {
        StackTraceElement stackTraceElement;

        JSONObject jSONObject = new JSONObject();
        Throwable th = throwable;
        if (th == null) {
            return jSONObject;
        }
        try {
            String thisMessage = th.getClass().getName();

            if (key != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(thisMessage);
                sb.append("-");
                sb.append(key);
                thisMessage = sb.toString();
            }
            jSONObject.put("name", thisMessage);

            // Only the top frame is used for location. An empty trace leaves stackTraceElement
            // null, which falls into the warning branch below.
            if (th.getStackTrace() == null || th.getStackTrace().length <= 0) {
                stackTraceElement = null;
            } else {
                stackTraceElement = th.getStackTrace()[0];
            }
            // A frame without a file name gets no "location" entry. Only the two warnings are
            // logged, and the rest of the object is still filled in.
            if (stackTraceElement == null || stackTraceElement.getFileName() == null) {
                InstabugSDKLogger.w("ExceptionFormatter", "Incomplete crash stacktrace, if you're using Proguard, add the following line to your configuration file to have file name and line number in your crash report:");
                InstabugSDKLogger.w("ExceptionFormatter", "-keepattributes SourceFile,LineNumberTable");
            } else {
                StringBuilder sb2 = new StringBuilder();

                sb2.append(stackTraceElement.getFileName());
                sb2.append(":");
                sb2.append(stackTraceElement.getLineNumber());
                jSONObject.put("location", sb2.toString());
            }
            jSONObject.put("exception", th.toString());
            if (th.getMessage() != null) {
                jSONObject.put("message", th.getMessage());
            }
            // Builds the trace text: the exception's toString on the first line, then one line per
            // frame, each starting with a tab and "at".
            StringBuilder sb3 = new StringBuilder(th.toString());

            sb3.append("\n");
            StackTraceElement[] stackTrace = th.getStackTrace();

            int index = 0;
            int length = stackTrace.length;
            while (index < length) {
                StackTraceElement stackTraceElement2 = stackTrace[index];
                sb3.append("\t at ");
                sb3.append(stackTraceElement2.toString());
                sb3.append("\n");
                index++;
            }
            jSONObject.put("stackTrace", sb3.toString());
            // The cause is converted with the same key, so every nested name carries the same
            // suffix.
            if (th.getCause() != null) {
                jSONObject.put("cause", throwableToJson(th.getCause(), key));
            }
        } catch (JSONException e) {
            String tag = "ExceptionFormatter";
            String message = e.getMessage();

            if (message == null) {
                message = "Json exception while creating formatted exception";
            }
            InstabugSDKLogger.e(tag, message, e);
        }
        return jSONObject;
    }

    /**
     * Formats a half-open range as "[from, until)". Both ends must be non-null.
     */
    public static final String emptyRangeMessage(Object from, Object until) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(from, "from");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(until, "until");
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    /**
     * Returns three byte arrays. The first is the input itself, not a copy. The second is a value
     * computed from bytes 10 and 11. The third is the fixed constant 80000000 as eight bytes. The
     * input must hold at least 12 bytes, or the index read fails.
     */
    public static List<byte[]> toPacketList(byte[] byteArray) {
        int byte1 = byteArray[11] & 255;
        // Bytes 10 (low) and 11 (high) form an unsigned 16-bit value, widened to long before
        // multiplying by 1000000000 and dividing by 48000. Example: byte 10 = 0x38 and byte 11 =
        // 0x01 give 312, and 312 × 1000000000 / 48000 = 6500000.
        long value = (((long) ((byte1 << 8) | (byteArray[10] & 255))) * 1000000000) / 48000;
        ArrayList<byte[]> list = new ArrayList<>(3);
        list.add(byteArray);
        list.add(longToBytes(value));
        list.add(longToBytes(80000000L));
        return list;
    }

    /**
     * Always eight bytes. The byte order follows the platform's native order, so the same value
     * can serialize differently on hosts with different endianness.
     */
    public static byte[] longToBytes(long input) {
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(input).array();
    }

    public static final String extractHostname(String $this$extractHostname, String domain) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$extractHostname, "restApiBaseURL");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domain, "domain");
        String lowercaseDomain = domain.toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowercaseDomain, "(this as java.lang.Strin\u2026.toLowerCase(Locale.ROOT)");
        String trimmedDomain = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(lowercaseDomain, "https://", "", true), "http://", "", true);
        // The base URL is used as given, while the domain was lowercased above.
        if (matchesBaseUrl($this$extractHostname, trimmedDomain)) {
            return trimmedDomain;
        }
        // The pattern is anchored at the start and every part of it may match empty, so the first
        // match starts at index 0.
        kotlin.text.MatchResult match = kotlin.sequences.SequencesKt.firstOrNull(new kotlin.text.Regex("^(.*:/*)*(([\\w-]|-|\\.)*)/?").findAll(trimmedDomain, 0));
        if (match != null) {
            List<String> groupValues = match.getGroupValues();
            if (groupValues != null) {
                // Group 2 is the run of letters, digits, underscores, hyphens and dots that
                // follows the optional prefix captured by group 1, a prefix that ends in a colon
                // and slashes. A trailing slash and anything after it are left out.
                String actualHost = groupValues.get(2);
                if (actualHost != null) {
                    trimmedDomain = actualHost;
                }
            }
        }
        return trimmedDomain;
    }

    /**
     * Values of descriptors that are PropertyDescriptor and pass isUnderlyingPropertyOfInlineClass come back untouched. Otherwise the
     * receiver's class is resolved, and its "unbox-impl" is invoked reflectively on the value.
     */
    public static final Object unboxInlineValue(Object value, kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor descriptor) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            if ((descriptor instanceof kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor) && kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isUnderlyingPropertyOfInlineClass((VariableDescriptor) descriptor)) {
                return value;
            }
            // The receiver type decides which class supplies the unbox method. A descriptor with
            // no usable receiver, or a receiver that is not an inline class, leaves the value
            // untouched.
            kotlin.reflect.jvm.internal.impl.types.KotlinType inlineClassType = getReceiverType(descriptor);
            if (inlineClassType != null) {
                Class javaInlineClass = toJavaInlineClass(inlineClassType);
                if (javaInlineClass != null) {
                    // Invokes the static-less "unbox-impl" on the value itself. If the method is
                    // missing, findUnboxMethod throws.
                    return findUnboxMethod(javaInlineClass, descriptor).invoke(value);
                }
            }
            return value;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Copies until read returns -1 and returns the total number of bytes written. bufferSize sets
     * the chunk size. Neither stream is closed or flushed here, so ownership stays with the
     * caller.
     */
    public static final long copyStreamWithBuffer(InputStream input, OutputStream out, int bufferSize) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "$this$copyTo");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(out, "out");
            byte[] buffer = new byte[bufferSize];
            long bytesCopied = 0L;
            int bytes = input.read(buffer);
            while (true) {
                // Only a negative count ends the loop. A read of zero bytes writes nothing and
                // reads again.
                if (bytes < 0) {
                    break;
                }
                out.write(buffer, 0, bytes);
                bytesCopied += (long) bytes;
                bytes = input.read(buffer);
            }
            return bytesCopied;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Wraps the caller when the descriptor passes isGetterOfUnderlyingPropertyOfValueClass, or when any parameter type or the
     * return type passes isInlineClassType. For callers that are not BoundCaller, a receiver type that passes
     * isInlineClassType also causes wrapping. Otherwise the same caller is returned.
     */
    public static final kotlin.reflect.jvm.internal.calls.Caller createInlineAwareCaller(kotlin.reflect.jvm.internal.calls.Caller $this$createInlineClassAwareCallerIfNeeded, kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor descriptor, boolean unbox) {
        boolean argumentIsInlineClass;
        kotlin.reflect.jvm.internal.calls.Caller caller = $this$createInlineClassAwareCallerIfNeeded;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(caller, "$this$createInlineClassAwareCallerIfNeeded");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        if (kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isGetterOfUnderlyingPropertyOfValueClass(descriptor)) {
            argumentIsInlineClass = true;
        } else {
            List<ValueParameterDescriptor> valueParameters = descriptor.getValueParameters();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(valueParameters, "descriptor.valueParameters");
            boolean hasInlineParameter = false;
            // The scan stops at the first parameter whose type is an inline class. One such
            // parameter is enough to wrap the caller.
            if (!valueParameters.isEmpty()) {
                Iterator<ValueParameterDescriptor> it = valueParameters.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ValueParameterDescriptor valueParameterDescriptor = it.next();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(valueParameterDescriptor, "it");
                    kotlin.reflect.jvm.internal.impl.types.KotlinType type = valueParameterDescriptor.getType();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "it.type");
                    if (kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClassType(type)) {
                        hasInlineParameter = true;
                        break;
                    }
                }
            }
            if (!hasInlineParameter) {
                kotlin.reflect.jvm.internal.impl.types.KotlinType returnType = descriptor.getReturnType();
                // A descriptor with no return type counts as not returning an inline class.
                boolean isInlineClassType = returnType != null && kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClassType(returnType);
                if (!isInlineClassType) {
                    argumentIsInlineClass = false;
                    // The receiver type is only checked for callers that are not BoundCaller. For
                    // a BoundCaller, an inline receiver alone does not trigger wrapping.
                    if (!(caller instanceof kotlin.reflect.jvm.internal.calls.BoundCaller)) {
                        kotlin.reflect.jvm.internal.impl.types.KotlinType receiverType = getReceiverType(descriptor);
                        if (receiverType != null && kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClassType(receiverType)) {
                            argumentIsInlineClass = true;
                        }
                    }
                } else {
                    argumentIsInlineClass = true;
                }
            } else {
                argumentIsInlineClass = true;
            }
        }
        if (argumentIsInlineClass) {
            return new kotlin.reflect.jvm.internal.calls.ValueClassAwareCaller<>(descriptor, caller, unbox);
        }
        return caller;
    }

    /**
     * Decodes two characters per byte, high nibble first. Example: "0aff" gives {10, -1}. An odd
     * length throws before any decoding. A non-hex character throws when its pair is reached.
     * Upper-case digits are accepted because Character.digit handles both cases.
     */
    public static byte[] hexToBytes(String $this$hexToBytes) {
        if ($this$hexToBytes.length() % 2 == 0) {
            byte[] bytes = new byte[($this$hexToBytes.length() / 2)];
            int i = bytes.length;
            for (int i2 = 0; i2 < i; i2++) {
                int index1 = i2 * 2;
                int charOneIndex = Character.digit($this$hexToBytes.charAt(index1), 16);
                int charTwoIndex = Character.digit($this$hexToBytes.charAt(index1 + 1), 16);
                if (!(charOneIndex == -1 || charTwoIndex == -1)) {
                    // Multiplying the high digit by 16 and adding the low one gives 0 to 255. The
                    // byte cast maps 128 to 255 onto -128 to -1.
                    bytes[i2] = (byte) ((charOneIndex * 16) + charTwoIndex);
                } else {
                    throw new IllegalArgumentException("input is not hexadecimal");
                }
            }
            return bytes;
        }
        throw new IllegalArgumentException("Expected a string of even length");
    }

    /**
     * The Realm receiver is not used. The flag only picks which deletion helper receives the
     * object.
     */
    public static final void releaseRealmObjectConditionally(io.realm.Realm $this$releaseRealmObjectConditionally, io.realm.RealmModel data, boolean useAppUtils) {
        if (useAppUtils) {
            AppUtils.deleteRealmObject(data);
        } else {
            MiscUtils.deleteFromRealm(data);
        }
    }

    /**
     * Returns false for an empty list without touching anything. Otherwise it deletes every
     * element in order and returns true. A null element fails the not-null check with an exception
     * and stops the loop part-way.
     */
    public static final boolean releaseRealmObjects(List collection) {
        if (collection.size() == 0) {
            return false;
        }
        for (io.realm.RealmModel realmModel : (List<io.realm.RealmModel>) collection) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(realmModel, "<this>");
            AppUtils.deleteRealmObject(realmModel);
        }
        return true;
    }

    /**
     * Passes the object straight to AppUtils.deleteRealmObject.
     */
    public static final void releaseRealmModel(io.realm.RealmObject realmModel) {
        AppUtils.deleteRealmObject(realmModel);
    }

    /**
     * Each byte becomes two lowercase hex digits, high nibble first, using num / 16 and num % 16
     * after masking to 0 to 255. Example: byte -1 becomes 255 and then "ff". An empty array gives
     * an empty string.
     */
    public static String toHexString(byte[] byteArray) {
        char[] digits = "0123456789abcdef".toCharArray();

        StringBuilder sb = new StringBuilder((byteArray.length * 2));
        for (byte b : byteArray) {
            int num = b & 255;
            sb.append(digits[num / 16]);
            sb.append(digits[num % 16]);
        }
        return sb.toString();
    }

    // Throws any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Gives the index of the highest set bit. Example: b = 10 has 28 leading zeros, so the result
     * is 32 - 28 - 1 = 3. b = 1 gives 0, b = 0 gives -1, and any negative b gives 31.
     */
    public static final int floorLog2(int b) {
        return (32 - Integer.numberOfLeadingZeros(b)) - 1;
    }

    /**
     * The extension receiver takes precedence. With no receivers at all, the result is null. For
     * ConstructorDescriptor the dispatch receiver type is used; otherwise the type comes from the containing
     * class, or is null when the container is not a class.
     */
    public static final kotlin.reflect.jvm.internal.impl.types.KotlinType getReceiverType(kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor descriptor) {
        kotlin.reflect.jvm.internal.impl.types.KotlinType type;
        ReceiverParameterDescriptor extensionReceiverParameter = descriptor.getExtensionReceiverParameter();
        ReceiverParameterDescriptor dispatchReceiverParameter = descriptor.getDispatchReceiverParameter();
        if (extensionReceiverParameter != null) {
            return extensionReceiverParameter.getType();
        }
        if (dispatchReceiverParameter == null) {
            return null;
        }
        if (descriptor instanceof kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor) {
            return dispatchReceiverParameter.getType();
        }
        kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor containingDeclaration = descriptor.getContainingDeclaration();

        if (!(containingDeclaration instanceof kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor)) {
            containingDeclaration = null;
        }
        kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor = (kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) containingDeclaration;
        if (classDescriptor != null) {
            type = classDescriptor.getDefaultType();
        } else {
            type = null;
        }
        return type;
    }

    /**
     * Returns true when there is no start value, or when the current time is past the end of the
     * window. The window ends at the start value plus getMinValue times 60, with a missing
     * getMinValue counting as 0.
     */
    public static final boolean isOutsideWindow(ActivityDetails $this$isOutsideWindow) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$isOutsideWindow, "<this>");

        int currentTime = CommonUtils.currentTimeSeconds();
        Integer dStart = $this$isOutsideWindow.getOrder();
        if (dStart == null) {
            return true;
        }

        int start = dStart.intValue();
        Integer duration = $this$isOutsideWindow.getMinValue();

        // Example: start 1000 and getMinValue 5 put the end at 1300. At time 1300 the result is
        // false, and at 1301 it is true.
        return currentTime > start + ((duration == null ? 0 : duration.intValue()) * 60);
    }

    /**
     * True only when the step is exactly -1. A null step or any other value gives false.
     */
    public static final boolean hasNoLimit(Activity2 $this$hasNoLimit) {
        Integer step = $this$hasNoLimit.getStep();
        return step != null && step.intValue() == -1;
    }

    /**
     * Returns the first activity for which isMarked is true, in list order, or null when none is.
     * A null activity list is treated as empty.
     */
    public static final Activity2 findFlaggedItem(Summary $this$findFlaggedItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$findFlaggedItem, "<this>");
        List<Activity2> activities = $this$findFlaggedItem.getActivities();
        for (Activity2 flaggedItem : activities == null ? (List<Activity2>) kotlin.collections.EmptyList.INSTANCE : activities) {
            if (CoreUtilsKt.isMarked(flaggedItem)) {
                return flaggedItem;
            }
        }
        return null;
    }

    public static final Method findUnboxMethod(Class cls, kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor callableDescriptor) {
        try {
            // getDeclaredMethod searches only this class, not its supertypes. A missing method
            // becomes KotlinReflectionInternalError.
            Method declaredMethod = cls.getDeclaredMethod("unbox-impl");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(declaredMethod, "getDeclaredMethod(\"unbox\u2026FOR_INLINE_CLASS_MEMBERS)");
            return declaredMethod;
        } catch (NoSuchMethodException e) {
            throw new KotlinReflectionInternalError("No unbox method found in inline class: " + cls + " (calling " + callableDescriptor + ")");
        }
    }

    /**
     * Inflates using the parent's context and passes the parent as root. When attachToRoot is
     * false, the parent still supplies layout params but the new view is not added. When it is
     * true, LayoutInflater returns the root, which here is the parent.
     */
    public static final View inflateLayout(ViewGroup parent, int layoutRes, boolean attachToRoot) {
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, attachToRoot);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewInflate, "from(context).inflate(la\u2026tRes, this, attachToRoot)");
        return viewInflate;
    }

    /**
     * True only when stats exist and their rank is non-null. A missing stats object gives false.
     */
    public static final boolean hasAttachedFile(Summary $this$hasAttachedFile) {
        Stats summary = $this$hasAttachedFile.getStats();
        return (summary == null ? null : summary.getRank()) != null;
    }

    /**
     * Uses the same test and null-list handling as findFlaggedItem, but returns whether a match
     * exists instead of the item itself.
     */
    public static final boolean hasFlaggedItem(Summary $this$hasFlaggedItem) {
        List<Activity2> activities = $this$hasFlaggedItem.getActivities();

        for (Activity2 activity : activities == null ? (List<Activity2>) kotlin.collections.EmptyList.INSTANCE : activities) {
            if (CoreUtilsKt.isMarked(activity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing settings object or a null enabled value both count as not marked. Only an explicit
     * true returns true.
     */
    public static final boolean isMarked(Activity2 $this$isMarked) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$isMarked, "<this>");
        Settings2 settings = $this$isMarked.getSettings();
        Boolean isEnabled = settings == null ? null : settings.isEnabled();
        return isEnabled != null && isEnabled;
    }

    /**
     * Lowercases the URL and tests it against a pattern made of an optional word or hyphen label,
     * any one character, then the base URL, anchored at both ends. Example: base "api.test"
     * matches "eu.api.test". The bare "api.test" does not match, because the single-character slot
     * needs one more character.
     */
    public static final boolean matchesBaseUrl(String $this$matchesBaseUrl, String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$matchesBaseUrl, "restApiBaseURL");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        String lowercaseDomain = url.toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowercaseDomain, "(this as java.lang.Strin\u2026.toLowerCase(Locale.ROOT)");
        // The base URL is inserted without quoting, so a dot inside it matches any character, like
        // the dot placed before it.
        String query = "^([\\w-]*)." + $this$matchesBaseUrl + "$";
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "pattern");
        Pattern compile = Pattern.compile(query);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "Pattern.compile(pattern)");
        return compile.matcher(lowercaseDomain).find();
    }

    /**
     * Wraps the array in an iterator from the Kotlin runtime. The array must be non-null.
     */
    public static final Iterator arrayIterator(Object[] array) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "array");
        return kotlin.jvm.internal.ArrayIteratorKt.iterator(array);
    }
}
