// Stand-in for Amplituda (linc.com.amplituda; audio to waveform amplitudes), which Maven Central does
// not serve; its native decoder is replaced by a plain reader of PCM WAV data.
// The amplitudes read from one audio input.
package linc.com.amplituda;

import java.util.ArrayList;
import java.util.List;

public final class AmplitudaResult<T> {
    private final T input;
    private final int[] amplitudes;
    private final long durationMillis;

    AmplitudaResult(T input, int[] amplitudes, long durationMillis) {
        this.input = input;
        this.amplitudes = amplitudes;
        this.durationMillis = durationMillis;
    }

    public T getAudioSource() {
        return input;
    }

    public List<Integer> amplitudesAsList() {
        List<Integer> list = new ArrayList<>(amplitudes.length);
        for (int a : amplitudes) {
            list.add(a);
        }
        return list;
    }

    public int[] amplitudesAsArray() {
        return amplitudes.clone();
    }

    public long getAudioDuration() {
        return durationMillis;
    }
}
