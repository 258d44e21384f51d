/*
 * An IOException that keeps the HTTP response and a header map of names to value lists, with the
 * given cause passed to the superclass.
 */
package app.http.support;

import android.net.Uri;

import app.http.HttpResponse;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class HttpResponseException extends IOException {
    public final HttpResponse response;

    public final Map<String, List<String>> headers;

    public HttpResponseException(HttpResponse httpResponse, Uri uri, Map<String, List<String>> headers, long byteCount, Throwable cause) {
        super(cause);
        this.response = httpResponse;
        this.headers = headers;
    }
}
