/*
 * Compares in one of two ways. Kind 0 orders lists by their natural maximum elements and throws on
 * an empty list. Kind 1 orders g0_2.b_2 entries by their float field c using Float.compare.
 */
package j3;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import l3.g0_2;

public final class h_2 implements Comparator {
    public static final h_2 FLOAT_ORDER = new h_2(1);
    public static final h_2 MAX_ORDER = new h_2(0);
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        if (this.kind == 0) {
            return ((k_2.b_2) Collections.max((List) obj)).compareTo((k_2.b_2) Collections.max((List) obj2));
        }
        g0_2.b_2 entry = (g0_2.b_2) obj;
        g0_2.b_2 entry2 = (g0_2.b_2) obj2;
        Comparator<g0_2.b_2> comparator = g0_2.h;
        return Float.compare(entry.c, entry2.c);
    }
}
