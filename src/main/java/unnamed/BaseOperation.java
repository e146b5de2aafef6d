package unnamed;

/**
 * Base of the card app's terminal operations (sign-on, void, settlement, terminal info); they go
 * through the same ECR entry as the requests.
 */
public abstract class BaseOperation extends BaseRequest {
}
