package app.dispatch2;

import com.google.android.exoplayer2.Timeline;

/**
 * A media source as ConcatenatedTimeline sees it: a uid that names the child and the timeline it
 * currently has.
 */
public interface r1_2 {
    Object a();

    Timeline b();
}
