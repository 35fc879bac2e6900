/*
 * Holds no state; both constructors discard their arguments.
 */
package face.auth.net;

public class ResponseInfo {

    public ResponseInfo() {
    }

    public ResponseInfo(String contentType, int contentLength) {
    }

}
