/*
 * Deletes an APN entry through the telephony module. The constructor stores the module and the
 * APNInfo to remove, and execute forwards that object to deleteAPN and returns its int code. The
 * success response does not look at the call and always yields true.
 */
package titan.android.core.action.systemfunction.telephony;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.telephony.APNInfo;
import titan.android.systemfunction.telephony.ITelephonyModule;

/**
 * Class 說明：刪除指定 APN
 * @see ITelephonyModule#deleteAPN(APNInfo)
 */
@ApiLevel(2)
public class DeleteAPNAction implements Action {
    public ITelephonyModule module;
    /**
     * The stored reference is sent at execute time, so edits made to it after construction are
     * included.
     */
    @ParamNonNull
    public APNInfo apn;

    public DeleteAPNAction(ITelephonyModule module, APNInfo apn) {
        this.module = module;
        this.apn = apn;
    }

    /**
     * A non-null check on module only; nothing remote is contacted.
     */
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
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                return true;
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
        return module.deleteAPN(apn);
    }


}
