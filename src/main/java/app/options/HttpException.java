/*
 * IOException that carries an HTTP status code. The shorter constructors chain to the
 * three-argument one, which appends the status to the message. For example, new HttpException(404)
 * has the message "Http request failed, status code: 404".
 */
package app.options;

import androidx.annotation.Nullable;

import java.io.IOException;

/** An exception that wraps common high level HTTP failures. */
public final class HttpException extends IOException {
  private static final long serialVersionUID = 1;
  private final int statusCode;

  public HttpException(int statusCode) {
    this("Http request failed", statusCode);
  }

  public HttpException(String message, int statusCode) {
    this(message, statusCode, /* cause= */ null);
  }

  public HttpException(String message, int statusCode, @Nullable Throwable cause) {
    // The status is part of the message as well as the field, so logs show it without any extra
    // lookup.
    super(message + ", status code: " + statusCode, cause);
    this.statusCode = statusCode;
  }
}
