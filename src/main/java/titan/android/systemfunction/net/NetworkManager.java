/*
 * Exposes network functions to callers as plain methods backed by a remote INetworkManager: Wi-Fi
 * SSID and on/off state, open ports, historical access URLs, PPP dialing and network capabilities.
 * Each public call wraps the current service reference in an action object and passes it to invoke
 * from TitanModule. It then throws the exception carried by a failure response, or casts the
 * success result to the expected type. updateProxy swaps the service whenever the owning
 * ISystemFunction proxy changes. getServiceApiLevel calls the service directly, without an action.
 */
package titan.android.systemfunction.net;

import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.net.AddNetworkCapabilityAction;
import titan.android.core.action.systemfunction.net.GetHistoricalAccessUrlsAction;
import titan.android.core.action.systemfunction.net.GetOpenedPortsAction;
import titan.android.core.action.systemfunction.net.GetWifiSSIDAction;
import titan.android.core.action.systemfunction.net.IsWifiEnabledAction;
import titan.android.core.action.systemfunction.net.SetWifiEnabledAction;
import titan.android.core.action.systemfunction.net.StartPPPAction;
import titan.android.core.action.systemfunction.net.StopPPPAction;
import titan.android.systemfunction.ISystemFunction;

/*****************************************************************
 * 网络管理类
 ******************************************************************/
public class NetworkManager extends TitanModule<ISystemFunction, INetworkManager> {

    /**
     * Caller-side observer of a PPP connection started by startPPP.
     */
    public interface PPPConnectionObserver {
        /**
         * These three methods mirror the callbacks of IPPPConnectionObserver one for one, but
         * without RemoteException, so callers implement ordinary Java methods.
         */
        void onConnected(Bundle connectInfo);

        void onDisconnected();

        void onError(int errorCode);
    }

    /**
     * Replaced by updateProxy; null while there is no service.
     */
    public INetworkManager service;

    /**
     * A null service is accepted here. Calls made before updateProxy supplies a service pass null
     * into their actions.
     */
    public NetworkManager(INetworkManager service) {
        this.service = service;
    }

    /**
     * Returns 0 when no service is bound or the remote call throws.
     */
    @Override
    public int getServiceApiLevel() {
        try {
            // The field is copied to a local first, so an updateProxy on another thread cannot
            // null it between the null check and the call.
            INetworkManager service = this.service;
            if (service != null) {
                return service.getApiLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A null proxy clears the service.
     */
    @Override
    public void updateProxy(ISystemFunction proxy) throws RemoteException {
        // If getNetworkManager throws, the assignment never happens and the previous service stays
        // in place.
        this.service = proxy != null ? proxy.getNetworkManager() : null;
    }

    public String getWifiSSID() throws ServiceNotRunningException, RemoteExecuteException {
        // The action captures the reference held at this moment; a later updateProxy does not
        // reach an action that is already built.
        ExecuteResponse resp = invoke(new GetWifiSSIDAction(service));
        if (!resp.isSuccess()) {
            // Any response that is not a success must be an ExecuteFailResponse, or this cast
            // throws ClassCastException instead of the intended exception.
            throw ((ExecuteFailResponse) resp).getException();
        }
        return (String) ((ExecuteSuccessResponse) resp).getResult();
    }

    public List<Integer> getOpenedPorts() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new GetOpenedPortsAction(service));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
        // This is an unchecked cast. The element type is not verified here, so a mismatch only
        // shows up later, when an element is read as an Integer.
        return (List<Integer>) ((ExecuteSuccessResponse) resp).getResult();
    }

    public List<AccessUrlInfo> getHistoricalAccessUrls(String key) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new GetHistoricalAccessUrlsAction(service, key));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
        return (List<AccessUrlInfo>) ((ExecuteSuccessResponse) resp).getResult();
    }

    public boolean isWifiEnabled() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new IsWifiEnabledAction(service));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
        // The result is unboxed, so the action must produce a non-null Boolean or this line
        // throws.
        return (Boolean) ((ExecuteSuccessResponse) resp).getResult();
    }

    public void setWifiEnabled(boolean enabled) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new SetWifiEnabledAction(service, enabled));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

    /**
     * 通过PPP拨号连接网络，连接状态由observer通知
     */
    public void startPPP(Bundle params, PPPConnectionObserver observer) throws ServiceNotRunningException, RemoteExecuteException {
        // The observer is handed to StartPPPAction together with the parameters. A normal return
        // here only means invoke produced no failure response; it says nothing about the state of
        // the connection.
        ExecuteResponse resp = invoke(new StartPPPAction(service, params, observer));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

    public void stopPPP() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new StopPPPAction(service));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

    public void addNetworkCapability(NetworkRequest request, int flags) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new AddNetworkCapabilityAction(service, request, flags));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

}
