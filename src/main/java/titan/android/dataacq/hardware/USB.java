/*
 * Declares a single counter request, USB_PLUG_COUNT, and reads it through getUsage, which passes
 * the request straight to the base class. There is no status getter, so callers query the counter
 * directly.
 */
package titan.android.dataacq.hardware;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.dataacq.DataAcqComponent;
import titan.android.core.dataacq.DataAcqRequest;
import titan.android.core.dataacq.LongDataAcqRequest;
import titan.android.dataacq.IDataAcqService;

public class USB extends DataAcqComponent {

    public static final LongDataAcqRequest USB_PLUG_COUNT = new LongDataAcqRequest(33, 1);

    public USB(IDataAcqService dataAcqService) {
        super(dataAcqService);
    }

    @Override
    public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
        return super.getUsage(request);
    }

}
