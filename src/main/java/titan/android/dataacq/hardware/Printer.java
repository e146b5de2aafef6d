/*
 * Reads printer usage counters, status, model and paper length from the data-acquisition service,
 * and passes print-data events to an observer the caller supplies. Each constant is a typed
 * request handed to getUsage, which delegates to the base class, and getStatus wraps the status
 * string in a ComponentStatus. startCollectingPrintData and stopCollectingPrintData work as a pair
 * on the event pair (7, 100). The first subscribes to the event and registers an observer on the
 * shared DataAcqEventCallback singleton, and the second undoes both.
 */
package titan.android.dataacq.hardware;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.dataacq.ComponentEventObserver;
import titan.android.core.dataacq.DataAcqEventCallback;
import titan.android.core.dataacq.DataAcqEventComponent;
import titan.android.core.dataacq.DataAcqRequest;
import titan.android.core.dataacq.FloatDataAcqRequest;
import titan.android.core.dataacq.LongDataAcqRequest;
import titan.android.core.dataacq.StringDataAcqRequest;
import titan.android.dataacq.ComponentStatus;
import titan.android.dataacq.IDataAcqService;
import titan.android.util.Logger;

public class Printer extends DataAcqEventComponent {

    public static final LongDataAcqRequest HEAT_TEMP_COUNT = new LongDataAcqRequest(7, 1);

    public static final LongDataAcqRequest LOW_TEMP_COUNT = new LongDataAcqRequest(7, 2);

    public static final LongDataAcqRequest FEED_COUNT = new LongDataAcqRequest(7, 3);

    public static final StringDataAcqRequest PRINTER_STATUS = new StringDataAcqRequest(7, 5);

    public static final LongDataAcqRequest CUTTER_STUCK_COUNT = new LongDataAcqRequest(7, 6);

    public static final LongDataAcqRequest CUTTER_RETRACT_BY_SOFTWARE_COUNT = new LongDataAcqRequest(7, 7);

    public static final LongDataAcqRequest OPEN_PAPPER_STORE_COUNT = new LongDataAcqRequest(7, 8);

    public static final LongDataAcqRequest CUT_PAPPER_COUNT = new LongDataAcqRequest(7, 9);

    public static final StringDataAcqRequest PRINTER_MODEL = new StringDataAcqRequest(7, 10);

    public static final FloatDataAcqRequest PRINTER_PAPER_LENGTH = new FloatDataAcqRequest(7, 11);

    public Printer(IDataAcqService dataAcqService) {
        super(dataAcqService);
    }

    /**
     * Throws RemoteExecuteException(200705) instead of returning null, so a caller gets either a
     * ComponentStatus or an exception, never a null status.
     */
    public ComponentStatus getStatus() throws ServiceNotRunningException, RemoteExecuteException {
        String statusString = getUsage(PRINTER_STATUS);
        if (statusString == null) {
            Logger.getDefault().warn("printer status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(statusString);
    }

    /**
     * Passes the request unchanged to the base class, and the request's type parameter sets the
     * return type, so PRINTER_STATUS yields a String.
     */
    @Override
    public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
        return super.getUsage(request);
    }

    /**
     * A null callback is rejected with code 69633 before anything is subscribed, so a failed call
     * leaves no listener or observer behind.
     */
    public void startCollectingPrintData(final PrintDataCollectObserver callback) throws ServiceNotRunningException, RemoteExecuteException {
        if (callback == null) {
            throw new RemoteExecuteException(69633);
        }
        // The service subscription is made before the observer is registered, and both use the
        // pair (7, 100), which stopCollectingPrintData must repeat exactly.
        this.startListenEvent(7, 100);
        DataAcqEventCallback.getInstance().addObserver(7, 100, new ComponentEventObserver() {
            @Override
            public void onEvent(String json) {
                Logger.getDefault().debug("printData json:"+json);
                // Null or empty payloads are ignored without calling the observer.
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // optString gives "" for an absent key and optInt gives 0 for an absent or
                        // non-numeric printResult, so the payload {"data":"x"} still reaches the
                        // observer as dataSrc "", data "x", dataType "", printerType "" and
                        // printResult 0.
                        String dataSrc = jsonObject.optString("dataSrc");
                        String data = jsonObject.optString("data");
                        String dataType = jsonObject.optString("dataType");
                        String printerType = jsonObject.optString("printerType");
                        int printResult = jsonObject.optInt("printResult");
                        if (callback != null) {
                            callback.onPrintDataCollected(dataSrc, data, dataType, printerType, printResult);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Stops the service subscription first, then removes the observer registered under the same
     * pair on the shared callback singleton.
     */
    public void stopCollectingPrintData() throws ServiceNotRunningException, RemoteExecuteException {
        this.stopListenEvent(7, 100);
        DataAcqEventCallback.getInstance().removeObserver(7, 100);
    }

    /**
     * Called once for each non-empty event whose JSON parses, with the five fields read from that
     * JSON.
     */
    public interface PrintDataCollectObserver {

        void onPrintDataCollected(String dataSrc, String data, String dataType, String printerType, int printResult);
    }
}
