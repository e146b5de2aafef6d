/*
 * Lists opened ports. execute passes a list of IntegerWrapper to the network manager's
 * getOpenedPorts and returns its int status. getResult later unwraps that list into plain
 * integers, so it must be called after execute.
 */
package titan.android.core.action.systemfunction.net;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.net.INetworkManager;

@ApiLevel(1)
public class GetOpenedPortsAction implements Action {

    private INetworkManager networkManager;

    /**
     * Shared between execute and the response; the same list is reused on every execute.
     */
    private List<IntegerWrapper> openedPorts;

    public GetOpenedPortsAction(INetworkManager networkManager) {
        this.networkManager = networkManager;
        this.openedPorts = new ArrayList<>();
    }

    @Override
    public int execute() throws RemoteException {
        return networkManager.getOpenedPorts(openedPorts);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<List<Integer>>() {
            @Override
            public List<Integer> getResult() {
                // Builds a fresh list on each call by copying every wrapper's value in order; for
                // example, wrappers holding 80 and 443 give [80, 443], and an empty list gives an
                // empty result.
                List<Integer> ports = new ArrayList<>();
                for (IntegerWrapper port : openedPorts) {
                    ports.add(port.value);
                }
                // Later changes to openedPorts do not affect a list that has already been
                // returned.
                return ports;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return networkManager != null;
    }
}
