/*
 * Declares getters for a version number, an updated-at value and a count.
 */
package io.realm;

public interface MetaFields {
    public int getVersion();
    public long getUpdatedAt();
    public int getCount();

}
