// Stand-in for Amplituda (linc.com.amplituda; audio to waveform amplitudes), which Maven Central does
// not serve; its native decoder is replaced by a plain reader of PCM WAV data.
// Reads audio and gives its amplitudes, one value (0-100, the loudest frame of 16-bit PCM scaled)
// per kept slice. Only PCM WAV files are read; any other input gives an AmplitudaException.
package linc.com.amplituda;

import android.content.Context;

import linc.com.amplituda.exceptions.AmplitudaException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Amplituda {
    /**
     * This stub ignores the context, which the real Amplituda keeps in order to read raw
     * resources.
     */
    public Amplituda(Context context) {
    }

    public AmplitudaProcessingOutput<File> processAudio(File audio, Compress compress) {
        try (InputStream in = new FileInputStream(audio)) {
            return process(audio, in, compress);
        } catch (IOException e) {
            return new AmplitudaProcessingOutput<>(null, new AmplitudaException("Cannot read " + audio, e));
        }
    }

    public AmplitudaProcessingOutput<File> processAudio(File audio) {
        return processAudio(audio, Compress.none());
    }

    /** A local path, or a URL that is read whole. */
    public AmplitudaProcessingOutput<String> processAudio(String audio, Compress compress) {
        File file = new File(audio);
        try (InputStream in = file.exists() ? new FileInputStream(file) : new URL(audio).openStream()) {
            return process(audio, in, compress);
        } catch (IOException e) {
            return new AmplitudaProcessingOutput<>(null, new AmplitudaException("Cannot read " + audio, e));
        }
    }

    public AmplitudaProcessingOutput<String> processAudio(String audio) {
        return processAudio(audio, Compress.none());
    }

    private static <T> AmplitudaProcessingOutput<T> process(T input, InputStream in, Compress compress) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        ByteBuffer data = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        if (data.remaining() < 12 || data.getInt(0) != 0x46464952 || data.getInt(8) != 0x45564157) {
            return new AmplitudaProcessingOutput<>(null, new AmplitudaException("Not a WAV file: " + input));
        }
        int channels = 0;
        int sampleRate = 0;
        int bits = 0;
        int format = 0;
        int pos = 12;
        while (pos + 8 <= data.limit()) {
            int id = data.getInt(pos);
            int size = data.getInt(pos + 4);
            int body = pos + 8;
            if (id == 0x20746d66) { // "fmt "
                format = data.getShort(body) & 0xffff;
                channels = data.getShort(body + 2) & 0xffff;
                sampleRate = data.getInt(body + 4);
                bits = data.getShort(body + 14) & 0xffff;
            } else if (id == 0x61746164) { // "data"
                if (format != 1 || bits != 16 || channels == 0 || sampleRate == 0) {
                    return new AmplitudaProcessingOutput<>(null, new AmplitudaException("Only 16-bit PCM WAV is read: " + input));
                }
                int end = Math.min(data.limit(), body + size);
                int frames = (end - body) / (2 * channels);
                int perSecond = compress.getType() == Compress.NONE || compress.getPreferredSamplesPerSecond() <= 0
                        ? 50 : compress.getPreferredSamplesPerSecond();
                int framesPerSlice = Math.max(1, sampleRate / perSecond);
                int slices = (frames + framesPerSlice - 1) / framesPerSlice;
                int[] amplitudes = new int[slices];
                for (int s = 0; s < slices; s++) {
                    int peak = 0;
                    long sum = 0;
                    int count = 0;
                    int first = s * framesPerSlice;
                    int last = Math.min(frames, first + framesPerSlice);
                    for (int f = first; f < last; f++) {
                        int v = Math.abs((int) data.getShort(body + f * 2 * channels));
                        peak = Math.max(peak, v);
                        sum += v;
                        count++;
                    }
                    int level = compress.getType() == Compress.AVERAGE && count > 0 ? (int) (sum / count) : peak;
                    amplitudes[s] = Math.min(100, level * 100 / 32768);
                }
                return new AmplitudaProcessingOutput<>(new AmplitudaResult<>(amplitudes), null);
            }
            pos = body + size + (size & 1);
        }
        return new AmplitudaProcessingOutput<>(null, new AmplitudaException("No audio data in " + input));
    }
}
