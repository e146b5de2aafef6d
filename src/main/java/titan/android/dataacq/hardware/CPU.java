package titan.android.dataacq.hardware;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.dataacq.DataAcqComponent;
import titan.android.core.dataacq.DataAcqRequest;
import titan.android.core.dataacq.StringDataAcqRequest;
import titan.android.dataacq.IDataAcqService;

/**
 * CPU datacq class
 */
public class CPU extends DataAcqComponent {
    /**
     * Shares the first argument 100 with the EMMC keys; only the second number, 20, sets it apart
     * from them.
     */
    public final static StringDataAcqRequest CPU_MODEL = new StringDataAcqRequest(100, 20);

    public CPU(IDataAcqService binder) {
        super(binder);
    }

    /**
     * get the usage of cpu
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
