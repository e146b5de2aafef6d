/*
 * Base for components that read statistics from the data acquisition service. getUsage accepts
 * only requests that match a request held in a field of the concrete subclass. It then runs
 * GetStatisticsInfoAction through invoke and converts the returned StatisticsInfo with the
 * request's own unpack. updateProxy replaces the service proxy, and later calls use the new one.
 */
package titan.android.core.dataacq;

import android.os.RemoteException;

import java.lang.reflect.Field;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.dataacq.GetStatisticsInfoAction;
import titan.android.dataacq.IDataAcqService;
import titan.android.dataacq.StatisticsInfo;

public abstract class DataAcqComponent extends TitanModule<IDataAcqService, IDataAcqService>{

	public IDataAcqService service;

	public DataAcqComponent(IDataAcqService service) {
		this.service = service;
	}

	// A request is recognized when a field of the concrete component holds a request with the same tag and factor.
	public final boolean isRequestRecognized(DataAcqRequest<?> request) {
		Field[] fields = getClass().getDeclaredFields();
		for (Field field : fields) {
			// The previous accessibility flag is restored in finally, so scanning private fields
			// does not leave them accessible.
			boolean accessible = field.isAccessible();
			try {
				field.setAccessible(true);
				Object obj = field.get(this);
				if (!(obj instanceof DataAcqRequest)) {
					continue;
				}
				DataAcqRequest<?> strongObj = (DataAcqRequest<?>) obj;
				if (strongObj.getTagNo() != request.getTagNo()) {
					continue;
				}
				if (strongObj.getFactorNo() != request.getFactorNo()) {
					continue;
				}
				return true;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} finally {
				field.setAccessible(accessible);
			}
		}
		return false;
	}

	@Override
	public int getServiceApiLevel() {
		try {
			// A local copy keeps the null check and the remote call on the same proxy, even if
			// updateProxy replaces the field in between.
			IDataAcqService service = this.service;
			// A missing service reports API level 0, and so does a failed remote call below.
			return service != null ? service.getApiLevel() : 0;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public void updateProxy(IDataAcqService conn)
			throws RemoteException {
		this.service = conn;
	}

	public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
		if (request == null) {
			throw new RemoteExecuteException(69633, new NullPointerException());
		}
		if (!isRequestRecognized(request)) {
			throw new RemoteExecuteException(69633,
					"can't recognized request:[" + request.getTagNo() + ", "
							+ request.getFactorNo() + "]");
		}
		ExecuteResponse response = invoke(new GetStatisticsInfoAction(service, request.getTagNo(), request.getFactorNo()));
		if (!response.isSuccess()) {
			throw ((ExecuteFailResponse)response).getException();
		}
		ExecuteSuccessResponse<StatisticsInfo> sRsp = (ExecuteSuccessResponse<StatisticsInfo>) response;
		try {
			// An unpack failure becomes RemoteExecuteException with code 200704. For example,
			// "4.2" passed to an IntegerDataAcqRequest fails this way.
			return request.unpack(sRsp.getResult());
		} catch (UnpackStatisticsInfoException e) {
			throw new RemoteExecuteException(200704);
		}
	}

}
