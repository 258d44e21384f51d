/*
 * Declares eight no-argument methods, seven returning String and one Integer.
 */
package io.realm;

public interface s1_2 {
    String La();

    String N0();

    Integer a();

    String d();

    String d1();

    String s();

    String v();

    String w();
}
