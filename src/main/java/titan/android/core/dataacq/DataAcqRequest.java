/*
 * A query keyed by tag and factor, whose unpack turns StatisticsInfo into a typed value.
 */
package titan.android.core.dataacq;

import titan.android.dataacq.StatisticsInfo;

public interface DataAcqRequest<T> {

	public int getFactorNo();
	
	public int getTagNo();
	
	public T unpack(StatisticsInfo info) throws UnpackStatisticsInfoException;
}
