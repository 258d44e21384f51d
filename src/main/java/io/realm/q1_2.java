/*
 * Declares four no-argument String accessors and one int accessor.
 */
package io.realm;

public interface q1_2 {

    String N0();
    int a();
    String d1();
    String s();
    String w();
}
