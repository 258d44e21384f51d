/*
 * Declares five getters returning a Boolean, three Strings and an Integer.
 */
package io.realm;

public interface w1_2 {

    Boolean Q0();

    String b4();

    String k6();

    Integer n0();

    String t();
}
