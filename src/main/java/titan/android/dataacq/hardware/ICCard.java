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
 * ICCard datacq class
 */
public class ICCard extends DataAcqComponent {
    /**
     * Counters use LongDataAcqRequest; the slot statuses with second numbers 6 to 11 are Strings,
     * each with its own getter below.
     */
    public final static LongDataAcqRequest POWERUP_SUCCESS_COUNT = new LongDataAcqRequest(4, 3);
    public final static LongDataAcqRequest POWERUP_FAIL_COUNT = new LongDataAcqRequest(4, 4);
    public final static LongDataAcqRequest APDU_FAIL_COUNT = new LongDataAcqRequest(4, 5);
    public final static StringDataAcqRequest ICCARD1_STATUS = new StringDataAcqRequest(4, 6);
    public final static StringDataAcqRequest ICCARD2_STATUS = new StringDataAcqRequest(4, 7);
    public final static StringDataAcqRequest SAM1_CARD_STATUS = new StringDataAcqRequest(4, 8);
    public final static StringDataAcqRequest SAM2_CARD_STATUS = new StringDataAcqRequest(4, 9);
    public final static StringDataAcqRequest SAM3_CARD_STATUS = new StringDataAcqRequest(4, 10);
    public final static StringDataAcqRequest SAM4_CARD_STATUS = new StringDataAcqRequest(4, 11);
    /**
     * Takes 12, the next number after the last SAM status at 11.
     */
    public final static LongDataAcqRequest IC_IN_COUNT = new LongDataAcqRequest(4, 12);

    public ICCard(IDataAcqService binder) {
        super(binder);
    }

    /**
     * return the status of ICCard1
     *
     * @return a ComponentStatus obj
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    public ComponentStatus getICCard1Status() throws ServiceNotRunningException, RemoteExecuteException {
        // Each getter reads exactly one slot, so a null from one slot does not affect the others.
        String v = getUsage(ICCARD1_STATUS);
        // Null is logged with the slot name and raised as error 200705, so the getter never
        // returns null.
        if (v == null) {
            Logger.getDefault().warn("iccard1 status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(v);
    }

    /**
     * return the status of ICCard2
     *
     * @return a ComponentStatus obj
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    public ComponentStatus getICCard2Status() throws ServiceNotRunningException, RemoteExecuteException {
        // Same null handling as getICCard1Status, with its own key and log text.
        String v = getUsage(ICCARD2_STATUS);
        if (v == null) {
            Logger.getDefault().warn("iccard2 status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(v);
    }

    /**
     * return the status of SAM1
     *
     * @return a ComponentStatus obj
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    public ComponentStatus getSAM1CardStatus() throws ServiceNotRunningException, RemoteExecuteException {
        // SAM getters follow the same rule: read one key, log and throw 200705 on null, otherwise
        // wrap the value in a ComponentStatus.
        String v = getUsage(SAM1_CARD_STATUS);
        if (v == null) {
            Logger.getDefault().warn("sam1card status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(v);
    }

    /**
     * return the status of SAM2
     *
     * @return a ComponentStatus obj
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    public ComponentStatus getSAM2CardStatus() throws ServiceNotRunningException, RemoteExecuteException {
        // Same as getSAM1CardStatus, with its own key and log text.
        String v = getUsage(SAM2_CARD_STATUS);
        if (v == null) {
            Logger.getDefault().warn("sam2card status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(v);
    }

    /**
     * return the status of SAM3
     *
     * @return a ComponentStatus obj
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    public ComponentStatus getSAM3CardStatus() throws ServiceNotRunningException, RemoteExecuteException {
        // Same as getSAM1CardStatus, with its own key and log text.
        String v = getUsage(SAM3_CARD_STATUS);
        if (v == null) {
            Logger.getDefault().warn("sam3card status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(v);
    }

    /**
     * return the status of SAM4
     *
     * @return a ComponentStatus obj
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    public ComponentStatus getSAM4CardStatus() throws ServiceNotRunningException, RemoteExecuteException {
        // Same as getSAM1CardStatus, with its own key and log text.
        String v = getUsage(SAM4_CARD_STATUS);
        if (v == null) {
            Logger.getDefault().warn("sam4card status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(v);
    }

    /**
     * get the usage of ICCard
     *
     * @param request key
     * @return usage
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    @Override
    public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
        // Delegates unchanged; IC_IN_COUNT and the power-up and APDU counts are read only through
        // here.
        return super.getUsage(request);
    }
}
