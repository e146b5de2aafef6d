/*
 * Success response pinned to code 0, so isSuccess is true; subclasses supply the result.
 */
package titan.android.core.action;

public abstract class ExecuteSuccessResponse<T> extends ExecuteResponse<T> {

	public ExecuteSuccessResponse() {
		super(0);
	}
	
	public abstract T getResult();
}
