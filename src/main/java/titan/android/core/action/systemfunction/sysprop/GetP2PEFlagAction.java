/*
 * Fetches the P2PE flag as a string through the system property module. The constructor creates an
 * empty StringWrapper. execute hands it to getP2PEFlag and returns the module's int code. The
 * success response reads the wrapper's value only when getResult runs, so it reflects the call
 * only if execute came first.
 */
package titan.android.core.action.systemfunction.sysprop;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.sysprop.ISystemPropertyModule;

/**
 * Class 說明：取得 P2PE Flag
 * @see ISystemPropertyModule#getP2PEFlag(StringWrapper)
 */
@ApiLevel(4)
public class GetP2PEFlagAction implements Action{
    public ISystemPropertyModule module;
    /**
     * Shared between execute and the success response; reassigning it after execute would detach
     * the response from the fetched value.
     */
    public StringWrapper resultWrapper ;

    public GetP2PEFlagAction(ISystemPropertyModule module) {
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
        return module.getP2PEFlag(resultWrapper);
    }


}
