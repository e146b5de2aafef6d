/*
 * Parses the statistics value as an Integer; "42" gives 42. A decimal such as "4.2", a value
 * beyond int range, or null throws NumberFormatException, which is rethrown as
 * UnpackStatisticsInfoException.
 */
package titan.android.core.dataacq;

import titan.android.dataacq.StatisticsInfo;

public class IntegerDataAcqRequest extends
		AbstractDataAcqRequest<Integer> {

	public IntegerDataAcqRequest(int tagNo, int factorNo) {
		super(tagNo, factorNo);
	}

	@Override
	public Integer unpack(StatisticsInfo info)
			throws UnpackStatisticsInfoException {
		try {
			return Integer.valueOf(info.value);
		} catch (NumberFormatException e) {
			throw new UnpackStatisticsInfoException(e);
		}
	}

}
