// Stand-in for Amplituda (linc.com.amplituda; audio to waveform amplitudes), which Maven Central does
// not serve; its native decoder is replaced by a plain reader of PCM WAV data.
// The outcome of one processAudio call, handed to listeners with get().
package linc.com.amplituda;

import linc.com.amplituda.callback.AmplitudaErrorListener;
import linc.com.amplituda.callback.AmplitudaSuccessListener;
import linc.com.amplituda.exceptions.AmplitudaException;

public final class AmplitudaProcessingOutput<T> {
    private final AmplitudaResult<T> result;
    private final AmplitudaException error;

    AmplitudaProcessingOutput(AmplitudaResult<T> result, AmplitudaException error) {
        this.result = result;
        this.error = error;
    }

    public void get(AmplitudaSuccessListener<T> successListener, AmplitudaErrorListener errorListener) {
        if (error != null) {
            if (errorListener != null) {
                errorListener.onError(error);
            }
        } else if (successListener != null) {
            successListener.onSuccess(result);
        }
    }

    public void get(AmplitudaSuccessListener<T> successListener) {
        get(successListener, null);
    }

    public AmplitudaResult<T> get() throws AmplitudaException {
        if (error != null) {
            throw error;
        }
        return result;
    }
}
