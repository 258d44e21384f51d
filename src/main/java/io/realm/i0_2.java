/*
 * Callback given a Realm plus an old and a new version number.
 */
package io.realm;

public interface i0_2 {
    public void b(final l_2 realm, long oldVersion, long newVersion);
}
