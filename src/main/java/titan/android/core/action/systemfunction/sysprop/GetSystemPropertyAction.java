/*
 * Reads a named system property through the system property module, with a caller-supplied
 * fallback. The constructor keeps name and defaultValue and builds the result wrapper from
 * defaultValue. execute sends name, defaultValue and the wrapper to getSystemProperty and returns
 * its int code. getResult then reads the wrapper's value.
 */
package titan.android.core.action.systemfunction.sysprop;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.sysprop.ISystemPropertyModule;

/**
 * Class 說明：取得指定 System Property 值
 * @see ISystemPropertyModule#getSystemProperty(String, String, StringWrapper)
 */
@ApiLevel(1)
public class GetSystemPropertyAction implements Action{
    public ISystemPropertyModule module;
    public StringWrapper resultWrapper ;

    @ParamNonNull
    public String name;
    public String defaultValue;

    public GetSystemPropertyAction(ISystemPropertyModule module, String name, String defaultValue) {
        this.module = module;
        this.name = name;
        this.defaultValue = defaultValue;
        // Built from defaultValue rather than left empty, so the wrapper starts from the fallback
        // before the module is called.
        resultWrapper = new StringWrapper(defaultValue);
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
        // name is passed without being dereferenced, so a null name reaches the module unchanged
        // despite the ParamNonNull mark.
        return module.getSystemProperty(name, defaultValue, resultWrapper);
    }


}
