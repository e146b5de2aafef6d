/*
 * Wraps the status bar module's quick settings tile query as an Action. One ArrayList is created
 * at construction and passed to the module by execute, whose int result is returned unchanged. The
 * success response returns that same list, read when getResult runs, so entries the module adds
 * appear there, and a read before execute sees the empty list.
 */
package titan.android.core.action.systemfunction.statusbar;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.statusbar.IStatusBarModule;
import titan.android.systemfunction.statusbar.QuickSettingTileInfo;

@ApiLevel(1)
public class GetQuickSettingsTilesAction implements Action {
    public IStatusBarModule statusBarModule;
    public List<QuickSettingTileInfo> quickSettingTiles;

    public GetQuickSettingsTilesAction(IStatusBarModule statusBarModule) {
        this.statusBarModule = statusBarModule;
        quickSettingTiles = new ArrayList<>();
    }

    public static List<QuickSettingTileInfo> getQuickSettingTiles(GetQuickSettingsTilesAction action) {
        return action.quickSettingTiles;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<List<QuickSettingTileInfo> >() {
            @Override
            public List<QuickSettingTileInfo> getResult() {
                return getQuickSettingTiles(GetQuickSettingsTilesAction.this);
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return statusBarModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        // The list is not cleared here, so a repeated execute passes it to the module with
        // whatever it already holds.
        return statusBarModule.getQuickSettingTiles(quickSettingTiles);
    }
}
