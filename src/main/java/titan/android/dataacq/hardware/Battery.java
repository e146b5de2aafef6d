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
 * Battery datacq class
 */
public class Battery extends DataAcqComponent {
    public final static IntegerDataAcqRequest POWER_LEVEL = new IntegerDataAcqRequest(17, 3);
    public final static StringDataAcqRequest BATTERY_STATUS = new StringDataAcqRequest(17, 4);
    public final static IntegerDataAcqRequest BATTERY_TEMP = new IntegerDataAcqRequest(17, 5);
    public final static IntegerDataAcqRequest BATTERY_VOLTAGE = new IntegerDataAcqRequest(17, 6);
    public final static IntegerDataAcqRequest STANDBY_BATTERY_VOLTAGE = new IntegerDataAcqRequest(17, 7);
    public final static LongDataAcqRequest CHARGE_DURATION = new LongDataAcqRequest(17, 8);
    public final static StringDataAcqRequest POWER_USAGE = new StringDataAcqRequest(17, 9);
    public final static LongDataAcqRequest CHARGE_COUNT = new LongDataAcqRequest(17, 10);
    /**
     * These two use 300 as the first argument, not the 17 shared by the keys above, so the first
     * number is not the same for every Battery key.
     */
    public final static StringDataAcqRequest AUTH_STATUS = new StringDataAcqRequest(300, 18);
    public final static StringDataAcqRequest SOH = new StringDataAcqRequest(300, 19);

    public Battery(IDataAcqService binder) {
        super(binder);
    }

    /**
     * return the status of battery
     *
     * @return a ComponentStatus obj
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    public ComponentStatus getStatus() throws ServiceNotRunningException, RemoteExecuteException {
        // The key is a StringDataAcqRequest, so the reading comes back as a String that may be
        // null.
        String v = getUsage(BATTERY_STATUS);
        // A null reading is logged and turned into error 200705 rather than wrapped, so callers of
        // getStatus never receive null.
        if (v == null) {
            Logger.getDefault().warn("battery status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(v);
    }

    /**
     * get the usage of battery
     *
     * @param request key
     * @return usage
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    @Override
    public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
        // Plain delegation to the base class.
        return super.getUsage(request);
    }

}
