/*
 * Contract for a named source that counts entries and maps a Period to an index.
 */
package app.dispatch2;

public interface NamedSource {
    int resolveIndex(Period period) throws LookupException;

    String getName();

    int count() throws LookupException;
}
