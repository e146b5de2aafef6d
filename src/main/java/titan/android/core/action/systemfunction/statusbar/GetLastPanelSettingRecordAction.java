/*
 * Wraps the status bar module's last-panel-setting query as an Action. The constructor creates one
 * PanelSettingRecord, execute passes that record to the module and returns the module's int
 * result, and getResult in the success response hands back the same record. Any values the module
 * call writes into the record thus reach the caller.
 */
package titan.android.core.action.systemfunction.statusbar;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.statusbar.IStatusBarModule;
import titan.android.systemfunction.statusbar.PanelSettingRecord;

@ApiLevel(1)
public class GetLastPanelSettingRecordAction implements Action {

    public IStatusBarModule statusBarModule;
    public PanelSettingRecord panelSettingRecord;

    public GetLastPanelSettingRecordAction(IStatusBarModule statusBarModule) {
        this.statusBarModule = statusBarModule;
        this.panelSettingRecord = new PanelSettingRecord();
    }

    public static PanelSettingRecord getPanelSettingRecord(GetLastPanelSettingRecordAction action) {
        return action.panelSettingRecord;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<PanelSettingRecord>() {
            @Override
            public PanelSettingRecord getResult() {
                return getPanelSettingRecord(GetLastPanelSettingRecordAction.this);
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return statusBarModule.getLastPanelSettingRecord(panelSettingRecord);
    }


    @Override
    public boolean isRemoteAlived() {
        // False when no module was supplied; execute dereferences the module without checking it.
        return statusBarModule != null;
    }

}
