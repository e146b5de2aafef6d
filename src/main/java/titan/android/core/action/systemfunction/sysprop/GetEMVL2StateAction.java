/*
 * Reads one EMV L2 state through the system property module. The constructor keeps the module and
 * type and makes an empty IntegerWrapper. execute converts the type with toString, passes it with
 * the wrapper to getEMVL2State and returns that call's int code. getResult then reads the
 * wrapper's value at the moment it is called.
 */
package titan.android.core.action.systemfunction.sysprop;

import android.os.RemoteException;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.sysprop.EMVL2Type;
import titan.android.systemfunction.sysprop.ISystemPropertyModule;

/**
 * Class 說明：取得 EMVL2 狀態
 * @see ISystemPropertyModule#getEMVL2State(String, IntegerWrapper)
 */
@ApiLevel(3)
public class GetEMVL2StateAction implements Action {
    public ISystemPropertyModule module;
    /**
     * The same instance goes to the module in execute and is read by getResult, so reassigning it
     * between the two would lose the result.
     */
    public IntegerWrapper resultWrapper ;

    @ParamNonNull
    public EMVL2Type type;

    public GetEMVL2StateAction(ISystemPropertyModule module, EMVL2Type type) {
        this.module = module;
        this.type = type;
        resultWrapper = new IntegerWrapper();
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
        // A null type throws NullPointerException from toString before any remote call is made.
        return module.getEMVL2State(type.toString(), resultWrapper);
    }


}
