/*
 * Asks smartpos.os.CustomConfigs, through reflection, whether a named module is enabled, and
 * stores the answer in moduleEnabled for the success response. getResult reads that field when it
 * is called, not when the response is built, so execute must run first; before that it yields
 * false.
 */
package titan.android.core.action.systemfunction.config;

import android.os.RemoteException;

import java.lang.reflect.Method;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.ISystemFunction;

@ApiLevel(5)
public class CheckSyscfgModuleAction implements Action {

    public ISystemFunction systemFunction;

    @ParamNonNull
    public String moduleName;

    public boolean moduleEnabled;

    public CheckSyscfgModuleAction(final ISystemFunction systemFunction, final String moduleName) {
        this.systemFunction = systemFunction;
        this.moduleName = moduleName;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                return moduleEnabled;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        try {
            // An absent class is reported by the generic catch as 151555, because only
            // NoSuchMethodException maps to 65538.
            Class configs = this.getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs");
            Method m = configs.getMethod("checkSyscfgModule", String.class);
            m.setAccessible(true);
            // The cast unboxes the returned Object; a null or non-Boolean result throws before the
            // assignment, so moduleEnabled keeps its previous value and execute returns 151555.
            moduleEnabled = (boolean) m.invoke(null, moduleName);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // not supported on this system
            return 65538;
        } catch (Exception e) {
            // execution error
            return 151555;
        }

        return 0;
    }

    @Override
    public boolean isRemoteAlived() {
        return systemFunction != null;
    }
}
