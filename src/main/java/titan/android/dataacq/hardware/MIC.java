package titan.android.dataacq.hardware;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.dataacq.DataAcqComponent;
import titan.android.core.dataacq.DataAcqRequest;
import titan.android.core.dataacq.StringDataAcqRequest;
import titan.android.dataacq.ComponentStatus;
import titan.android.dataacq.IDataAcqService;
import titan.android.util.Logger;

/**
 * MIC datacq class
 */
public class MIC extends DataAcqComponent {

    /**
     * The only key in this class; getStatus reads it and wraps the String in a ComponentStatus.
     */
    public final static StringDataAcqRequest MIC_STATUS = new StringDataAcqRequest(37, 1);

    public MIC(IDataAcqService binder) {
        super(binder);
    }

    /**
     * return the status of mic
     *
     * @return a ComponentStatus obj
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    public ComponentStatus getStatus() throws ServiceNotRunningException, RemoteExecuteException {
        String v = getUsage(MIC_STATUS);
        // Null is logged and raised as error 200705, so getStatus never returns null or an empty
        // status.
        if (v == null) {
            Logger.getDefault().warn("MIC status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(v);
    }

    /**
     * get the usage of MIC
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
