/*
 * Compares boxed integers by their difference once -1 has been handled, and null elements throw on
 * unboxing. Example: sorting 3, -1, -5 gives -1, -5, 3.
 */
package j3;

import java.util.Comparator;

import com.google.common.collect.Ordering;

// Orders integers ascending, with -1 placed before every other value.
public final class f_2 implements Comparator {
    public static final f_2 INSTANCE = new f_2();

    @Override
    public final int compare(Object obj, Object obj2) {
        Integer num = (Integer) obj;
        Integer num2 = (Integer) obj2;
        Ordering<Integer> ordering = Ordering.from(INSTANCE);
        int intValue = num.intValue();
        if (intValue == -1) {
            return num2.intValue() == -1 ? 0 : -1;
        }
        if (num2.intValue() == -1) {
            return 1;
        }
        return num.intValue() - num2.intValue();
    }
}
