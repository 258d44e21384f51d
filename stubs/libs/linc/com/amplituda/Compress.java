// Stand-in for Amplituda (linc.com.amplituda; audio to waveform amplitudes), which Maven Central does
// not serve; its native decoder is replaced by a plain reader of PCM WAV data.
// How the amplitudes are thinned: the kind of reduction and how many values per second to keep.
package linc.com.amplituda;

public final class Compress {
    public static final int NONE = 1;
    public static final int AVERAGE = 3;
    public static final int SKIP = 4;

    private final int type;
    private final int preferredSamplesPerSecond;

    private Compress(int type, int preferredSamplesPerSecond) {
        this.type = type;
        this.preferredSamplesPerSecond = preferredSamplesPerSecond;
    }

    public static Compress withParams(int type, int preferredSamplesPerSecond) {
        return new Compress(type, preferredSamplesPerSecond);
    }

    public static Compress none() {
        return new Compress(NONE, 0);
    }

    public int getType() {
        return type;
    }

    public int getPreferredSamplesPerSecond() {
        return preferredSamplesPerSecond;
    }
}
