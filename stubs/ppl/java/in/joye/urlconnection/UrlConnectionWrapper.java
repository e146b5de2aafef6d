/*
 * Stand-in of the joye urlconnection client (not served by any registry), for the event file
 * upload of the clientstat SDK: builds calls that run over the JDK's HttpURLConnection.
 */
package in.joye.urlconnection;

import java.lang.reflect.Type;

import in.joye.urlconnection.client.Call;
import in.joye.urlconnection.client.Request;

public class UrlConnectionWrapper {

    private static final UrlConnectionWrapper INSTANCE = new UrlConnectionWrapper();

    public static UrlConnectionWrapper getInstance() {
        return INSTANCE;
    }

    public <T> Call<T> create(Request request, Type responseType) {
        return new Call<>(request, responseType);
    }
}
