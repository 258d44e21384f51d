/*
 * Single read accessor for a URL string; no setter is declared.
 */
package io.realm;

public interface UrlHolder {
    String getUrl();
}
