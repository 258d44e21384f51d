package app.html;

import androidx.fragment.app.t0_2;

import java.io.File;
import java.util.Objects;

import app.callbacks.AmplitudesSuccessCallback;
import app.course.units.CourseUnitRepository;
import app.data.api.AttachmentsState;
import app.dispatch2.AttachmentDbProxy;
import linc.com.amplituda.Compress;

/**
 * There are two unrelated roles. apply expects a CourseUnitRepository and an AttachmentsState,
 * with number as an error code. f expects an IltSessionState and a File, with number as a quality.
 * Using the wrong constructor arguments throws ClassCastException.
 */
public final class FileAudioSubscriber implements yl.l_2, cm.g_2 {
    public final Object owner;
    public final Object argument;
    public final int number;

    public FileAudioSubscriber(final Object owner, final Object argument, final int number) {
        this.owner = owner;
        this.argument = argument;
        this.number = number;
    }

    /**
     * Turns a failure into a value: unitsInFlight is cleared and the code and throwable are stored
     * on the same AttachmentsState, which is returned so the stream continues.
     */
    @Override
    public final Object apply(final Object o) {
        final CourseUnitRepository repository = (CourseUnitRepository) this.owner;
        final AttachmentsState attachmentsState = (AttachmentsState) this.argument;
        final int n = this.number;
        final Throwable throwable = (Throwable)o;
        fo.f_2.n(repository, "this$0");
        fo.f_2.n(attachmentsState, "$result");
        repository.unitsInFlight = false;
        attachmentsState.errorCode = n;
        t0_2.k(4, "<set-?>");
        attachmentsState.error = throwable;
        return attachmentsState;
    }

    @Override
    public final void f(final yl.k_2 emitter) {
        final IltSessionState session = (IltSessionState) this.owner;
        final File file = (File) this.argument;
        final int quality = this.number;
        fo.f_2.n(session, "this$0");
        fo.f_2.n(file, "$file");
        // Amplitudes and extraction errors reach `emitter` only through these callbacks. The
        // observer below gets just hn.o_2.a or a thrown exception.
        final AmplitudesSuccessCallback successCallback = new AmplitudesSuccessCallback(session, file, emitter);
        final AttachmentDbProxy errorCallback = new AttachmentDbProxy(emitter, 11);
        final yl.o_2 scheduler = session.schedulers.io();
        // A null scheduler is rejected before any observer is built or any work starts.
        Objects.requireNonNull(scheduler, "scheduler is null");
        final cm.e_2 onSuccess = em.a_2.d;
        final cm.e_2 onError = em.a_2.e;
        final gm.d_2 consumerObserver = new gm.d_2<>(onSuccess, onError);
        // Inline subscription: processing errors go to the observer,
        // failures while subscribing are wrapped in a NullPointerException.
        try {
            final km.c_2.a_2 observer = new km.c_2.a_2<>(consumerObserver, scheduler);
            try {
                final zl.d_2 disposable = new zl.d_2(em.a_2.b);
                observer.c(disposable);
                // If the subscription is disposed while c() runs, the audio is never processed.
                if (disposable.isDisposed()) {
                    return;
                }
                hn.o_2 value;
                try {
                    session.amplituda.processAudio(file, Compress.withParams(4, quality)).get(successCallback, errorCallback);
                    value = hn.o_2.a;
                } catch (Throwable e) {
                    // If still subscribed, the thrown error goes to the observer. Once disposed it
                    // cannot be delivered, so it is passed to sm.a_2.b.
                    x4.d1_2.Z(e);
                    if (!disposable.isDisposed()) {
                        observer.onError(e);
                        return;
                    }
                    sm.a_2.b(e);
                    return;
                }
                if (!disposable.isDisposed()) {
                    observer.onSuccess(value);
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                x4.d1_2.Z(e);
                final NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            x4.d1_2.Z(e);
            final NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }
}
