/*
 * Parses the statistics value as a Float; for example, "3.5" gives 3.5f.
 */
package titan.android.core.dataacq;

import titan.android.dataacq.StatisticsInfo;

public class FloatDataAcqRequest extends
		AbstractDataAcqRequest<Float> {

	public FloatDataAcqRequest(int tagNo, int factorNo) {
		super(tagNo, factorNo);
	}

	@Override
	public Float unpack(StatisticsInfo info)
			throws UnpackStatisticsInfoException {
		try {
			return Float.valueOf(info.value);
		} catch (NumberFormatException e) {
			throw new UnpackStatisticsInfoException(e);
		} catch (NullPointerException e) {
			throw new UnpackStatisticsInfoException(e);
		}
	}

}
