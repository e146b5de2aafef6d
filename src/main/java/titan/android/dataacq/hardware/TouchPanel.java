/*
 * Reads the touch panel status string through the data-acquisition service and wraps it in a
 * ComponentStatus. TOUCH_PANEL_STATUS is the only request declared here, and getUsage delegates it
 * unchanged to the base class.
 */
package titan.android.dataacq.hardware;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.dataacq.DataAcqComponent;
import titan.android.core.dataacq.DataAcqRequest;
import titan.android.core.dataacq.StringDataAcqRequest;
import titan.android.dataacq.ComponentStatus;
import titan.android.dataacq.IDataAcqService;
import titan.android.util.Logger;

public class TouchPanel extends DataAcqComponent {
    public static final StringDataAcqRequest TOUCH_PANEL_STATUS = new StringDataAcqRequest(24, 1);

    public TouchPanel(IDataAcqService dataAcqService) {
        super(dataAcqService);
    }

    /**
     * A null status is logged and turned into RemoteExecuteException(200705), so callers never
     * receive a null ComponentStatus.
     */
    public ComponentStatus getStatus() throws ServiceNotRunningException, RemoteExecuteException {
        String statusString = getUsage(TOUCH_PANEL_STATUS);
        if (statusString == null) {
            Logger.getDefault().warn("touch panel status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(statusString);
    }

    @Override
    public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
        return super.getUsage(request);
    }
}
