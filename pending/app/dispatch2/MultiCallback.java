/*
 * One object type serves several callback interfaces at once, and the int passed to the
 * constructor picks the behaviour inside the methods that branch on it. The constants hold
 * prebuilt instances for the opcodes in use, so callers can share a constant instead of
 * constructing one. apply turns a response, wrapper or optional into another value,
 * createExtractors picks a container extractor, and onEvent either completes or fails a
 * subscriber. Instances hold no state beyond the opcode, so the same constant can be reused by
 * every caller.
 */
package app.dispatch2;

import android.net.Uri;
import android.os.Bundle;

import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitViewedUpdateResponseJson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import account.AccountHolder;
import accountview.AccountItem;
import app.common.BranchLookup;
import app.util3.MiscUtils;
import app.callbacks.PlaybackEventListener;
import app.course.model2.CardItem;
import codec.CodecInfo;
import codec.CodecUtil;
import com.google.common.collect.ImmutableList;
import collections.CollectionUtil;
import kotlin.collections.EmptyList;
import connections.Lifecycle;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.BundleListRetriever;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.BundleableUtil;
import app.discussion.edit.DiscussionEditFragment;
import app.error.AppException;
import app.outcome.Outcome;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import app.common.functional.Pair;
import items.Item;
import items.ItemsResponse;
import app.mapping.ModelMapper;
import mediautil.Callbacks;
import mediautil.CodecRanker;
import mediautil.Completion;
import operators.Observer;
import java.util.Optional;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import userdata.UserStatus;
import app.activity.Wrapper;

public final class MultiCallback implements Callbacks.Mapper, Bundleable.Creator, Callbacks.Consumer, CodecRanker, ExtractorsFactory, CodecUtil.Filter, Observer {
    public static final MultiCallback EIGHT = new MultiCallback(8);
    public static final MultiCallback ELEVEN = new MultiCallback(11);
    public static final MultiCallback FIFTEEN = new MultiCallback(15);
    public static final MultiCallback FIVE = new MultiCallback(5);
    public static final MultiCallback FOURTEEN = new MultiCallback(14);
    public static final MultiCallback NINE = new MultiCallback(9);
    public static final MultiCallback ONE = new MultiCallback(1);
    public static final MultiCallback SEVEN = new MultiCallback(7);
    public static final MultiCallback SEVENTEEN = new MultiCallback(17);
    public static final MultiCallback SIX = new MultiCallback(6);
    public static final MultiCallback SIXTEEN = new MultiCallback(16);
    public static final MultiCallback TEN = new MultiCallback(10);
    public static final MultiCallback THIRTEEN = new MultiCallback(13);
    public static final MultiCallback THREE = new MultiCallback(3);
    public static final MultiCallback TWELVE = new MultiCallback(12);
    public static final MultiCallback ZERO = new MultiCallback(0);
    /**
     * Fixed for the life of the instance; apply, createExtractors and onEvent branch on it, while
     * rank, onResult, accept and fromBundle act the same for every opcode.
     */
    public final int opcode;

    public MultiCallback(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public Object apply(Object t) throws AppException {
        switch (this.opcode) {
            case 8: {
                List<Item> items = ((ItemsResponse) t).getItems();
                // A null item list is replaced by Kotlin's shared empty list, so callers of opcode
                // 8 never receive null.
                return items == null ? EmptyList.INSTANCE : items;
            }
            case 9: {
                BranchLookup lookup = (BranchLookup) t;
                DiscussionEditFragment.Companion companion = DiscussionEditFragment.Companion;
                Object prop = lookup.branch;
                // The branch is checked for null before it is returned; a branch that is not a
                // CardItem fails the cast that follows.
                ModelMapper.checkNotNull(prop);
                return (CardItem) prop;
            }
            case 10: {
                AccountHolder holder = (AccountHolder) t;
                return new AccountItem(holder);
            }
            case 11: {
                UserStatus status = (UserStatus) t;
                return new BranchLookup<>(status);
            }
            case 12: {
                Throwable error = (Throwable) t;
                return new BranchLookup<>(error);
            }
            case 13: {
                Optional optional = (Optional) t;
                // An empty Optional is treated as impossible and raises IllegalStateException
                // rather than producing null.
                if (!optional.isPresent()) {
                    throw new IllegalStateException("This should never happen");
                }
                Object obj = optional.get();
                ModelMapper.checkNotNull(obj);
                return obj;
            }
            case 14: {
                Iterable iterable = (List) t;
                ModelMapper.checkNotNullExpression(iterable, "it");
                // The new list is presized from the source's size, with 10 passed as the default
                // for sizeOrDefault; the result is a separate list, so later changes to it leave
                // the input untouched.
                ArrayList list = new ArrayList<>(CollectionUtil.sizeOrDefault(iterable, 10));
                // Each element is cast to UnitViewedUpdateResponseJson as it is read, so an
                // element of another type fails here with ClassCastException.
                for (UnitViewedUpdateResponseJson json : (Iterable<UnitViewedUpdateResponseJson>) iterable) {
                    list.add(json);
                }
                return list;
            }
            case 15:
                return ((SimpleSuccessResponseJson) t).success;
            case 16: {
                Outcome outcome = (Outcome) t;
                Object result = outcome.value;
                // A null value marks a failed outcome, and its stored error is thrown instead of
                // returned.
                if (result == null) {
                    throw outcome.error;
                }
                return result;
            }
            default: {
                // Every opcode without its own case lands here, including 0, 1, 3, 5, 6, 7 and 17
                // from the constants above; the result pairs the wrapper's code with the wrapper
                // itself.
                Wrapper envelope = (Wrapper) t;
                return new Pair<>(envelope.getCode(), envelope);
            }
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // Opcode 5 uses a Mp4Extractor; every other opcode gets a TsExtractor with fixed
        // arguments.
        if (this.opcode != 5) {
            return new Extractor[]{new TsExtractor(1, 0, 112800)};
        }
        return new Extractor[]{new Mp4Extractor(0)};
    }

    @Override
    public void accept(Object t, Completion completion) {
        PlaybackEventListener listener = (PlaybackEventListener) t;
    }

    @Override
    public void onResult(Object t) {
        ((Lifecycle.Releasable) t).release();
    }

    @Override
    public void onEvent(Object t) {
        // Only opcode 0, the ZERO constant, takes the error path; it passes the subscriber an
        // error built from a Reason of 1 and the code 1003. Every other opcode completes the
        // subscriber instead.
        int i = this.opcode;
        if (i != 0) {
            ((Subscription.Subscriber) t).onCompleted();
        } else {
            Subscription.Subscriber subscriber = (Subscription.Subscriber) t;
            int counter = ProviderHolder.counter;
            subscriber.onError(ProfileViewModel.create(new Reason(1), 1003));
        }
    }

    @Override
    public int rank(Object t) {
        CodecInfo info = (CodecInfo) t;
        Pattern pattern = CodecUtil.CODEC_PATTERN;
        return info.name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        Bundleable.Creator factory = Timeline.Window.CREATOR;
        int i = 0;
        ImmutableList holders = BundleableUtil.fromBundleList(factory, BundleListRetriever.getList(MiscUtils.getBinderCompat(bundle, Integer.toString(0, 36))));
        ImmutableList codecs = BundleableUtil.fromBundleList(Timeline.Period.CREATOR, BundleListRetriever.getList(MiscUtils.getBinderCompat(bundle, Integer.toString(1, 36))));
        int[] intArray = bundle.getIntArray(Integer.toString(2, 36));
        if (intArray == null) {
            // Without a stored order, fall back to the identity order
            int size = holders.size();
            intArray = new int[size];
            // For three windows this fills {0, 1, 2}, so the order array always has one entry per
            // window.
            for (; i < size; i++) {
                intArray[i] = i;
            }
        }
        return new Timeline.RemotableTimeline(holders, codecs, intArray);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return createExtractors();
    }
}
