package cyrabex.pushlibrary;

/**
 * Gets the token once, on the first heartbeat answer after a login.
 */
public interface IInitResponseTokenListener {
    void ResponseTokenByInit(String token);
}
