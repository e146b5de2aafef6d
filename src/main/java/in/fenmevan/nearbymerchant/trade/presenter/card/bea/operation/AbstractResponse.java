package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

/**
 * description: abstract national bank call back response, child class must override the {@link #isSuccess()} methods.
 */
public abstract class AbstractResponse implements Response {

    /**
     * resolve the error code of EXTRA_ERROR_CODE in the response intent result.
     *
     * @param errorCode the error code read from the response intent.
     * @return true if this is a successful integer code, otherwise false.
     */
    public boolean isSuccess(int errorCode) {
        // Only zero is success; every other code, such as the -1 that CommonResponse uses for a
        // missing extra, is a failure.
        return errorCode == 0;
    }

}
