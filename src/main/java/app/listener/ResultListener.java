/*
 * A single callback that delivers a result as a numeric code and a message.
 */
package app.listener;

public interface ResultListener {

    void onData(int code, String message);

}
