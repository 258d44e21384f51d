/*
 * Declares thirteen Boolean accessors, the same getter names that p4_2 overrides with column
 * reads.
 */
package io.realm;

public interface q4_2 {

    Boolean G2();
    Boolean M5();
    Boolean V1();
    Boolean W3();
    Boolean Y4();
    Boolean Z8();
    Boolean Z9();
    Boolean h8();
    Boolean n4();
    Boolean n6();
    Boolean o9();
    Boolean r7();
    Boolean v8();
}
