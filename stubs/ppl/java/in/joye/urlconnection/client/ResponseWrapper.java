/*
 * Stand-in of the joye urlconnection client, for the clientstat upload: the HTTP status and the
 * parsed body of an answer.
 */
package in.joye.urlconnection.client;

public class ResponseWrapper<T> {
    private final int status;
    private final T body;

    ResponseWrapper(int status, T body) {
        this.status = status;
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    public T getResponseBody() {
        return body;
    }
}
