/*
 * Returns the statistics value string as is; unlike the numeric requests, it never throws
 * UnpackStatisticsInfoException.
 */
package titan.android.core.dataacq;

import titan.android.dataacq.StatisticsInfo;

public class StringDataAcqRequest extends AbstractDataAcqRequest<String> {

	public StringDataAcqRequest(int tagNo, int factorNo) {
		super(tagNo, factorNo);
	}

	@Override
	public String unpack(StatisticsInfo info)
			throws UnpackStatisticsInfoException {
		return info.value;
	}
}
