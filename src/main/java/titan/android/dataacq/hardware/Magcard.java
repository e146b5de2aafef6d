package titan.android.dataacq.hardware;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.dataacq.DataAcqComponent;
import titan.android.core.dataacq.DataAcqRequest;
import titan.android.core.dataacq.LongDataAcqRequest;
import titan.android.core.dataacq.StringDataAcqRequest;
import titan.android.dataacq.ComponentStatus;
import titan.android.dataacq.IDataAcqService;
import titan.android.util.Logger;

/**
 * Magcard datacq class
 */
public class Magcard extends DataAcqComponent {
    /**
     * SWIPE_COUNT plus a success and a fail count for each of tracks 1 to 3 take second numbers 1
     * to 7.
     */
    public final static LongDataAcqRequest SWIPE_COUNT = new LongDataAcqRequest(3, 1);
    public final static LongDataAcqRequest TRK1_SUCCESS_COUNT = new LongDataAcqRequest(3, 2);
    public final static LongDataAcqRequest TRK1_FAIL_COUNT = new LongDataAcqRequest(3, 3);
    public final static LongDataAcqRequest TRK2_SUCCESS_COUNT = new LongDataAcqRequest(3, 4);
    public final static LongDataAcqRequest TRK2_FAIL_COUNT = new LongDataAcqRequest(3, 5);
    public final static LongDataAcqRequest TRK3_SUCCESS_COUNT = new LongDataAcqRequest(3, 6);
    public final static LongDataAcqRequest TRK3_FAIL_COUNT = new LongDataAcqRequest(3, 7);
    /**
     * Uses second number 9, not 8, so the run above does not simply continue here.
     */
    public final static StringDataAcqRequest MAGCARD_STATUS = new StringDataAcqRequest(3, 9);

    public Magcard(IDataAcqService binder) {
        super(binder);
    }

    /**
     * return the status of magcard
     *
     * @return a ComponentStatus obj
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    public ComponentStatus getStatus() throws ServiceNotRunningException, RemoteExecuteException {
        String v = getUsage(MAGCARD_STATUS);
        // Null is logged and raised as error 200705, so getStatus never returns null.
        if (v == null) {
            Logger.getDefault().warn("magcard status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(v);
    }

    /**
     * get the usage of magcard
     *
     * @param request key
     * @return usage
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    @Override
    public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
        // Delegates unchanged; the swipe and per-track counts are read only through here.
        return super.getUsage(request);
    }

}
