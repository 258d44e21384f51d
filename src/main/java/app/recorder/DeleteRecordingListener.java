/*
 * Handles a click on the delete control of a player recorder view. If the track has a file, the
 * view model is switched back to recorder mode, its playback state is cleared and the file is
 * deleted. The view's recording-deleted listener is then notified whether or not a file was
 * present.
 */
package app.recorder;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.mapping.ModelMapper;
import com.ixnolor.android.core.application.util.view.PlayerRecorderView;

import java.io.File;

public final class DeleteRecordingListener implements View.OnClickListener {
    public final RecorderViewModel viewModel;
    public final PlayerRecorderView.Track track;
    public final PlayerRecorderView recorderView;

    public DeleteRecordingListener(RecorderViewModel recorderViewModel, PlayerRecorderView.Track track, PlayerRecorderView playerRecorderView) {
        this.viewModel = recorderViewModel;
        this.track = track;
        this.recorderView = playerRecorderView;
    }

    @Override
    public final void onClick(View view) {
        RecorderViewModel recorderViewModel = this.viewModel;
        PlayerRecorderView.Track track = this.track;
        PlayerRecorderView playerRecorderView = this.recorderView;
        ModelMapper.checkParameterNotNull(recorderViewModel, "$viewModel");
        ModelMapper.checkParameterNotNull(playerRecorderView, "this$0");
        // The track has to be a FileTrack, since the cast throws otherwise.
        File file = ((PlayerRecorderView.Track.FileTrack) track).getFile();
        if (file != null) {
            recorderViewModel.setMode(PlayerRecorderView.Mode.RECORDER);
            RecorderViewModel.PlaybackState playbackState = recorderViewModel.getPlaybackState();
            // Source and recording file are cleared before the file is deleted, so the playback
            // state no longer refers to it.
            playbackState.setSource(null);
            playbackState.setRecordingFile(null);
            file.delete();
        }
        Function0<Unit> function0 = playerRecorderView.getRecordingDeletedListener();
        if (function0 != null) {
            function0.invoke();
        }
    }
}
