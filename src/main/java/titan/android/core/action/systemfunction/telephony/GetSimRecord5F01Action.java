/*
 * Reads SIM record 5F01 as a string through the telephony module. The constructor creates an empty
 * StringWrapper, and execute passes it to getSimRecord5F01 and returns that call's int code. The
 * success response reads the wrapper's value when getResult is called.
 */
package titan.android.core.action.systemfunction.telephony;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.telephony.ITelephonyModule;

/**
 * Class 說明：取得 SIM Record 5F01 資訊
 * @see ITelephonyModule#getSimRecord5F01(StringWrapper)
 */
@ApiLevel(1)
public class GetSimRecord5F01Action implements Action{
    public ITelephonyModule module;
    public StringWrapper resultWrapper ;

    public GetSimRecord5F01Action(ITelephonyModule module) {
        this.module = module;
        resultWrapper = new StringWrapper();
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
        // getResult reads the resultWrapper field at call time rather than capturing a value now,
        // so the response may be built before or after execute but must be read after it.
        return new ExecuteSuccessResponse<String>() {
            @Override
            public String getResult() {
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
        return module.getSimRecord5F01(resultWrapper);
    }


}
