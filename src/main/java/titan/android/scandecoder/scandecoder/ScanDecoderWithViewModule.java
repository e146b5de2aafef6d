/*
 * Wraps a remote scan-decoder-with-view module behind a client-side API. Each public operation
 * builds an action object around the current proxy and runs it through the inherited invoke. A
 * failed response is turned into the exception it carries. The create variants register a
 * ScanResultCallback in the shared pending list before invoking, and pass the service a binder
 * stub that forwards cancel, fail, result or timeout and then unregisters that callback.
 * updateProxy swaps the proxy when the service connects or disconnects, onServiceDeath fails every
 * callback still pending, and destroy empties the pending list before asking the service to
 * release the module.
 */
package titan.android.scandecoder.scandecoder;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.scandecoder.scandecoderwithview.CreateBarcodeTypeAction;
import titan.android.core.action.scandecoder.scandecoderwithview.CreateDefaultAction;
import titan.android.core.action.scandecoder.scandecoderwithview.CreateWithImageBarcodeTypeAction;
import titan.android.core.action.scandecoder.scandecoderwithview.CreateWithImageDefaultAction;
import titan.android.core.action.scandecoder.scandecoderwithview.DestroyAction;
import titan.android.core.action.scandecoder.scandecoderwithview.EnableBeepAction;
import titan.android.core.action.scandecoder.scandecoderwithview.GetCodeTypeAction;
import titan.android.core.action.scandecoder.scandecoderwithview.SetDecodePropertyAction;
import titan.android.core.action.scandecoder.scandecoderwithview.StartScanDecodeAction;
import titan.android.core.action.scandecoder.scandecoderwithview.StartScanDecodeWithBundleAction;
import titan.android.scandecoder.IScanDecoderService;
import titan.android.scandecoder.RemoteServiceObserver;

public class ScanDecoderWithViewModule
        extends TitanModule<IScanDecoderService, IScanDecoderWithViewModule>
        implements RemoteServiceObserver {

    /**
     * Public camera id constants; nothing in this class reads them, so cameraId arguments go to
     * the service without any local check.
     */
    public static final int CAMERA_ID_BACK = 0;

    public static final int CAMERA_ID_FRONT = 1;

    public static final int CAMERA_ID_SIDE = 3;

    /**
     * Public error code constants; of these, only ERROR_SCAND_TITAN_SERVICE_DIE is produced inside
     * this class, as the code onServiceDeath passes to onFail.
     */
    public static final int ERROR_BEEP_DISABLE = 524302;

    public static final int ERROR_DECODELIB_NOT_FOUND = 524289;

    public static final int ERROR_INIT_DECODELIB_FAIL = 524290;

    public static final int ERROR_LICENSE_CA_FAIL = 524291;

    public static final int ERROR_MODULE_IS_ALREADY_INITED = 524294;

    public static final int ERROR_MODULE_NOT_INIT_SUCC = 524296;

    public static final int ERROR_MODULE_OCCUPIED = 524304;

    public static final int ERROR_OPENCAMERA_FAIL = 524293;

    public static final int ERROR_OPEN_DEFAULT_DECODE_BARCODETYPE_FAIL = 524292;

    public static final int ERROR_SCANDECODER_WITH_VIEW_NOT_SUPPORT = 524303;

    public static final int ERROR_SCAND_INTERRUPTED = 524301;

    public static final int ERROR_SCAND_TITAN_SERVICE_DIE = 524300;

    public static final int ERROR_SCAN_IMAGE_ID_INVALID = 524295;

    public static final int ERROR_SETPROPERTY_FAIL = 524298;

    public static final int ERROR_SETPROPERTY_NOT_SOPPORTED = 524297;

    public static final int ERROR_START_SCANDECODE_FAIL = 524299;

    /**
     * Public string key constant; this class never reads it and hands params maps to the actions
     * as given.
     */
    public static final String PAR_SCAN_TIMEOUT = "PAR_SCAN_TIMEOUT";

    // Callbacks still waiting for a result; all of them fail when the service dies.
    public List<ScanResultCallback> callbacks = new ArrayList<ScanResultCallback>();

    /**
     * Proxy that every action is built around; updateProxy replaces it on reconnect and sets it to
     * null on disconnect, so each call uses whatever value is current when it runs.
     */
    public IScanDecoderWithViewModule scanDecoder;

    /**
     * Starts with the given proxy, which updateProxy may later replace or clear.
     */
    public ScanDecoderWithViewModule(IScanDecoderWithViewModule module) {
        this.scanDecoder = module;
    }

    /**
     * Opens the decoder on cameraId and reports the scan outcome asynchronously to resultCallback.
     * The callback is registered before the remote call so that an outcome arriving on a binder
     * thread before invoke returns still finds its entry to remove, and so that a service death
     * during the call reaches it. If invoke fails, the entry is taken back out and the carried
     * exception is thrown.
     */
    public void create(int cameraId, ScanResultCallback resultCallback)
            throws ServiceNotRunningException, RemoteExecuteException {
        // A null callback is rejected before anything is registered or sent, so there is nothing
        // to undo.
        if (resultCallback == null)
            throw new RemoteExecuteException(69633);
        synchronized (this.callbacks) {
            this.callbacks.add(resultCallback);
        }
        // The stub below is what the service calls back; each method forwards to the caller's
        // callback first and only then removes it from the pending list, under the same lock the
        // other methods use.
        ExecuteResponse response = invoke(
                new CreateDefaultAction(this.scanDecoder, cameraId, new IResultCallback.Stub() {
                    @Override
                    public void onCancel() throws RemoteException {
                        resultCallback.onCancel();
                        synchronized (callbacks) {
                            // If the same callback object was registered twice, each removal drops
                            // only the first matching entry, because ArrayList.remove compares
                            // with equals.
                            callbacks.remove(resultCallback);
                            return;
                        }
                    }

                    @Override
                    public void onFail(int errorCode) throws RemoteException {
                        resultCallback.onFail(errorCode);
                        synchronized (callbacks) {
                            callbacks.remove(resultCallback);
                            return;
                        }
                    }

                    @Override
                    public void onResult(String result) throws RemoteException {
                        resultCallback.onResult(result);
                        synchronized (callbacks) {
                            callbacks.remove(resultCallback);
                            return;
                        }
                    }

                    @Override
                    public void onTimeout() throws RemoteException {
                        resultCallback.onTimeout();
                        synchronized (callbacks) {
                            callbacks.remove(resultCallback);
                            return;
                        }
                    }
                }));
        // Unregistering on failure keeps onServiceDeath from later reporting a second failure for
        // a session whose creation was already rejected.
        if (!response.isSuccess()) {
            synchronized (this.callbacks) {
                this.callbacks.remove(resultCallback);
            }
            throw ((ExecuteFailResponse)response).getException();
        }
    }

    /**
     * Same registration, forwarding stub and rollback as create(int, ScanResultCallback), with
     * scanImageId passed on to CreateWithImageDefaultAction as its last argument.
     */
    public void createWithScanImage(int cameraId, ScanResultCallback resultCallback, int scanImageId) throws ServiceNotRunningException, RemoteExecuteException {
        if (resultCallback == null)
            throw new RemoteExecuteException(69633);
        synchronized (this.callbacks) {
            this.callbacks.add(resultCallback);
        }
        ExecuteResponse response = invoke(
                new CreateWithImageDefaultAction(this.scanDecoder, cameraId, new IResultCallback.Stub() {
                    @Override
                    public void onCancel() throws RemoteException {
                        resultCallback.onCancel();
                        synchronized (callbacks) {
                            callbacks.remove(resultCallback);
                            return;
                        }
                    }

                    @Override
                    public void onFail(int errorCode) throws RemoteException {
                        resultCallback.onFail(errorCode);
                        synchronized (callbacks) {
                            callbacks.remove(resultCallback);
                            return;
                        }
                    }

                    @Override
                    public void onResult(String result) throws RemoteException {
                        resultCallback.onResult(result);
                        synchronized (callbacks) {
                            callbacks.remove(resultCallback);
                            return;
                        }
                    }

                    @Override
                    public void onTimeout() throws RemoteException {
                        resultCallback.onTimeout();
                        synchronized (callbacks) {
                            callbacks.remove(resultCallback);
                            return;
                        }
                    }
                },  scanImageId));
        if (!response.isSuccess()) {
            synchronized (this.callbacks) {
                this.callbacks.remove(resultCallback);
            }
            throw ((ExecuteFailResponse)response).getException();
        }
    }

    /**
     * Clears every pending callback before the remote call, so a later service death no longer
     * fails callbacks of the torn-down session. The list stays empty even when the remote destroy
     * fails, and any stub that still fires afterwards reaches its callback, but its removal finds
     * nothing.
     */
    public void destroy() throws ServiceNotRunningException, RemoteExecuteException {
        synchronized (this.callbacks) {
            this.callbacks.clear();
        }
        ExecuteResponse response = invoke(new DestroyAction(this.scanDecoder));
        if (!response.isSuccess())
            throw ((ExecuteFailResponse)response).getException();
    }

    /**
     * Passes the flag straight to the service; a failure surfaces as the failed response's
     * exception.
     */
    public void enableBeep(boolean enable) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new EnableBeepAction(this.scanDecoder, enable));
        if (!response.isSuccess())
            throw ((ExecuteFailResponse)response).getException();
    }

    /**
     * Runs GetCodeTypeAction and returns its success result, cast to Integer and unboxed; a failed
     * response throws instead of returning a value.
     */
    public int getCodeType() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse executeResponse = invoke(new GetCodeTypeAction(this.scanDecoder));
        if (!executeResponse.isSuccess())
            throw (
                    (ExecuteFailResponse)executeResponse).getException();
        return ((Integer)
                ((ExecuteSuccessResponse)executeResponse)
                .getResult())
                .intValue();
    }

    /**
     * Asks the live proxy for its API level. A missing proxy and a RemoteException both yield 0,
     * which startScanDecode treats as a level below 2.
     */
    @Override
    public int getServiceApiLevel() {
        try {
            IScanDecoderWithViewModule module = this.scanDecoder;
            if (module != null) {
                return module.getApiLevel();
            }
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return 0;
    }

    /**
     * The callbacks notified here are those whose create call succeeded or is still in flight;
     * entries already removed on failure, by a stub, or by destroy are not notified.
     */
    @Override
    public void onServiceDeath() {
        List<ScanResultCallback> pending;
        synchronized (this.callbacks) {
            // Reports ERROR_SCAND_TITAN_SERVICE_DIE (524300) to every callback still pending. The
            // list is cleared first, so each entry gets this failure at most once, and the
            // callbacks run outside the lock, so they may call create or destroy.
            pending = new ArrayList<ScanResultCallback>(this.callbacks);
            this.callbacks.clear();
        }
        for (ScanResultCallback callback : pending)
            callback.onFail(524300);
    }

    /**
     * Forwards codeType, property and value without any local range check; a refusal from the
     * service arrives as the failed response's exception.
     */
    public void setDecodeProperty(int codeType, int property, int value) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(
                new SetDecodePropertyAction(this.scanDecoder, codeType, property, value));
        if (!response.isSuccess())
            throw ((ExecuteFailResponse)response).getException();
    }

    /**
     * Picks the action by service API level. Example: with no proxy connected, getServiceApiLevel
     * returns 0, and 0 < 2 selects StartScanDecodeAction; a service reporting level 2 or higher
     * gets StartScanDecodeWithBundleAction. Either path throws the failed response's exception.
     */
    public void startScanDecode(Map<String, String> params) throws ServiceNotRunningException, RemoteExecuteException {
        // Services below API level 2 do not accept the bundle variant.
        if (getServiceApiLevel() < 2) {
            ExecuteResponse response = invoke(new StartScanDecodeAction(this.scanDecoder, params));
            if (!response.isSuccess())
                throw ((ExecuteFailResponse)response).getException();
            return;
        }
        ExecuteResponse response = invoke(new StartScanDecodeWithBundleAction(this.scanDecoder, params));
        if (!response.isSuccess())
            throw ((ExecuteFailResponse)response).getException();
    }

    /**
     * Called with the connected service to fetch a fresh module proxy, or with null on disconnect.
     * A RemoteException from getScanDecoderWithViewModule propagates and leaves the previous proxy
     * in place, because the assignment never runs.
     */
    @Override
    public void updateProxy(IScanDecoderService service) throws RemoteException {
        if (service != null) {
            this.scanDecoder = service.getScanDecoderWithViewModule();
            return;
        }
        // While the proxy is null, getServiceApiLevel returns 0 until the next non-null update.
        this.scanDecoder = null;
    }

    /**
     * Variant of create that also sends the two barcode flags to CreateBarcodeTypeAction;
     * registration before invoke, the forwarding stub and removal on failure work as in the
     * two-argument create.
     */
    public void create(int cameraId, ScanResultCallback resultCallback, boolean firstBarcodeFlag, boolean secondBarcodeFlag) throws ServiceNotRunningException, RemoteExecuteException {
        if (resultCallback == null)
            throw new RemoteExecuteException(69633);
        synchronized (this.callbacks) {
            this.callbacks.add(resultCallback);
        }
        ExecuteResponse response = invoke(
                new CreateBarcodeTypeAction(this.scanDecoder, cameraId, new IResultCallback.Stub() {
                    @Override
                    public void onCancel() throws RemoteException {
                        resultCallback.onCancel();
                        synchronized (callbacks) {
                            callbacks.remove(resultCallback);
                            return;
                        }
                    }

                    @Override
                    public void onFail(int errorCode) throws RemoteException {
                        resultCallback.onFail(errorCode);
                        synchronized (callbacks) {
                            callbacks.remove(resultCallback);
                            return;
                        }
                    }

                    @Override
                    public void onResult(String result) throws RemoteException {
                        resultCallback.onResult(result);
                        synchronized (callbacks) {
                            callbacks.remove(resultCallback);
                            return;
                        }
                    }

                    @Override
                    public void onTimeout() throws RemoteException {
                        resultCallback.onTimeout();
                        synchronized (callbacks) {
                            callbacks.remove(resultCallback);
                            return;
                        }
                    }
                },  firstBarcodeFlag, secondBarcodeFlag));
        if (!response.isSuccess()) {
            synchronized (this.callbacks) {
                this.callbacks.remove(resultCallback);
            }
            throw ((ExecuteFailResponse)response).getException();
        }
    }

    /**
     * Passes both the barcode flags and scanImageId to CreateWithImageBarcodeTypeAction, and
     * otherwise follows the same register, invoke and roll-back steps as the other create methods.
     */
    public void createWithScanImage(int cameraId, ScanResultCallback resultCallback, boolean firstBarcodeFlag, boolean secondBarcodeFlag, int scanImageId) throws ServiceNotRunningException, RemoteExecuteException {
        if (resultCallback == null)
            throw new RemoteExecuteException(69633);
        synchronized (this.callbacks) {
            this.callbacks.add(resultCallback);
        }
        ExecuteResponse response = invoke(
                new CreateWithImageBarcodeTypeAction(this.scanDecoder, cameraId, new IResultCallback.Stub() {
                    @Override
                    public void onCancel() throws RemoteException {
                        resultCallback.onCancel();
                        synchronized (callbacks) {
                            callbacks.remove(resultCallback);
                            return;
                        }
                    }

                    @Override
                    public void onFail(int errorCode) throws RemoteException {
                        resultCallback.onFail(errorCode);
                        synchronized (callbacks) {
                            callbacks.remove(resultCallback);
                            return;
                        }
                    }

                    @Override
                    public void onResult(String result) throws RemoteException {
                        resultCallback.onResult(result);
                        synchronized (callbacks) {
                            callbacks.remove(resultCallback);
                            return;
                        }
                    }

                    @Override
                    public void onTimeout() throws RemoteException {
                        resultCallback.onTimeout();
                        synchronized (callbacks) {
                            callbacks.remove(resultCallback);
                            return;
                        }
                    }
                },  firstBarcodeFlag, secondBarcodeFlag, scanImageId));
        if (!response.isSuccess()) {
            synchronized (this.callbacks) {
                this.callbacks.remove(resultCallback);
            }
            throw ((ExecuteFailResponse)response).getException();
        }
    }

    /**
     * Caller-side receiver of a scan outcome. The stubs built in the create methods call one of
     * these for each remote event, and they remove the callback from the pending list only after
     * that method returns.
     */
    public static interface ScanResultCallback {
        void onCancel();

        void onFail(int errorCode);

        void onResult(String result);

        void onTimeout();
    }
}
