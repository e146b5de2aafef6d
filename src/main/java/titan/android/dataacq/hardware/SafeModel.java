/*
 * Declares a single string request, SAFE_MODEL, and reads it or any other request through
 * getUsage, which passes each call unchanged to the base class.
 */
package titan.android.dataacq.hardware;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.dataacq.DataAcqComponent;
import titan.android.core.dataacq.DataAcqRequest;
import titan.android.core.dataacq.StringDataAcqRequest;
import titan.android.dataacq.IDataAcqService;

public class SafeModel extends DataAcqComponent {

    public static final StringDataAcqRequest SAFE_MODEL = new StringDataAcqRequest(100, 23);

    public SafeModel(IDataAcqService dataAcqService) {
        super(dataAcqService);
    }

    @Override
    public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
        return super.getUsage(request);
    }
}
