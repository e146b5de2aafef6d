/*
 * Stand-in of the joye urlconnection client, for the clientstat upload: the body kinds a request
 * can have.
 */
package in.joye.urlconnection.client;

public enum RequestType {
    SIMPLE, FORM_URL_ENCODED, MULTIPART
}
