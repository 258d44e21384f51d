// Stand-in for Amplituda (linc.com.amplituda; audio to waveform amplitudes), which Maven Central does
// not serve; its native decoder is replaced by a plain reader of PCM WAV data.
// The error given when audio cannot be read.
package linc.com.amplituda.exceptions;

public class AmplitudaException extends Exception {
    public AmplitudaException(String message) {
        super(message);
    }

    public AmplitudaException(String message, Throwable cause) {
        super(message, cause);
    }
}
