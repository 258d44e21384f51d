/*
 * Declares two getters: a Boolean va and an Integer x2.
 */
package io.realm;

public interface w2_2 {

    Boolean va();

    Integer x2();
}
