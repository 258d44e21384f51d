package app.model;

/**
 * A branch of a domain that a user can sign in to: shown by its name, sent by its code (the
 * label). Either may be null.
 */
public interface Branch {
    String getName();

    String code();

    /** The code under the name the login repository reads. */
    default String getLabel() {
        return code();
    }
}
