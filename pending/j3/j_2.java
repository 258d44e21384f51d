/*
 * Chooses one of three comparisons by kind. Kind 0 compares two lists by their first elements, and
 * kind 1 delegates to k_2.i_2.j. Any other value orders courses by name, and
 * NameComparator.comparingText decides between two non-empty names.
 */
package j3;

import catalog.Course;
import courses.NameComparator;

import java.util.Comparator;
import java.util.List;

public final class j_2 implements Comparator {
    public static final j_2 FIRST = new j_2(0);
    public static final j_2 TEXT = new j_2(2);
    public static final j_2 TRACK = new j_2(1);
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        NameComparator nameComparator;
        int i = this.kind;
        if (i == 0) {
            // Both lists need at least one element, or get(0) throws.
            return ((k_2.g_2) ((List) obj).get(0)).compareTo((k_2.g_2) ((List) obj2).get(0));
        }
        if (i == 1) {
            return k_2.i_2.j((k_2.i_2) obj, (k_2.i_2) obj2);
        }
        Course course = (Course) obj;
        Course course2 = (Course) obj2;
        nameComparator = NameComparator.INSTANCE;
        // A course with an empty name goes after one with a non-empty name; two empty names are equal.
        int result = course2.name.length() == 0 ? 0 : 1;
        if (course.name.length() != 0) {
            if (course2.name.length() == 0) {
                result = -1;
            } else {
                nameComparator = NameComparator.INSTANCE;
                result = NameComparator.comparingText(course.name, course2.name);
            }
        }
        return result;
    }
}
