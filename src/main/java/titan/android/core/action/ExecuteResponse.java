package titan.android.core.action;

/**
 * ExecuteResponse wraps all response data for a specific service request
 * 
 * 
 */
public class ExecuteResponse<T> {

	public int errorCode;

	public ExecuteResponse(int errorCode) {
		this.errorCode = errorCode;
	}	
	
	public int getErrorCode() {
		return this.errorCode;
	}
	
	/**
	 * Only exactly 0 counts as success; any other value, negative included, is a failure.
	 */
	public boolean isSuccess()  {
		return errorCode == 0;
	}
}
