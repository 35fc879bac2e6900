/*
 * Request methods; only POST makes HttpRequest write a form body.
 */
package face.auth.net;

public enum HttpMethod {
    GET, POST
}
