/*
 * Declares a single getter f that returns a String.
 */
package io.realm;

public interface w3_2 {

    String f();
}
