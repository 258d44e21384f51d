// Stand-in for Amplituda (linc.com.amplituda; audio to waveform amplitudes), which Maven Central does
// not serve; its native decoder is replaced by a plain reader of PCM WAV data.
// Told the result when processing succeeds.
package linc.com.amplituda.callback;

import linc.com.amplituda.AmplitudaResult;

public interface AmplitudaSuccessListener<T> {
    void onSuccess(AmplitudaResult<T> result);
}
