// Stand-in for Amplituda (linc.com.amplituda; audio to waveform amplitudes), which Maven Central does
// not serve; its native decoder is replaced by a plain reader of PCM WAV data.
// The amplitudes read from one audio input.
package linc.com.amplituda;

import java.util.ArrayList;
import java.util.List;

public final class AmplitudaResult<T> {
    private final int[] amplitudes;

    AmplitudaResult(int[] amplitudes) {
        this.amplitudes = amplitudes;
    }

    public List<Integer> amplitudesAsList() {
        List<Integer> list = new ArrayList<>(amplitudes.length);
        for (int a : amplitudes) {
            list.add(a);
        }
        return list;
    }
}
