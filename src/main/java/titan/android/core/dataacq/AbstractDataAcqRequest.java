/*
 * Base for data acquisition requests. It stores the tag and factor numbers and leaves only unpack
 * to subclasses. Note that the constructor takes the tag before the factor.
 */
package titan.android.core.dataacq;

public abstract class AbstractDataAcqRequest<T> implements DataAcqRequest<T> {

	public int factorNo;
	public int tagNo;

	public AbstractDataAcqRequest(int tagNo, int factorNo) {
		this.tagNo = tagNo;
		this.factorNo = factorNo;
	}

	@Override
	public int getFactorNo() {
		return factorNo;
	}

	@Override
	public int getTagNo() {
		return tagNo;
	}
}
