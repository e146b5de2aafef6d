/*
 * Exposes telephony queries and settings (device and SIM identifiers, network types, default
 * subscriptions, APN records and cellular data) as blocking methods on a module that holds an
 * ITelephonyModule proxy. Each operation wraps the current proxy and its arguments in an action
 * object and hands it to the inherited invoke. It then either casts the success result to the
 * expected type or throws the exception carried by the failure response. The proxy field is the
 * one piece of shared state. updateProxy swaps it when the ISystemFunction host changes, and every
 * later action and API-level query reads whatever reference is current at that moment.
 */
package titan.android.systemfunction.telephony;

import android.os.RemoteException;

import java.util.List;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.telephony.AddAPNAction;
import titan.android.core.action.systemfunction.telephony.DeleteAPNAction;
import titan.android.core.action.systemfunction.telephony.GetDefaultSimSerialNumberAction;
import titan.android.core.action.systemfunction.telephony.GetDefaultSubscriberIdAction;
import titan.android.core.action.systemfunction.telephony.GetDeviceIdAction;
import titan.android.core.action.systemfunction.telephony.GetIMEIAction;
import titan.android.core.action.systemfunction.telephony.GetNetworkTypeAction;
import titan.android.core.action.systemfunction.telephony.GetPreferredAPNAction;
import titan.android.core.action.systemfunction.telephony.GetPreferredNetworkTypeAction;
import titan.android.core.action.systemfunction.telephony.GetSimRecord5F01Action;
import titan.android.core.action.systemfunction.telephony.GetSimRecord5F02Action;
import titan.android.core.action.systemfunction.telephony.GetSimSerialNumberAction;
import titan.android.core.action.systemfunction.telephony.GetSubscriberIdAction;
import titan.android.core.action.systemfunction.telephony.GetVoiceNetworkTypeAction;
import titan.android.core.action.systemfunction.telephony.IsCellularDataEnabledAction;
import titan.android.core.action.systemfunction.telephony.QueryAPNAction;
import titan.android.core.action.systemfunction.telephony.RestoreDefaultAPNAction;
import titan.android.core.action.systemfunction.telephony.SetCellularDataEnabledAction;
import titan.android.core.action.systemfunction.telephony.SetPreferredAPNAction;
import titan.android.core.action.systemfunction.telephony.SetPreferredNetworkTypeAction;
import titan.android.core.action.systemfunction.telephony.SetSimDefaultCallSubIdAction;
import titan.android.core.action.systemfunction.telephony.SetSimDefaultDataSubIdAction;
import titan.android.core.action.systemfunction.telephony.SetSimDefaultSmsSubIdAction;
import titan.android.core.action.systemfunction.telephony.UpdateAPNAction;
import titan.android.systemfunction.ISystemFunction;

/**
 * The type parameters tie the module to ISystemFunction as the host service and ITelephonyModule
 * as the proxy that updateProxy pulls out of that host.
 */
public class TelephonyModule extends TitanModule<ISystemFunction, ITelephonyModule> {
    /**
     * Error codes run consecutively from 143361 to 143366, so a new code has to continue after the
     * last one to stay distinct from every existing value.
     */
    public final static int ERR_SIM_STATE = 143361;
    public final static int ERR_SET_PREFERRED_NETWORK_TYPE_FAIL = 143362;
    public final static int ERR_UNKNOWN_PREFERRED_NETWORK_TYPE = 143363;

    /**
     * The three APN codes continue the sequence of the SIM and network-type codes above, so all
     * six values are distinct.
     */
    public final static int ERR_APN_EXIST = 143364;
    public final static int ERR_APN_NOT_EXIST = 143365;
    public final static int ERR_PREFERRED_APN_NOT_EXIST = 143366;

    /**
     * The network mode values are plain mutable statics rather than final constants, so they are
     * read at run time and not inlined by the compiler. Together they use every integer from 0 to
     * 23 exactly once, but they are declared out of numeric order.
     */
    public static int NETWORK_MODE_CDMA_NO_EVDO = 5;

    public static int NETWORK_MODE_GLOBAL = 7;

    public static int NETWORK_MODE_TD_SCDMA_GSM = 16;

    public static int NETWORK_MODE_TD_SCDMA_GSM_WCDMA = 18;

    public static int NETWORK_MODE_TD_SCDMA_GSM_LTE = 17;

    public static int NETWORK_MODE_TD_SCDMA_GSM_WCDMA_LTE = 20;

    public static int NETWORK_MODE_TD_SCDMA_LTE_CDMA_EVDO_GSM_WCDMA = 22;

    public static int NETWORK_MODE_TD_SCDMA_CDMA_EVDO_GSM_WCDMA = 21;

    public static int NETWORK_MODE_TD_SCDMA_LTE = 15;

    public static int NETWORK_MODE_TD_SCDMA_WCDMA_LTE = 19;

    /**
     * Because the declaration order does not follow the numbers, refer to a mode by its constant
     * name rather than by its position in this list.
     */
    public static int NETWORK_MODE_WCDMA_PREF = 0;
    public static int NETWORK_MODE_GSM_UMTS = 3;

    public static int NETWORK_MODE_EVDO_NO_CDMA = 6;
    // Only support CDMA
    public static int NETWORK_MODE_CDMA = 4;
    public static int NETWORK_MODE_TD_SCDMA_WCDMA = 14;

    /** Only support 2G: GSM */
    public static int NETWORK_MODE_GSM_ONLY = 1;
    /** Only support 3G: WCDMA */
    public static int NETWORK_MODE_WCDMA_ONLY = 2;
    /**
     * The LTE combinations occupy 8 to 12 plus 23, and 11 is LTE alone.
     */
    public static int NETWORK_MODE_LTE_CDMA_EVDO = 8;
    public static int NETWORK_MODE_LTE_GSM_WCDMA = 9;
    public static int NETWORK_MODE_LTE_CDMA_EVDO_GSM_WCDMA = 10;
    public static int NETWORK_MODE_LTE_WCDMA = 12;
    public static int NETWORK_MODE_LTE_ONLY = 11;
    public static int NETWORK_MODE_LTE_CDMA_EVDO_GSM = 23;

    public static int NETWORK_MODE_TD_SCDMA_ONLY = 13;

    /**
     * The network type values are final compile-time constants numbered 0 through 15 with no gaps,
     * the same numbering used by the NETWORK_TYPE constants in android.telephony.TelephonyManager.
     */
    public static final int NETWORK_TYPE_UNKNOWN = 0; // Unknown

    public static final int NETWORK_TYPE_GPRS = 1;
    public static final int NETWORK_TYPE_EDGE = 2;
    public static final int NETWORK_TYPE_UMTS = 3;
    public static final int NETWORK_TYPE_CDMA = 4; // CDMA: Either IS95A or IS95B
    public static final int NETWORK_TYPE_EVDO_0 = 5;
    public static final int NETWORK_TYPE_EVDO_A = 6;
    public static final int NETWORK_TYPE_1xRTT = 7;

    public static final int NETWORK_TYPE_HSDPA = 8;
    public static final int NETWORK_TYPE_HSUPA = 9;
    public static final int NETWORK_TYPE_HSPA = 10;
    public static final int NETWORK_TYPE_IDEN = 11;
    public static final int NETWORK_TYPE_EVDO_B = 12;
    public static final int NETWORK_TYPE_LTE = 13;
    public static final int NETWORK_TYPE_EHRPD = 14;
    public static final int NETWORK_TYPE_HSPAP = 15;
    /**
     * This proxy is passed into every action. It is public and reassigned by updateProxy, so each
     * call captures whatever reference is current when its action is built, and that reference may
     * be null after the host goes away.
     */
    public ITelephonyModule telephony;

    /**
     * Starts with the given proxy, which updateProxy may later replace.
     */
    public TelephonyModule(ITelephonyModule telephony) {
        this.telephony = telephony;
    }

    /**
     * Shorthand for slot 0, so it returns exactly what getDeviceId(0) would.
     */
    public String getDeviceId() throws ServiceNotRunningException, RemoteExecuteException {
        return getDeviceId(0);
    }

    /**
     * Runs GetDeviceIdAction through the inherited invoke. On success the result object is cast to
     * String; on failure the exception held by the failure response is thrown instead of a value
     * being returned.
     */
    public String getDeviceId(int slot) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetDeviceIdAction(telephony, slot));
        if (response.isSuccess()) {
            return (String) ((ExecuteSuccessResponse) response).getResult();
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * The same slot-0 shortcut as getDeviceId(), delegating to the slot overload.
     */
    public String getIMEI() throws ServiceNotRunningException, RemoteExecuteException {
        return getIMEI(0);
    }

    /**
     * Follows the same invoke-then-cast pattern as getDeviceId(int). A success result that is not
     * a String would raise ClassCastException here rather than inside the action.
     */
    public String getIMEI(int slot) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetIMEIAction(telephony, slot));
        if (response.isSuccess()) {
            return (String) ((ExecuteSuccessResponse) response).getResult();
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    public String getSimSerialNumber(int slot) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetSimSerialNumberAction(telephony, slot));
        if (response.isSuccess()) {
            return (String) ((ExecuteSuccessResponse) response).getResult();
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * Unlike getDeviceId() and getIMEI(), this no-argument form does not forward to slot 0. It
     * runs a separate default-SIM action, so its answer need not equal getSimSerialNumber(0).
     */
    public String getSimSerialNumber() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetDefaultSimSerialNumberAction(telephony));
        if (response.isSuccess()) {
            return (String) ((ExecuteSuccessResponse) response).getResult();
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    public String getSubscriberId(int slot) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetSubscriberIdAction(telephony, slot));
        if (response.isSuccess()) {
            return (String) ((ExecuteSuccessResponse) response).getResult();
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * Runs its own default-subscriber action instead of delegating to slot 0, like the no-argument
     * getSimSerialNumber.
     */
    public String getSubscriberId() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetDefaultSubscriberIdAction(telephony));
        if (response.isSuccess()) {
            return (String) ((ExecuteSuccessResponse) response).getResult();
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * The result is unboxed by an int cast. A null success result would therefore throw
     * NullPointerException, and a non-Integer one would throw ClassCastException.
     */
    public int getNetworkType(int slot) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetNetworkTypeAction(telephony, slot));
        if (response.isSuccess()) {
            return (int) ((ExecuteSuccessResponse) response).getResult();
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * Voice network type comes from its own action and is unboxed the same way as in
     * getNetworkType.
     */
    public int getVoiceNetworkType(int slot) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetVoiceNetworkTypeAction(telephony, slot));
        if (response.isSuccess()) {
            return (int) ((ExecuteSuccessResponse) response).getResult();
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * Setters follow one pattern. The success branch is empty because no value comes back, and
     * only a failed response surfaces, as its carried exception.
     */
    public void setSimDefaultCallSubId(int slot) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new SetSimDefaultCallSubIdAction(telephony, slot));
        if (response.isSuccess()) {
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }

    }

    /**
     * Works like setSimDefaultCallSubId but for the SMS default. The slot is passed through with
     * no local range check.
     */
    public void setSimDefaultSmsSubId(int slot) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new SetSimDefaultSmsSubIdAction(telephony, slot));
        if (response.isSuccess()) {
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    public void setSimDefaultDataSubId(int slot) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new SetSimDefaultDataSubIdAction(telephony, slot));
        if (response.isSuccess()) {
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * Unboxes the result with an int cast, as getNetworkType does, with the same failure on a null
     * or non-Integer result.
     */
    public int getPreferredNetworkType() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetPreferredNetworkTypeAction(telephony));
        if (response.isSuccess()) {
            return ((int) ((ExecuteSuccessResponse) response).getResult());
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * The type is forwarded as given, with no local check against the NETWORK_MODE values, so any
     * validation happens beyond the action.
     */
    public void setPreferredNetworkType(int type) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new SetPreferredNetworkTypeAction(telephony, type));
        if (response.isSuccess()) {

        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * Takes no slot argument, unlike the identifier getters with slot overloads. The record is
     * read through GetSimRecord5F01Action with only the proxy.
     */
    public String getSimRecord5F01() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetSimRecord5F01Action(telephony));
        if (response.isSuccess()) {
            return (String) ((ExecuteSuccessResponse) response).getResult();
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    public String getSimRecord5F02() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetSimRecord5F02Action(telephony));
        if (response.isSuccess()) {
            return (String) ((ExecuteSuccessResponse) response).getResult();
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * The selection string and order array go to QueryAPNAction unchanged. The result is cast to a
     * raw List, so element types are not checked here, and a wrong element type fails only when a
     * caller reads it as APNInfo.
     */
    public List<APNInfo> queryAPN(String selection, String[] order) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new QueryAPNAction(telephony, selection, order));
        if (response.isSuccess()) {
            return ((List) ((ExecuteSuccessResponse) response).getResult());
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * Deletion takes a whole APNInfo rather than an id, and DeleteAPNAction decides how that
     * record is matched.
     */
    public void deleteAPN(APNInfo info) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new DeleteAPNAction(telephony, info));
        if (response.isSuccess()) {
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    public void addAPN(APNInfo info) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new AddAPNAction(telephony, info));
        if (response.isSuccess()) {
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * The first APNInfo picks the record to change and the second supplies the new values. Both
     * are passed to UpdateAPNAction as given.
     */
    public void updateAPN(APNInfo selection, APNInfo info) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new UpdateAPNAction(telephony, selection, info));
        if (response.isSuccess()) {
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * The result is cast straight to APNInfo, so a null success result passes through as null
     * rather than failing.
     */
    public APNInfo getPreferredAPN() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetPreferredAPNAction(telephony));
        if (response.isSuccess()) {
            return ((APNInfo) ((ExecuteSuccessResponse) response).getResult());
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    public void setPreferredAPN(APNInfo info) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new SetPreferredAPNAction(telephony, info));
        if (response.isSuccess()) {
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }

    }

    /**
     * The observer is handed to the action together with the proxy. This method returns once
     * invoke reports success, and the observer's onCompleted is the hook for completion of the
     * restore.
     */
    public void restoreDefaultAPN(RestoreDefaultAPNObserver observer) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new RestoreDefaultAPNAction(telephony, observer));
        if (response.isSuccess()) {
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * Unboxes with a boolean cast, so a null success result throws NullPointerException.
     */
    public boolean isCellularDataEnabled() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new IsCellularDataEnabledAction(telephony));
        if (response.isSuccess()) {
            return ((boolean) ((ExecuteSuccessResponse) response).getResult());
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    public void setCellularDataEnabled(boolean enabled) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new SetCellularDataEnabledAction(telephony,enabled));
        if (response.isSuccess()) {
        } else {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    /**
     * Called with the new host service. A non-null host supplies a fresh proxy through
     * getTelephonyModule, while null clears the field so later actions receive a null proxy. If
     * getTelephonyModule throws RemoteException, the field keeps its old value. Actions built
     * before the swap keep the reference they were given.
     */
    @Override
    public void updateProxy(ISystemFunction systemFunction) throws RemoteException {
        if (systemFunction != null) {
            telephony = systemFunction.getTelephonyModule();
        } else {
            telephony = null;
        }
    }

    /**
     * Callback that restoreDefaultAPN passes on to RestoreDefaultAPNAction.
     */
    public interface RestoreDefaultAPNObserver {
        /**
         * Called when restoring the default APN has completed.
         */
        void onCompleted();
    }

    /**
     * Reads the field once into a local, so the null check and the remote call use the same proxy
     * even if updateProxy reassigns it in between. Returns 0 both when no proxy is set and when
     * the remote call throws, printing the stack trace in the second case.
     */
    @Override
    public int getServiceApiLevel() {
        try {
            ITelephonyModule telephony = this.telephony;
            if (telephony != null) {
                return telephony.getApiLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
