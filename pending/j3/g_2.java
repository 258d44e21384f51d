/*
 * Compares two lists of entries through ComparisonChain, stopping at the first step that does not
 * tie. It first compares the largest entries picked from each list with b_2.l, then the list
 * sizes, then a second pair of largest entries with BY_DELEGATE. Empty lists make Collections.max
 * throw.
 */
package j3;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class g_2 implements Comparator {
    public static final g_2 INSTANCE = new g_2();

    @Override
    public final int compare(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        return com.google.common.collect.ComparisonChain.start().compare((k_2.i_2) Collections.max(list, a3.b_2.l), (k_2.i_2) Collections.max(list2, i3.j_2.l), b_2.l)
                .compare(list.size(), list2.size())
                .compare((k_2.i_2) Collections.max(list, u2.d_2.k), (k_2.i_2) Collections.max(list2, j_2.TRACK), m_2.BY_DELEGATE).result();
    }
}
