/*
 * A checked exception that carries an int error code, read through getErrorCode, and can
 * optionally wrap a cause.
 */
package app.http.support;

public final class ErrorCodeException extends Exception {
    private final int errorCode;

    public ErrorCodeException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public ErrorCodeException(int errorCode, Exception cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
