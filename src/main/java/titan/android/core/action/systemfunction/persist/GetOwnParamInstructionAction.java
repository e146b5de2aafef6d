/*
 * Lists ParamInstruction entries from the persist module. execute passes the action's list to
 * module.getOwnParamInstruction and returns its int. The success response returns that same list
 * object, not a copy.
 */
package titan.android.core.action.systemfunction.persist;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.persist.IDataPersistModule;
import titan.android.systemfunction.persist.ParamInstruction;

@ApiLevel(3)
public class GetOwnParamInstructionAction implements Action
{
    public IDataPersistModule module;

    public List<ParamInstruction> instructions;

    public GetOwnParamInstructionAction(IDataPersistModule module)
    {
        this.module = module;
        // Starts empty, so getResult before execute yields an empty list. Nothing here clears the
        // list between executes.
        this.instructions = new ArrayList<>();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse()
    {
        return new ExecuteSuccessResponse<List<ParamInstruction>>()
        {
            @Override
            public List<ParamInstruction> getResult()
            {
                return instructions;
            }
        };
    }

    @Override
    public int execute() throws RemoteException
    {
        return module.getOwnParamInstruction(instructions);
    }

    @Override
    public boolean isRemoteAlived()
    {
        return module != null;
    }
}
