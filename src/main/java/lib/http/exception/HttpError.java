package lib.http.exception;

import java.io.IOException;

/**
 * A failed request: a business code from the envelope, an HTTP status, or "-1" when the request
 * did not get an answer.
 */
public class HttpError extends IOException {
    public final String code;

    public HttpError(String code, String message) {
        super(message);
        this.code = code;
    }

    public static HttpError of(Throwable error) {
        // An HttpError passes through unchanged. Anything else gets code "-1" and its message, or
        // "null" when it has none.
        return error instanceof HttpError ? (HttpError) error : new HttpError("-1", String.valueOf(error.getMessage()));
    }

    public String getCode() {
        return code;
    }
}
