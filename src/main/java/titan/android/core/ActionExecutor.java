/*
 * Runs an Action after three gates, checked in order: fields of the action's class marked
 * ParamNonNull must be non-null, the remote side must be alive, and the class's ApiLevel must not
 * exceed getRemoteApiLevel. Only then is action.execute called, and its int result becomes either
 * the success response or an ExecuteFailResponse carrying the code.
 */
package titan.android.core;

import android.os.RemoteException;

import java.lang.reflect.Field;

import titan.android.ServiceNotRunningException;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.util.Logger;

public abstract class ActionExecutor
{
	/**
	 * Synchronized, so one executor runs one action at a time; a null marked field returns 69633
	 * before liveness is tested, while a dead remote throws instead of returning.
	 */
	public synchronized ExecuteResponse execute(Action action) throws ServiceNotRunningException
	{
		// getDeclaredFields sees only fields declared on the concrete class, so marked fields
		// inherited from a superclass are not checked.
		for (Field f : action.getClass().getDeclaredFields())
        {
        	if (f.isAnnotationPresent(ParamNonNull.class))
        	{
        		boolean acb = f.isAccessible();
        		f.setAccessible(true);
        		try
                {
                    if (f.get(action) == null)
                    {
                        String fieldName = f.getName();
                        Logger.getDefault().warn(fieldName + " can't be null");
                        return new ExecuteFailResponse(69633);
                    }
                }
                catch (IllegalAccessException e)
                {
                    // A field whose value cannot be read is only logged and treated as passing the
                    // check.
                    e.printStackTrace();
                }
                catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                }
        		finally
        		{
        			f.setAccessible(acb);
        		}
        	}
        }
		
		if (!action.isRemoteAlived())
		{
			throw new ServiceNotRunningException();
		}
		
		ApiLevel level = action.getClass().getAnnotation(ApiLevel.class);
        if (level != null)
        {
        	int curlevel = level.value();
        	int remoteLevel = getRemoteApiLevel();
        	// For example, an action marked ApiLevel(3) against a service reporting 2 fails with
        	// 65538 without being executed.
        	if (curlevel > remoteLevel)
        	{
        		Logger.getDefault().warn("call requires API level " + curlevel +", current service API level is " + remoteLevel);
        		return new ExecuteFailResponse(65538);
        	}
        }
        try
        {
            int result = action.execute();
            if (result == 0)
            {
                Logger.getDefault().debug("execute [" + action.getClass().getSimpleName() + "] success");
                return action.createSuccessResponse();
            }
            else
            {
                Logger.getDefault().debug("execute [" + action.getClass().getSimpleName() + "] result:0x" + Integer.toHexString(result));
                return new ExecuteFailResponse(result);
            }
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
		// Reached only when execute threw RemoteException, which shares code 65538 with the API
		// level failure.
		return new ExecuteFailResponse(65538);
	}
	
	public abstract int getRemoteApiLevel();
}
