package app.html;


import java.io.File;
import java.util.Objects;

import app.ui.common.AudioAmplitudeExtractor;
import app.data.api.AttachmentsState;
import linc.com.amplituda.Compress;
import linc.com.amplituda.callback.AmplitudaSuccessListener;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.subjects.SingleSubject;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * There are two unrelated roles. apply expects an AttachmentsState, with number as an error code.
 * subscribe expects an AudioAmplitudeExtractor and a File, with number as a quality.
 * Using the wrong constructor arguments throws ClassCastException.
 */
public final class FileAudioSubscriber implements ObservableOnSubscribe, Function {
    public final Object owner;
    public final Object argument;
    public final int number;

    public FileAudioSubscriber(final Object owner, final Object argument, final int number) {
        this.owner = owner;
        this.argument = argument;
        this.number = number;
    }

    /**
     * Turns a failure into a value: the code and throwable are stored on the same AttachmentsState,
     * which is returned so the stream continues.
     */
    @Override
    public final Object apply(final Object o) {
        final AttachmentsState attachmentsState = (AttachmentsState) this.argument;
        final int n = this.number;
        final Throwable throwable = (Throwable)o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attachmentsState, "$result");
        attachmentsState.setErrorCode(n);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(4, "<set-?>");
        attachmentsState.setError(throwable);
        return attachmentsState;
    }

    @Override
    public final void subscribe(final ObservableEmitter emitter) {
        final AudioAmplitudeExtractor session = (AudioAmplitudeExtractor) this.owner;
        final File file = (File) this.argument;
        final int quality = this.number;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(session, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "$file");
        // Amplitudes and extraction errors reach `emitter` through these callbacks, or through the
        // catch below when extraction throws. The observer below gets just kotlin.Unit.INSTANCE.
        final AmplitudaSuccessListener<File> successCallback = result -> emitter.onNext(result.amplitudesAsList());
        final ResultForwarder errorCallback = new ResultForwarder(emitter);
        final Scheduler scheduler = session.schedulers.io();
        // A null scheduler is rejected before any observer is built or any work starts.
        Objects.requireNonNull(scheduler, "scheduler is null");
        final Consumer onSuccess = Functions.emptyConsumer();
        final Consumer onError = Functions.ON_ERROR_MISSING;
        final ConsumerSingleObserver consumerObserver = new ConsumerSingleObserver<>(onSuccess, onError);
        // Inline subscription: processing errors go to the emitter,
        // failures while subscribing are wrapped in a NullPointerException.
        try {
            final SingleSubject<kotlin.Unit> observer = SingleSubject.create();
            observer.observeOn(scheduler).subscribe(consumerObserver);
            try {
                final Disposable disposable = Disposable.fromRunnable(Functions.EMPTY_RUNNABLE);
                observer.onSubscribe(disposable);
                // If the subscription is disposed while c() runs, the audio is never processed.
                if (disposable.isDisposed()) {
                    return;
                }
                kotlin.Unit value;
                try {
                    session.amplituda.processAudio(file, Compress.withParams(4, quality)).get(successCallback, errorCallback);
                    value = kotlin.Unit.INSTANCE;
                } catch (Throwable e) {
                    // If still subscribed, the thrown error goes to the emitter. Once disposed it
                    // cannot be delivered, so it is passed to RxJavaPlugins.onError.
                    io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
                    if (!disposable.isDisposed()) {
                        emitter.onError(e);
                        return;
                    }
                    RxJavaPlugins.onError(e);
                    return;
                }
                if (!disposable.isDisposed()) {
                    observer.onSuccess(value);
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
                final NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
            final NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }
}
