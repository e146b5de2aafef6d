/*
 * Parses the statistics value as a Long; "42" gives 42L. A decimal such as "4.2" or null throws
 * NumberFormatException, which is wrapped as UnpackStatisticsInfoException.
 */
package titan.android.core.dataacq;

import titan.android.dataacq.StatisticsInfo;

public class LongDataAcqRequest extends
		AbstractDataAcqRequest<Long> {

	public LongDataAcqRequest(int tagNo, int factorNo) {
		super(tagNo, factorNo);
	}

	@Override
	public Long unpack(StatisticsInfo info)
			throws UnpackStatisticsInfoException {
		try {
			return Long.valueOf(info.value);
		} catch (NumberFormatException e) {
			throw new UnpackStatisticsInfoException(e);
		}
	}

}
