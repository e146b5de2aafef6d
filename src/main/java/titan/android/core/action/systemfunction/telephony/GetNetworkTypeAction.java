/*
 * Reads the current network type for a subscription id through the telephony module. The
 * constructor stores subId and creates an empty IntegerWrapper. execute sends both to
 * getNetworkType and returns its int code. getResult reads the wrapper's value at call time, so it
 * reflects the call only after execute has run.
 */
package titan.android.core.action.systemfunction.telephony;

import android.os.RemoteException;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.telephony.ITelephonyModule;

/**
 * Class 說明：取得目前網路類型
 * @see ITelephonyModule#getNetworkType(int, IntegerWrapper)
 */
@ApiLevel(4)
public class GetNetworkTypeAction implements Action{
    public ITelephonyModule module;
    public IntegerWrapper resultWrapper ;
    /**
     * Passed to the module unchanged; it is not validated here.
     */
    public int subId;

    public GetNetworkTypeAction(ITelephonyModule module, int subId) {
        this.module = module;
        this.subId = subId;
        resultWrapper = new IntegerWrapper();
    }

    /**
     * Only a null check on module; the remote side is not contacted.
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
        return new ExecuteSuccessResponse<Integer>() {
            @Override
            public Integer getResult() {
                return resultWrapper.value;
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
        return module.getNetworkType(subId, resultWrapper);
    }


}
