/*
 * Reads the preferred APN through the telephony module into an APNInfo. The constructor creates a
 * fresh APNInfo, and execute passes it to getPreferredAPN and returns the module's int code. The
 * success response returns that same object.
 */
package titan.android.core.action.systemfunction.telephony;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.telephony.APNInfo;
import titan.android.systemfunction.telephony.ITelephonyModule;

/**
 * Class 說明：取得預設的 APN
 * @see ITelephonyModule#getPreferredAPN(APNInfo)
 */
@ApiLevel(2)
public class GetPreferredAPNAction implements Action {
    public ITelephonyModule module;
    public APNInfo apnInfo ;

    public GetPreferredAPNAction(ITelephonyModule module) {
        this.module = module;
        apnInfo = new APNInfo();
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }



    /**
     * 建立 Action 執行成功的物件
     *
     * @return 繼承 {@link ExecuteSuccessResponse} 子類別
     * @see ExecuteSuccessResponse
     */
    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<APNInfo>() {
            @Override
            public APNInfo getResult() {
                // Returns the field itself, not a copy, so the caller shares the object given to
                // the module, or gets the freshly constructed one if execute never ran.
                return apnInfo;
            }
        };
    }

    /**
     * 真正執行 Action 的方法
     *
     * @throws RemoteException Binder 死亡
     */
    @Override
    public int execute() throws RemoteException {
        return module.getPreferredAPN(apnInfo);
    }


}
