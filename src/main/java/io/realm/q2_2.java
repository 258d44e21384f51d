/*
 * Declares a single accessor that returns a profile.UserAccount.
 */
package io.realm;

public interface q2_2 {

    profile.UserAccount u6();
}
