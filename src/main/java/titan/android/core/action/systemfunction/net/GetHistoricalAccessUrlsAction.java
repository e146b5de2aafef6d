/*
 * Collects access records for a URL. execute hands the url and a list created in the constructor
 * to getHistoricalAccessUrls and returns its int status. The success response returns that same
 * list object, so execute must run before getResult for the list to reflect the call.
 */
package titan.android.core.action.systemfunction.net;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.net.AccessUrlInfo;
import titan.android.systemfunction.net.INetworkManager;

@ApiLevel(1)
public class GetHistoricalAccessUrlsAction implements Action {

    private INetworkManager networkManager;

    /**
     * Forwarded as given, with no null or format check here.
     */
    private String url;

    private List<AccessUrlInfo> accessUrls;

    public GetHistoricalAccessUrlsAction(INetworkManager networkManager, String url) {
        this.networkManager = networkManager;
        this.url = url;

        // Allocated once, so a second execute on the same action passes the same list, and entries
        // from an earlier call remain unless the manager clears it.
        accessUrls = new ArrayList<>();
    }

    @Override
    public int execute() throws RemoteException {
        return networkManager.getHistoricalAccessUrls(url, accessUrls);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<List<AccessUrlInfo>>() {
            @Override
            public List<AccessUrlInfo> getResult() {
                // Returns the action's own list rather than a copy, so callers see it and can
                // change it.
                return accessUrls;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return networkManager != null;
    }
}
