package cyrabex.pushlibrary;

/**
 * Body of an HTTP answer, or null when the request failed.
 */
public interface IGetUrlInterface {
    void onResponse(String response);
}
