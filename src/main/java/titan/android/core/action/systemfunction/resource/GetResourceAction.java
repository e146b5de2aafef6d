/*
 * Reads one named resource of a package through an ICustomResourceModule. execute passes the
 * package and resource names plus the action's ByteArrayWrapper to getResource and returns the
 * module's code. The success response then returns the wrapper's data field, so the bytes are
 * whatever the module stored there.
 */
package titan.android.core.action.systemfunction.resource;

import android.os.RemoteException;

import titan.android.common.ByteArrayWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.resource.ICustomResourceModule;

@ApiLevel(1)
public class GetResourceAction implements Action {
    public ICustomResourceModule module;
    public String packageName;
    public String resourceName;
    public ByteArrayWrapper resourceBuffer;
    
    public GetResourceAction(ICustomResourceModule module, String packageName, String resourceName) {
        this.module = module;
        this.packageName = packageName;
        this.resourceName = resourceName;
        // The wrapper is created once per action and reused by every execute; before any call,
        // data holds whatever ByteArrayWrapper's constructor sets.
        this.resourceBuffer = new ByteArrayWrapper();
    }


    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<byte[]>() {

            @Override
            public byte[] getResult() {
                return resourceBuffer.data;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return module.getResource(packageName, resourceName, resourceBuffer);
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }
}
