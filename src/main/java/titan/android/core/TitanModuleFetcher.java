/*
 * Creates a TitanModule lazily, caches it in module, and on each fetch checks the module's
 * ApiLevel against the level the remote reports. That level is read by reflection from a public
 * no-argument getApiLevel method, so Remote needs no shared interface. updateProxy forwards a new
 * remote to the cached module.
 */
package titan.android.core;

import android.os.RemoteException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import titan.android.ModuleNotSupportedException;
import titan.android.util.Logger;

public abstract class TitanModuleFetcher<Remote>
{
	public TitanModule<Remote, ?> module;
	
	public final synchronized TitanModule<Remote, ?> getTitanModule(TitanService client, Remote remote) throws ModuleNotSupportedException
	{
		// A RemoteException leaves module null, so this call throws and the next call tries
		// creation again.
		if (module == null)
		{
			try
			{
				module = createTitanModule(client, remote);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
			}
		}
		
		if (module == null)
		{
			throw new ModuleNotSupportedException();
		}
		
		ApiLevel level = module.getClass().getAnnotation(ApiLevel.class);
		
		if (level != null && remote != null)
		{
			try
            {
                // A missing method or failed call is only logged and the module is returned
                // unchecked; a null remote also skips the check.
                Method m = remote.getClass().getMethod("getApiLevel");
                int remoteVer = (Integer) m.invoke(remote);
                if (level.value() > remoteVer)
                {
                    Logger.getDefault().info("module is supported at API level " + level.value() + ", but current service API level is " + remoteVer);
                    // The module stays cached, so every later fetch fails here again.
                    throw new ModuleNotSupportedException(module.getClass().getSimpleName() + " is not supported");
                }
            }
            catch (NoSuchMethodException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
		}
		
		return module;
	}
	
	public abstract TitanModule<Remote, ?> createTitanModule(TitanService service, Remote remote) throws RemoteException;
	
	public void updateProxy(Remote remote)
	{
		if (module != null)
		{
			// Locks the module, not this fetcher, so it excludes other updates of the same module
			// but does not wait for getTitanModule.
			synchronized (module)
			{
				try
				{
					module.updateProxy(remote);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
