/*
 * Writes an EMV L2 state through the system property module. The constructor only stores its three
 * arguments. execute converts type with toString, sends it with state to setEMVL2State and returns
 * that int code. The success response never reads anything from the call and always reports true.
 */
package titan.android.core.action.systemfunction.sysprop;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.sysprop.EMVL2Type;
import titan.android.systemfunction.sysprop.ISystemPropertyModule;

/**
 * Class 說明：設定 EMVL2 狀態
 * @see ISystemPropertyModule#setEMVL2State(String, int)
 */
@ApiLevel(3)
public class SetEMVL2StateAction implements Action {
    public ISystemPropertyModule module;
    @ParamNonNull
    public EMVL2Type type;
    /**
     * Sent unchanged; any limits on the value are left to the module.
     */
    public int state;

    public SetEMVL2StateAction(ISystemPropertyModule module, EMVL2Type type, int state) {
        this.module = module;
        this.type = type;
        this.state = state;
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
        // A null type throws NullPointerException here before the module is reached.
        return module.setEMVL2State(type.toString(), state);
    }


}
