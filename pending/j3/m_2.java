/*
 * Chooses one of four comparisons by kind. Kind 0 delegates to k_2.i_2.j, and kind 1 orders
 * g0_2.b_2 entries by their int field a. Kind 2 orders courses by sort name, and kind 3 orders
 * KeyValue items by their keys read as integers.
 */
package j3;

import catalog.Course;
import courses.NameComparator;

import java.util.Comparator;

import l3.g0_2;

import app.lms.model.KeyValue;

public final class m_2 implements Comparator {
    public static final m_2 BY_DELEGATE = new m_2(0);
    public static final m_2 BY_FLOAT = new m_2(1);
    public static final m_2 BY_KEY = new m_2(3);
    public static final m_2 BY_TEXT = new m_2(2);
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        NameComparator nameComparator;
        int i = this.kind;
        if (i == 0) {
            return k_2.i_2.j((k_2.i_2) obj, (k_2.i_2) obj2);
        }
        if (i == 1) {
            g0_2.b_2 entry = (g0_2.b_2) obj;
            g0_2.b_2 entry2 = (g0_2.b_2) obj2;
            Comparator<g0_2.b_2> comparator = g0_2.h;
            return entry.a - entry2.a;
        }
        if (i == 2) {
            Course course = (Course) obj;
            Course course2 = (Course) obj2;
            nameComparator = NameComparator.INSTANCE;
            // A course with an empty sort name goes after one that has it.
            int result = 1;
            // An empty first sort name against a non-empty second gives 1, and a non-empty first
            // against an empty second gives -1. Every other case, including two empty names, goes
            // to NameComparator.comparingText.
            if (course.sortName.length() != 0 || course2.sortName.length() == 0) {
                if (course.sortName.length() > 0 && course2.sortName.length() == 0) {
                    result = -1;
                } else {
                    nameComparator = NameComparator.INSTANCE;
                    result = NameComparator.comparingText(course.sortName, course2.sortName);
                }
            }
            return result;
        }
        KeyValue keyValue = (KeyValue) obj;
        KeyValue keyValue2 = (KeyValue) obj2;
        // Keys that are not integers count as 0, so "x" and "0" compare equal and "x" sorts before
        // "2".
        Integer parseIntOrNull = kotlin.text.StringsKt.toIntOrNull(keyValue.getKey());
        int otherValue = 0;
        int intValue = parseIntOrNull == null ? 0 : parseIntOrNull.intValue();
        Integer parseIntOrNull2 = kotlin.text.StringsKt.toIntOrNull(keyValue2.getKey());
        if (parseIntOrNull2 != null) {
            otherValue = parseIntOrNull2.intValue();
        }
        return kotlin.jvm.internal.Intrinsics.compare(intValue, otherValue);
    }
}
