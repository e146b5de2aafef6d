/*
 * Clears recent tasks through an IProcessModule and can keep some of them. The names given to the
 * constructor decide which of two module calls execute makes, and the success response always
 * reports true.
 */
package titan.android.core.action.systemfunction.process;

import android.os.RemoteException;

import java.util.Arrays;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.process.IProcessModule;

@ApiLevel(1)
public class ClearRecentTasksAction implements Action {
    public IProcessModule module;

    public List<String> excludedTasks = null;

    /**
     * Called with no names, the varargs array is empty rather than null, so excludedTasks becomes
     * an empty list; only an explicit null array leaves it null.
     */
    public ClearRecentTasksAction(IProcessModule module, String... excludedTasks) {
        this.module = module;
        if (excludedTasks != null) {
            this.excludedTasks = Arrays.asList(excludedTasks);
        }
    }


    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {

            @Override
            public Boolean getResult() {
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        // Null and empty lists both fall back to clearing everything; for example, new
        // ClearRecentTasksAction(m, "a") yields ["a"] and takes the clearRecentTasksExcept branch.
        if (excludedTasks != null && !excludedTasks.isEmpty()) {
            return module.clearRecentTasksExcept(excludedTasks);
        } else {
            return module.clearRecentTasks();
        }
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }
}
