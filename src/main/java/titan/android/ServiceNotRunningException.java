/*
 * Checked exception signalling that a service is not running; getServiceBlocking catches it from
 * checkAlived to decide whether to call startSelf.
 */
package titan.android;

public class ServiceNotRunningException extends Exception {
	private static final long serialVersionUID = 1L;
	
	public ServiceNotRunningException() {}

	public ServiceNotRunningException(String string) {
		super(string);
	}

	public ServiceNotRunningException(Throwable e) {
		super(e);
	}

}
