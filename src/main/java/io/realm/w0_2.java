/*
 * Declares three getters returning two Strings and an Integer.
 */
package io.realm;

public interface w0_2 {

    String Q();

    Integer a();

    String f();
}
