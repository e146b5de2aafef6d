/*
 * Base for a module that routes each Action through its own ActionExecutor, whose remote API level
 * comes from getServiceApiLevel. Subclasses refresh their proxy from a new remote object through
 * updateProxy.
 */
package titan.android.core;

import android.os.RemoteException;

import titan.android.ServiceNotRunningException;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteResponse;

public abstract class TitanModule<Remote, Proxy>
{
	public ActionExecutor executor = new ActionExecutor() {
		
		@Override
		public int getRemoteApiLevel() {
			return getServiceApiLevel();
		}
	};
	
	public abstract void updateProxy(Remote apiRemote) throws RemoteException;
	
	public ExecuteResponse invoke(Action action) throws ServiceNotRunningException {
		return executor.execute(action);
	}
	
	public abstract int getServiceApiLevel();
}
