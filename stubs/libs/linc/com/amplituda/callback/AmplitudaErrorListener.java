// Stand-in for Amplituda (linc.com.amplituda; audio to waveform amplitudes), which Maven Central does
// not serve; its native decoder is replaced by a plain reader of PCM WAV data.
// Told when processing fails.
package linc.com.amplituda.callback;

import linc.com.amplituda.exceptions.AmplitudaException;

public interface AmplitudaErrorListener {
    void onError(AmplitudaException exception);
}
