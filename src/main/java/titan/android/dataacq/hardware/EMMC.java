package titan.android.dataacq.hardware;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.dataacq.DataAcqComponent;
import titan.android.core.dataacq.DataAcqRequest;
import titan.android.core.dataacq.StringDataAcqRequest;
import titan.android.dataacq.IDataAcqService;

/**
 * EMMC datacq class
 */
public class EMMC extends DataAcqComponent {
    /**
     * The first argument 100 is also used by CPU_MODEL (100, 20); these keys take 21, 22 and 34,
     * so only the second number separates them from it.
     */
    public final static StringDataAcqRequest EMMC_MANUFACTURER = new StringDataAcqRequest(100, 21);
    public final static StringDataAcqRequest EMMC_MODEL = new StringDataAcqRequest(100, 22);
    public final static StringDataAcqRequest EMMC_LIFE = new StringDataAcqRequest(100, 34);

    public EMMC(IDataAcqService binder) {
        super(binder);
    }

    /**
     * get the usage of emmc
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
