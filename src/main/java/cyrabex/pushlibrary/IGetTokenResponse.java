package cyrabex.pushlibrary;

/**
 * Answer of a push token request: the token, or "" and the error info.
 */
public interface IGetTokenResponse {
    void onResponse(String token, String errorMsg);
}
