/*
 * Either reports the stored position to onTimelineChanged, or submits an assignment reply for the
 * view model's current unit, completing the emitter when a submission cannot start. Owner is an
 * EventTime for invoke and an AssignmentContentViewModel for subscribe.
 */
package app.callbacks;

import app.lms.model.AnswerInputType;

public final class PositionSubmitCallback implements com.google.android.exoplayer2.util.ListenerSet.Event, io.reactivex.rxjava3.core.ObservableOnSubscribe {
    public final Object owner;
    public final int position;

    public PositionSubmitCallback(Object owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void invoke(Object listener) {
        PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) this.owner;
        int position = this.position;
        ((PlaybackEventListener) listener).onTimelineChanged(eventTime, position);
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        app.assignment.AssignmentContentViewModel viewModel = (app.assignment.AssignmentContentViewModel) this.owner;
        int position = this.position;
        // The submitter is built before any check and wired to the emitter through its completion
        // observer, even on paths that end without submitting.
        submission.AssignmentSubmitter submitter = viewModel.submitterFactory.create(position, new app.assignment.CompletionObserver(emitter), app.assignment.NoOpAction.INSTANCE);
        app.lms.model.Lesson unit = viewModel.unit;
        // Without a unit, a message is logged and the stream completes with nothing emitted.
        if (unit == null) {
            app.util2.LogSink.Defaults.logMessage(viewModel.logger, "Could not find unit to submit assignment for.", null, 2, null);
            ((io.reactivex.rxjava3.core.ObservableEmitter) emitter).onComplete();
        } else {
            app.assignment.AssignmentContentViewModel.ReplyMode mode = viewModel.replyState.mode;
            AnswerInputType inputType;
            // NONE and PENDING give no input type, TEXT gives textbox, and FILE, CAMERA and AUDIO
            // give file; any other mode throws.
            switch (mode) {
                case NONE:
                case PENDING:
                    inputType = null;
                    break;
                case TEXT:
                    inputType = AnswerInputType.textbox;
                    break;
                case FILE:
                case CAMERA:
                case AUDIO:
                    inputType = AnswerInputType.file;
                    break;
                default:
                    throw new app.common.functional.WrappedRuntimeException();
            }
            if (inputType == null) {
                app.util2.LogSink.Defaults.logMessage(viewModel.logger, "Could not determine assignment reply state to submit completion.", null, 2, null);
                ((io.reactivex.rxjava3.core.ObservableEmitter) emitter).onComplete();
            } else {
                int id = unit.getId();
                app.assignment.AssignmentContentViewModel.ReplyState replyState = viewModel.replyState;
                String text = replyState.text;
                attachments.AttachedFileInfo attachment = replyState.attachment;
                // Sends the unit id, input type and reply text, the attachment path or null when
                // nothing is attached, and a final null.
                submitter.submit(id, inputType, text, attachment == null ? null : attachment.path, null);
            }
        }
    }
}
