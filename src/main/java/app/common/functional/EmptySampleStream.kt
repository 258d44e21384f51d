/*
 * A SampleStream that is always ready, never throws and skips nothing. The lazy holders in this
 * package also use this object as the marker for a value that has not been computed yet.
 */
package app.common.functional

import com.google.android.exoplayer2.FormatHolder
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.source.SampleStream

object EmptySampleStream : SampleStream {
    override fun isReady(): Boolean {
        return true
    }

    override fun maybeThrowError() {}

    override fun readData(formatHolder: FormatHolder, buffer: DecoderInputBuffer, formatRequired: Int): Int {
        buffer.setFlags(4)
        return -4
    }

    override fun skipData(positionUs: Long): Int {
        return 0
    }
}
