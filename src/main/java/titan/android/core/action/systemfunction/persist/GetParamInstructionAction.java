/*
 * Fetches the ParamInstruction for one key. execute passes key and the action's own
 * ParamInstruction to module.getParamInstruction and returns its int, and getResult returns that
 * same instance.
 */
package titan.android.core.action.systemfunction.persist;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.persist.IDataPersistModule;
import titan.android.systemfunction.persist.ParamInstruction;

@ApiLevel(2)
public class GetParamInstructionAction implements Action
{
    public IDataPersistModule module;

    @ParamNonNull
    public String key;

    public ParamInstruction instruction;

    public GetParamInstructionAction(IDataPersistModule module, String key)
    {
        this.module = module;
        this.key = key;
        // A fresh instance is made per action. getResult hands out this object itself, so later
        // changes to it, by another execute or by the caller, show through the returned reference.
        this.instruction = new ParamInstruction();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse()
    {
        return new ExecuteSuccessResponse<ParamInstruction>()
        {
            @Override
            public ParamInstruction getResult()
            {
                return instruction;
            }
        };
    }

    @Override
    public int execute() throws RemoteException
    {
        return module.getParamInstruction(key, instruction);
    }

    @Override
    public boolean isRemoteAlived()
    {
        return module != null;
    }
}
