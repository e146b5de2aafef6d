/*
 * Loads a named file's bytes through smartpos.os.CustomConfigs.loadFile, called through
 * reflection, and keeps them in content for the success response. getResult returns that field at
 * call time, so execute must run first. getResult hands back the stored array itself, so a caller
 * that writes into it changes what later getResult calls return.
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
public class LoadFileAction implements Action {

    public ISystemFunction systemFunction;

    @ParamNonNull
    public String fileName;

    public byte[] content;

    public LoadFileAction(ISystemFunction systemFunction, String fileName) {
        this.systemFunction = systemFunction;
        this.fileName = fileName;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<byte[]>() {
            @Override
            public byte[] getResult() {
                return content;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        try {
            // A missing class ends in the generic catch with 151555; only a missing method gives
            // 65538.
            Class configs = this.getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs");
            Method m = configs.getMethod("loadFile", String.class);
            m.setAccessible(true);
            // The cast lets null through, so status 0 can come with a null content; a non-byte[]
            // result throws and maps to 151555.
            content = (byte[]) m.invoke(null, fileName);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // not supported on this system
            return 65538;
        } catch (Exception e) {
            e.printStackTrace();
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
