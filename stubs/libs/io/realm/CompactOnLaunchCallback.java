// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// decides whether the file is compacted when first opened.
package io.realm;

public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
