/*
 * Wraps a remote scan-decoder service object so callers can start, configure and stop barcode
 * decoding without a view. Each public operation builds an action around the current decoder
 * proxy, runs it through the inherited invoke, and rethrows the exception carried by a failed
 * response. The proxy is swapped by updateProxy when the service connection changes. The init
 * overloads keep the caller's ScanResultCallback in a shared pending list and hand the service an
 * IResultCallback stub that forwards each outcome and then drops the callback. onServiceDeath and
 * exit empty that list, and only onServiceDeath tells the dropped callbacks, each with
 * ERROR_SCAND_TITAN_SERVICE_DIE.
 */
package titan.android.scandecoder.scandecoder;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.scandecoder.scandecoderwithoutview.EnableBeepAction;
import titan.android.core.action.scandecoder.scandecoderwithoutview.ExitAction;
import titan.android.core.action.scandecoder.scandecoderwithoutview.GetCodeTypeAction;
import titan.android.core.action.scandecoder.scandecoderwithoutview.GetDecodeResultBytesAction;
import titan.android.core.action.scandecoder.scandecoderwithoutview.InitBarcodeTypeAction;
import titan.android.core.action.scandecoder.scandecoderwithoutview.InitDefaultAction;
import titan.android.core.action.scandecoder.scandecoderwithoutview.SetDecodePropertyAction;
import titan.android.core.action.scandecoder.scandecoderwithoutview.StartScanDecodeAction;
import titan.android.core.action.scandecoder.scandecoderwithoutview.StopScanDecodeAction;
import titan.android.scandecoder.IScanDecoderService;
import titan.android.scandecoder.RemoteServiceObserver;
import titan.android.util.Logger;

public class ScanDecoderWithoutViewModule extends TitanModule<IScanDecoderService, IScanDecoderWithoutViewModule> implements RemoteServiceObserver{

    /**
     * Error codes form one run upward from 0x80101; within this class only
     * ERROR_SCAND_TITAN_SERVICE_DIE is raised, from onServiceDeath, and the rest are not
     * referenced here.
     */
    public final static int ERROR_DECODELIB_NOT_FOUND = 0x80101;
    public final static int ERROR_INIT_DECODELIB_FAIL = 0x80102;
    public final static int ERROR_LICENSE_CA_FAIL = 0x80103;
    public final static int ERROR_OPEN_DEFAULT_DECODE_BARCODETYPE_FAIL = 0x80104;
    public final static int ERROR_OPENCAMERA_FAIL = 0x80105;
    public final static int ERROR_MODULE_IS_ALREADY_INITED = 0x80106;
    public final static int ERROR_MODULE_NOT_INIT_SUCC = 0x80107;
    public final static int ERROR_SETPROPERTY_NOT_SOPPORTED = 0x80108;
    public final static int ERROR_SETPROPERTY_FAIL = 0x80109;
    public final static int ERROR_START_SCANDECODE_FAIL = 0x8010A;
    public final static int ERROR_SCAND_TITAN_SERVICE_DIE = 0x8010B;
    public final static int ERROR_GETDECODE_RESULT_FAIL = 0x8010C;
    public final static int ERROR_BEEP_DISABLE = 0x8010D;
    public final static int ERROR_MODULE_OCCUPIED = 0x8010e;


    /**
     * Camera identifiers; the values are 0, 1 and 3, with no 2, and none of them is referenced in
     * this class.
     */
    public final static int CAMERA_ID_BACK = 0;
    public final static int CAMERA_ID_FRONT = 1;
    public final static int CAMERA_ID_SIDE = 3;



    /**
     * Proxy passed into every action at the moment the action is built, so an action created after
     * updateProxy received a null service carries a null decoder.
     */
    public IScanDecoderWithoutViewModule decoder;
    /**
     * Callbacks whose init has not yet produced an outcome; every read and write locks on the list
     * itself, because the stubs remove entries from binder threads while callers add from their
     * own threads.
     */
    public List<ScanResultCallback> callbacks = new ArrayList<>();


    /**
     * The initial proxy may be null and is replaced on each updateProxy call.
     */
    public ScanDecoderWithoutViewModule(IScanDecoderWithoutViewModule decoder) {
        super();
        this.decoder = decoder;
    }



    /**
     * A null service clears the proxy rather than keeping the last one, so calls after a
     * disconnection do not reach a dead binder object.
     */
    @Override
    public void updateProxy(IScanDecoderService service) throws RemoteException {
        if(service != null){
            decoder = service.getScanDecoderWithoutViewModule();
        }else {
            decoder = null;
        }
    }


    /**
     * The list is copied and cleared under the lock, then notified outside it. Iterating the copy
     * means a callback that re-enters init or exit on the same thread, which the reentrant lock
     * would allow, cannot change the list mid-loop. It also means no callback runs while holding
     * the lock.
     */
    @Override
    public void onServiceDeath() {
        List<ScanResultCallback> pending;
        synchronized (callbacks){
            pending = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for(ScanResultCallback callback: pending){
            callback.onFail(ERROR_SCAND_TITAN_SERVICE_DIE);
        }
    }


    /**
     * Default init passes barcode type 1 to InitDefaultAction; a null callback is rejected before
     * anything is registered, with a RemoteExecuteException carrying code 69633.
     */
    public void init(final ScanResultCallback callback) throws ServiceNotRunningException, RemoteExecuteException {

        if(callback == null){
            throw new RemoteExecuteException(69633);
        }

        // Each stub method forwards first and removes afterwards, so the callback counts as
        // pending until its outcome has been delivered. List.remove takes out only the first equal
        // entry, so a callback registered by two init calls loses one entry per outcome.
        IResultCallback resultCallback = new IResultCallback.Stub(){

            @Override
            public void onResult(String result) throws RemoteException {
                callback.onResult(result);
                synchronized (callbacks){
                    callbacks.remove(callback);
                }
            }

            @Override
            public void onFail(int errorCode) throws RemoteException {
                callback.onFail(errorCode);
                synchronized (callbacks){
                    callbacks.remove(callback);
                }
            }

            @Override
            public void onCancel() throws RemoteException {
                callback.onCancel();
                synchronized (callbacks){
                    callbacks.remove(callback);
                }
            }

            @Override
            public void onTimeout() throws RemoteException {
                callback.onTimeout();
                synchronized (callbacks){
                    callbacks.remove(callback);
                }
            }
        };

        // Registering before invoke matters: if the service answered before the add, the stub's
        // remove would find nothing and the later add would leave a stale entry that
        // onServiceDeath would then notify.
        synchronized (callbacks){
            callbacks.add(callback);
        }
        // The literal 1 here is the same barcode type the explicit-type overload receives as a
        // parameter.
        ExecuteResponse response = invoke(new InitDefaultAction(decoder, 1, resultCallback));
        if(!response.isSuccess()){
            // A failed action surfaces as the exception carried by the fail response. The callback
            // is dropped from the pending list in that case.
            synchronized (callbacks){
                callbacks.remove(callback);
            }
            // A response that is not a success is cast to ExecuteFailResponse, and its exception
            // is thrown unchanged.
            throw ((ExecuteFailResponse)response).getException();
        }

    }

    /**
     * Same registration and rollback as the default init, with InitBarcodeTypeAction also
     * receiving the two enable flags and barcode type 1.
     */
    public void init(final ScanResultCallback callback, boolean enableScreenScanDecode, boolean enablePictureScanDecode) throws ServiceNotRunningException, RemoteExecuteException {

        if(callback == null){
            throw new RemoteExecuteException(69633);
        }

        IResultCallback resultCallback = new IResultCallback.Stub(){

            @Override
            public void onResult(String result) throws RemoteException {
                callback.onResult(result);
                synchronized (callbacks){
                    callbacks.remove(callback);
                }
            }

            @Override
            public void onFail(int errorCode) throws RemoteException {
                callback.onFail(errorCode);
                synchronized (callbacks){
                    callbacks.remove(callback);
                }
            }

            @Override
            public void onCancel() throws RemoteException {
                callback.onCancel();
                synchronized (callbacks){
                    callbacks.remove(callback);
                }
            }

            @Override
            public void onTimeout() throws RemoteException {
                callback.onTimeout();
                synchronized (callbacks){
                    callbacks.remove(callback);
                }
            }
        };

        synchronized (callbacks){
            callbacks.add(callback);
        }
        // On failure the callback is removed before the throw, so the caller gets the exception
        // instead of a later onFail through the list.
        ExecuteResponse response = invoke(new InitBarcodeTypeAction(decoder, 1, resultCallback, enableScreenScanDecode, enablePictureScanDecode));
        if(!response.isSuccess()){
            synchronized (callbacks){
                callbacks.remove(callback);
            }
            throw ((ExecuteFailResponse)response).getException();
        }

    }

    /**
     * init接口，可以指定barcodetype
     */
    public void init(int barcodetype, final ScanResultCallback callback) throws ServiceNotRunningException, RemoteExecuteException {

        // Only this overload logs on entry; the other init variants are silent.
        Logger.getDefault().info("ScanDecoderWithoutViewModule init");
        if(callback == null){
            throw new RemoteExecuteException(69633);
        }

        IResultCallback resultCallback = new IResultCallback.Stub(){

            @Override
            public void onResult(String result) throws RemoteException {
                callback.onResult(result);
                synchronized (callbacks){
                    callbacks.remove(callback);
                }
            }

            @Override
            public void onFail(int errorCode) throws RemoteException {
                callback.onFail(errorCode);
                synchronized (callbacks){
                    callbacks.remove(callback);
                }
            }

            @Override
            public void onCancel() throws RemoteException {
                callback.onCancel();
                synchronized (callbacks){
                    callbacks.remove(callback);
                }
            }

            @Override
            public void onTimeout() throws RemoteException {
                callback.onTimeout();
                synchronized (callbacks){
                    callbacks.remove(callback);
                }
            }
        };

        synchronized (callbacks){
            callbacks.add(callback);
        }
        // The caller's barcode type replaces the fixed 1 used by the parameterless-type overload.
        ExecuteResponse response = invoke(new InitDefaultAction(decoder, barcodetype, resultCallback));
        if(!response.isSuccess()){
            synchronized (callbacks){
                callbacks.remove(callback);
            }
            throw ((ExecuteFailResponse)response).getException();
        }
    }

    /**
     * init接口，可以指定barcodetype
     */
    public void init(int barcodetype, final ScanResultCallback callback, boolean enableScreenScanDecode, boolean enablePictureScanDecode) throws ServiceNotRunningException, RemoteExecuteException {

        // The same null check and code 69633 as the other init overloads.
        if(callback == null){
            throw new RemoteExecuteException(69633);
        }

        IResultCallback resultCallback = new IResultCallback.Stub(){

            @Override
            public void onResult(String result) throws RemoteException {
                callback.onResult(result);
                synchronized (callbacks){
                    callbacks.remove(callback);
                }
            }

            @Override
            public void onFail(int errorCode) throws RemoteException {
                callback.onFail(errorCode);
                synchronized (callbacks){
                    callbacks.remove(callback);
                }
            }

            @Override
            public void onCancel() throws RemoteException {
                callback.onCancel();
                synchronized (callbacks){
                    callbacks.remove(callback);
                }
            }

            @Override
            public void onTimeout() throws RemoteException {
                callback.onTimeout();
                synchronized (callbacks){
                    callbacks.remove(callback);
                }
            }
        };

        synchronized (callbacks){
            callbacks.add(callback);
        }
        // Combines a caller-chosen barcode type with the two enable flags in one
        // InitBarcodeTypeAction.
        ExecuteResponse response = invoke(new InitBarcodeTypeAction(decoder, barcodetype, resultCallback, enableScreenScanDecode, enablePictureScanDecode));
        if(!response.isSuccess()){
            synchronized (callbacks){
                callbacks.remove(callback);
            }
            throw ((ExecuteFailResponse)response).getException();
        }
    }


    /**
     * No callback is involved; the outcome is known when invoke returns, and a failure is thrown
     * straight away.
     */
    public void setDecodeProperty(int codeType, int propertyId, int value) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new SetDecodePropertyAction(decoder,codeType, propertyId, value));
        if(!response.isSuccess()){
            throw ((ExecuteFailResponse)response).getException();
        }
    }

    /**
     * Only starts decoding; results reach the ScanResultCallback registered by init, not this
     * method's return.
     */
    public void startScanDecode() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new StartScanDecodeAction(decoder));
        if(!response.isSuccess()){
            throw ((ExecuteFailResponse)response).getException();
        }
    }

    /**
     * Stopping does not touch the pending list, so a callback registered by init remains pending
     * until the service reports an outcome.
     */
    public void stopScanDecode() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new StopScanDecodeAction(decoder));
        if(!response.isSuccess()){
            throw ((ExecuteFailResponse)response).getException();
        }
    }



    /**
     * Sends the flag as given.
     */
    public void enableBeep(boolean enable) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new EnableBeepAction(decoder, enable));
        if(!response.isSuccess()){
            throw ((ExecuteFailResponse)response).getException();
        }
    }

    /**
     * The list is cleared before the action runs and no callback is notified, so pending callbacks
     * are dropped silently and stay dropped even when the exit action then fails.
     */
    public void exit() throws ServiceNotRunningException, RemoteExecuteException {
        synchronized (callbacks){
            callbacks.clear();
        }

        ExecuteResponse response = invoke(new ExitAction(decoder));
        if(!response.isSuccess()){
            throw ((ExecuteFailResponse)response).getException();
        }

    }


    /**
     * The success payload is cast directly to byte[], so the action must return that type or a
     * ClassCastException follows.
     */
    public byte[] getDecodeResultBytes() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetDecodeResultBytesAction(decoder));
        if(!response.isSuccess()){
            throw ((ExecuteFailResponse)response).getException();
        }
        return (byte[]) ((ExecuteSuccessResponse)response).getResult();
    }

    /**
     * The payload is unboxed from Integer, so a success response with a null result would throw
     * NullPointerException.
     */
    public int getCodeType() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetCodeTypeAction(decoder));
        if(!response.isSuccess()){
            throw ((ExecuteFailResponse)response).getException();
        }
        return (Integer)((ExecuteSuccessResponse)response).getResult();
    }



    /**
     * Returns 0 both when no proxy is attached and when the remote call throws RemoteException,
     * which is only printed.
     */
    @Override
    public int getServiceApiLevel(){

        try {
            if(decoder!= null){
                return decoder.getApiLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Outcomes of one init call; the stub in each init removes the callback after whichever of
     * these methods the service calls.
     */
    public interface ScanResultCallback{

        void onResult(String result);

        void onFail(int errorCode);

        void onCancel();

        void onTimeout();
    }

}
