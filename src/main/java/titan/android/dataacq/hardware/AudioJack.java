package titan.android.dataacq.hardware;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.dataacq.DataAcqComponent;
import titan.android.core.dataacq.DataAcqRequest;
import titan.android.core.dataacq.LongDataAcqRequest;
import titan.android.dataacq.IDataAcqService;

/**
 * AudioJack datacq class
 */
public class AudioJack extends DataAcqComponent {
    /**
     * Pass this key to getUsage; the type argument of LongDataAcqRequest fixes the type of the
     * result.
     */
    public final static LongDataAcqRequest PLUG_COUNT = new LongDataAcqRequest(34, 1);

    public AudioJack(IDataAcqService binder) {
        super(binder);
    }

    /**
     * get the usage of AudioJack
     *
     * @param request key
     * @return usage
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    @Override
    public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
        // Only delegates to the base class, so null results and remote failures come back exactly
        // as the base class reports them.
        return super.getUsage(request);
    }

}
