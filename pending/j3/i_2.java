/*
 * Holds two shared instances selected by kind. Kind 1 orders entries by field b in descending
 * order, then breaks ties by c and then by d, both through compareTo.
 */
package j3;

import java.util.Comparator;

import com.google.common.collect.Ordering;

public final class i_2 implements Comparator {
    public static final i_2 NONE = new i_2(0);
    public static final i_2 TRACK_ORDER = new i_2(1);
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        if (this.kind == 1) {
            com.google.android.exoplayer2.ui.f_2.c_2 first = (com.google.android.exoplayer2.ui.f_2.c_2) obj;
            com.google.android.exoplayer2.ui.f_2.c_2 second = (com.google.android.exoplayer2.ui.f_2.c_2) obj2;
            // The arguments are swapped so that the larger b comes first. Example: b values 3 and
            // 5 give a positive result, which places the entry with 5 first.
            int compare = Integer.compare(second.b, first.b);
            if (compare != 0) {
                return compare;
            }
            int compareTo = first.c.compareTo(second.c);
            return compareTo == 0 ? first.d.compareTo(second.d) : compareTo;
        }
        Integer num = (Integer) obj;
        Integer num2 = (Integer) obj2;
        Ordering<Integer> ordering = k_2.f;
        return 0;
    }
}
