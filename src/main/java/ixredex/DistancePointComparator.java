package ixredex;

import java.util.Comparator;

/**
 * Raw comparator. Both arguments must be DistancePoint, or the cast throws ClassCastException.
 */
public class DistancePointComparator implements Comparator {
    @Override
    public int compare(Object object1, Object object2) {
        return ((DistancePoint) object1).compareTo((DistancePoint) object2);
    }
}
