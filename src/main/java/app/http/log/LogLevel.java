/*
 * Log levels for the HTTP layer; BODY is the only one.
 */
package app.http.log;

public enum LogLevel {
    BODY
}
