/*
 * Accessors for two nullable Integer values and one String.
 */
package io.realm;

public interface i3_2 {
    Integer E();
    Integer K8();
    String i5();
}
