/*
 * Sets a named system property through the system property module. The constructor stores name and
 * value, and execute passes both to setSysteProperty and returns the module's int code. The
 * success response always yields true, whatever that code was.
 */
package titan.android.core.action.systemfunction.sysprop;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.sysprop.ISystemPropertyModule;

/**
 * Class 說明：設定 System Property 值
 * @see ISystemPropertyModule#setSysteProperty(String, String)
 */
@ApiLevel(2)
public class SetSystemPropertyAction implements Action{
    public ISystemPropertyModule module;
    @ParamNonNull
    public String name;
    /**
     * Unlike name, this is not marked ParamNonNull, and it is forwarded as given, so null may
     * reach the module.
     */
    public String value;

    public SetSystemPropertyAction(ISystemPropertyModule module, String name, String value) {
        this.module = module;
        this.name = name;
        this.value = value;
    }

    /**
     * Tests only for a non-null module reference; no remote call is made.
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
        return module.setSysteProperty(name, value);
    }


}
