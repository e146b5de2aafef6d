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
 * LCD datacq class
 */
public class LCD extends DataAcqComponent {
    /**
     * LCD_STATUS is the only String key here and feeds getStatus; the duration and click count are
     * read through getUsage.
     */
    public final static StringDataAcqRequest LCD_STATUS = new StringDataAcqRequest(23, 1);
    public final static LongDataAcqRequest SCREEN_ON_DURATION = new LongDataAcqRequest(23, 2);
    public final static LongDataAcqRequest SCREEN_CLICK_COUNT = new LongDataAcqRequest(23, 3);

    public LCD(IDataAcqService binder) {
        super(binder);
    }

    /**
     * return the status of lcd
     *
     * @return a ComponentStatus obj
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    public ComponentStatus getStatus() throws ServiceNotRunningException, RemoteExecuteException {
        String v = getUsage(LCD_STATUS);
        // Null is logged and raised as error 200705, so getStatus never returns null.
        if (v == null) {
            Logger.getDefault().warn("lcd status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(v);
    }

    /**
     * get the usage of lcd
     *
     * @param request key
     * @return usage
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    @Override
    public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
        // Delegates unchanged to the base class.
        return super.getUsage(request);
    }

}
