package ixredex;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = {"CO_COMPARETO_INCORRECT_FLOATING", "EQ_COMPARETO_USE_OBJECT_EQUALS"})
public class DistancePoint implements Comparable<DistancePoint> {
    public String label;
    public float offsetY;
    public float offsetX;

    public DistancePoint(String label, float offsetX, float offsetY) {
        this.label = label;
        this.offsetY = offsetY;
        this.offsetX = offsetX;
    }

    @Override
    public int compareTo(DistancePoint other) {
        if (length() > other.length())
            return 1;
        return Float.compare(length(), other.length());
    }

    // Euclidean distance from the origin. Offsets 3 and 4 give 5.
    public final float length() {
        return (float) Math.sqrt(offsetX * offsetX + offsetY * offsetY);
    }
}
