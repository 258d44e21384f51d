package app.http.support;

/**
 * A checked exception. Only the two-argument constructor records a cause.
 */
public final class ErrorCodeException extends Exception {
    public ErrorCodeException(int errorCode) {
    }

    public ErrorCodeException(int errorCode, Exception cause) {
        super(cause);
    }
}
