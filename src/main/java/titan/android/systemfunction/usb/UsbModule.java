package titan.android.systemfunction.usb;

import android.os.RemoteException;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.ParamNonNull;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.usb.IsFunctionEnabledAction;
import titan.android.core.action.systemfunction.usb.SetCurrentFunctionAction;
import titan.android.systemfunction.ISystemFunction;
import titan.android.util.Logger;

/**
 * Module for the service side's IUsbModule. usbModule is replaced through updateProxy.
 */
public class UsbModule extends TitanModule<ISystemFunction, IUsbModule> {

    /**
     * use for know Which USB mode
     */
    public enum UsbMode{
        /**
         * EPay mode
         */
        EPAY("epay"),

        /**
         * Mode switch to MTP mode(MTP like "Data Transfer" mode)
         */
        MTP("mtp,epay"),

        /**
         * Mode switch to PTP mode(PTP like "PTP mode" in phone that without "Data Transfer" mode)
         */
        PTP("ptp,epay"),

        /**
         * Mode switch Mass storage mode
         */
        MASS_STORAGE("mass_storage,epay"),

        /**
         * USB disconnect mode, but charging
         */
        DISABLED_UPORT("charging");

        /**
         * Each value is the comma-separated function string passed unchanged to the service. Every
         * mode except DISABLED_UPORT includes "epay".
         */
        public String getValue() {
            return value;
        }

        public String value;
        private UsbMode(String value) {
            this.value = value;
        }

    }

    public IUsbModule usbModule;

    public UsbModule(IUsbModule usbModule) {
        this.usbModule = usbModule;
    }

    @Override
    public int getServiceApiLevel() {
        try {
            // 0 is returned both when there is no proxy and when the remote call fails, so callers
            // cannot tell the two apart.
            return usbModule != null ? usbModule.getApiLevel() : 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     *
     * @param usbMode see {@link UsbMode}
     * @return whether the given mode is enabled; false if usbMode is null
     * @throws ServiceNotRunningException
     * @throws RemoteExecuteException
     */
    public boolean isFunctionEnabled(@ParamNonNull UsbMode usbMode) throws ServiceNotRunningException, RemoteExecuteException {
        // A null mode yields false here, while setCurrentFunction throws for null.
        if (usbMode == null) {
            Logger.getDefault().info("usbMode is null");
            return false;
        }
        ExecuteResponse response = invoke(new IsFunctionEnabledAction(usbModule, usbMode.getValue()));
        if (response.isSuccess()) {
            // The success result of the action is cast to Boolean.
            return (Boolean) ((ExecuteSuccessResponse)response).getResult();
        } else {
            throw ((ExecuteFailResponse)response).getException();
        }

    }

    /**
     *
     * @param usbMode see {@link UsbMode}
     * @throws ServiceNotRunningException
     * @throws RemoteExecuteException
     */
    public void setCurrentFunction(UsbMode usbMode) throws ServiceNotRunningException, RemoteExecuteException {
        if (usbMode == null) {
            Logger.getDefault().info("usbMode is null");
            // Null is reported as a RemoteExecuteException with code 69633 and never reaches the
            // service.
            throw new RemoteExecuteException(69633, "usbMode is null");
        }
        ExecuteResponse response = invoke(new SetCurrentFunctionAction(usbModule, usbMode.getValue()));
        // A success response carries nothing the caller needs; only failures surface, as the
        // exception they hold.
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse)response).getException();
        }
    }


    @Override
    public void updateProxy(ISystemFunction proxy) throws RemoteException {
        // A null proxy clears usbModule, after which getServiceApiLevel reports 0.
        if (proxy != null) {
            usbModule = proxy.getUsbModule();
        } else {
            usbModule = null;
        }
    }


}
