/*
 * Exposes security readings from the data-acquisition service as typed request constants, each
 * keyed by a pair of numbers whose first part is 20. Callers pass one of these constants to
 * getUsage, which forwards it to the base component. getSecAttackDetectStatus reads the
 * string-valued attack-detection request and wraps it in a ComponentStatus.
 */
package titan.android.dataacq.software;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.dataacq.DataAcqComponent;
import titan.android.core.dataacq.DataAcqRequest;
import titan.android.core.dataacq.LongDataAcqRequest;
import titan.android.core.dataacq.StringDataAcqRequest;
import titan.android.dataacq.ComponentStatus;
import titan.android.dataacq.IDataAcqService;
import titan.android.util.Logger;

/**
 * 安全部件信息
 */
public class Security extends DataAcqComponent {
	
	// 清理攻击总次数
	public static final LongDataAcqRequest CLEAR_ATTACK_COUNT = new LongDataAcqRequest(20, 1);
	// 清理窜货总次数（机卡绑定）
	public static final LongDataAcqRequest CLEAR_RELOCATION_WARNING_COUNT = new LongDataAcqRequest(20, 6);
	// 获取安全攻击检测状态
	public static final StringDataAcqRequest ATTACK_DETECT_STATUS = new StringDataAcqRequest(20, 7);
	
	/**
	 * 构造方法
	 * @param dataAcqService
	 */
	public Security(IDataAcqService dataAcqService) {
		super(dataAcqService);
	}

	/**
	 * 获取安全攻击检测状态
	 * @return 安全攻击检测状态
	 * @throws ServiceNotRunningException 数据采集服务没有运行
	 * @throws RemoteExecuteException 远程执行异常
	 */
	public ComponentStatus getSecAttackDetectStatus() throws ServiceNotRunningException, RemoteExecuteException{
		// The base component's result is read here, so both declared exceptions from the service
		// call propagate before any null check runs.
		final String secAttackDetectStatus = this.getUsage(ATTACK_DETECT_STATUS);
		// A missing reading is logged and turned into a RemoteExecuteException with code 200705,
		// so a ComponentStatus is never built from null.
		if(secAttackDetectStatus == null) {
			Logger.getDefault().warn("sec attack detect status is null");
			throw new RemoteExecuteException(200705);
		}
		return new ComponentStatus(secAttackDetectStatus);
	}
	
	/**
	 * The override only delegates, so T is whatever type the passed request is parameterized with.
	 */
	@Override
	public <T> T getUsage(DataAcqRequest<T> dataAcqRequest)
			throws ServiceNotRunningException, RemoteExecuteException {
		return super.getUsage(dataAcqRequest);
	}
	
	
}
