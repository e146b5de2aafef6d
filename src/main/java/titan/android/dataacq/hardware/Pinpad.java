package titan.android.dataacq.hardware;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.dataacq.DataAcqComponent;
import titan.android.core.dataacq.DataAcqRequest;
import titan.android.core.dataacq.IntegerDataAcqRequest;
import titan.android.core.dataacq.LongDataAcqRequest;
import titan.android.core.dataacq.StringDataAcqRequest;
import titan.android.dataacq.ComponentStatus;
import titan.android.dataacq.IDataAcqService;
import titan.android.util.Logger;

/**
 * Pinpad datacq class
 */
public class Pinpad extends DataAcqComponent {
    public final static LongDataAcqRequest OFFLINE_PIN_COUNT = new LongDataAcqRequest(6, 1);
    public final static LongDataAcqRequest ONLINE_PIN_COUNT = new LongDataAcqRequest(6, 2);
    public final static LongDataAcqRequest LOAD_KEY_COUNT = new LongDataAcqRequest(6, 3);
    /**
     * KAP_NUM is an IntegerDataAcqRequest while the other counters are LongDataAcqRequest, so its
     * getUsage result has a different type.
     */
    public final static IntegerDataAcqRequest KAP_NUM = new IntegerDataAcqRequest(6, 4);
    public final static LongDataAcqRequest NO_PIN_COUNT = new LongDataAcqRequest(6, 5);
    /**
     * The only String key here; getStatus reads it and wraps it.
     */
    public final static StringDataAcqRequest PINPAD_STATUS = new StringDataAcqRequest(6, 6);

    public Pinpad(IDataAcqService binder) {
        super(binder);
    }

    /**
     * return the status of pinpad
     *
     * @return a ComponentStatus obj
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    public ComponentStatus getStatus() throws ServiceNotRunningException, RemoteExecuteException {
        String v = getUsage(PINPAD_STATUS);
        // Null is logged and raised as error 200705, so getStatus never returns null.
        if (v == null) {
            Logger.getDefault().warn("pinpad status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(v);
    }

    /**
     * get the usage of pinpad
     *
     * @param request key
     * @return usage
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    @Override
    public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
        // Delegates unchanged; the PIN and key-load counts are read only through here.
        return super.getUsage(request);
    }
}
