/*
 * A RemoteExecuteException for a refused permission, carrying 65537 unless another code is given.
 */
package titan.android.core;

import titan.android.RemoteExecuteException;

public class NoPermissionException extends RemoteExecuteException
{
	private static final long serialVersionUID = 1L;

	public NoPermissionException()
	{
		super(65537);
	}
	
	public NoPermissionException(int errcode)
	{
		super(errcode);
	}
}
