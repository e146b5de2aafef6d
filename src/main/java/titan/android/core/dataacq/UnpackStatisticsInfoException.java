/*
 * Thrown by unpack when a StatisticsInfo value cannot be converted; getUsage rethrows it as
 * RemoteExecuteException.
 */
package titan.android.core.dataacq;

public class UnpackStatisticsInfoException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnpackStatisticsInfoException(String detailMessage) {
		super(detailMessage);
	}

	public UnpackStatisticsInfoException(Throwable throwable) {
		super(throwable);
	}
}
