/*
 * Sets the P2PE flag through the system property module. The constructor stores the module and the
 * flag, and execute forwards the flag to setP2PEFlag and returns its int code. The success
 * response always reports true without reading anything from the call.
 */
package titan.android.core.action.systemfunction.sysprop;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.sysprop.ISystemPropertyModule;

/**
 * Class 說明：設定 P2PE Flag
 * @see ISystemPropertyModule#setP2PEFlag(String)
 */
@ApiLevel(4)
public class SetP2PEFlagAction implements Action{
    public ISystemPropertyModule module;

    @ParamNonNull
    public String flag;

    public SetP2PEFlagAction(ISystemPropertyModule module, String flag) {
        this.module = module;
        this.flag = flag;
    }

    /**
     * Only checks that a module reference was supplied; nothing is sent to the remote side.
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
        // flag is not dereferenced here, so a null value goes to the module as is.
        return module.setP2PEFlag(flag);
    }


}
