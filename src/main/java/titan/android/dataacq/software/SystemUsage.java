/*
 * Catalogues the software, system and device readings that can be fetched through the
 * data-acquisition service, each as a public constant request identified by a pair of numbers. The
 * first number groups the items: 18 for counters such as power-on, shutdown, crash and error
 * counts, 100 for operating-system, network, memory and storage details, and 300 for hardware and
 * terminal identifiers. The request class of each constant, a long, string or integer variant,
 * determines which kind of typed request is sent and therefore the type getUsage hands back. A
 * caller builds one SystemUsage around an IDataAcqService and passes any of these constants to
 * getUsage, which forwards it unchanged to the base component. The constants are shared, immutable
 * static fields, so the same request object can be reused across calls and instances.
 */
package titan.android.dataacq.software;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.dataacq.DataAcqComponent;
import titan.android.core.dataacq.DataAcqRequest;
import titan.android.core.dataacq.IntegerDataAcqRequest;
import titan.android.core.dataacq.LongDataAcqRequest;
import titan.android.core.dataacq.StringDataAcqRequest;
import titan.android.dataacq.IDataAcqService;

/**
 * 软件信息
 */

public class SystemUsage extends DataAcqComponent {
	
	
	// 开机次数
	public static final LongDataAcqRequest POWERON_COUNT = new LongDataAcqRequest(18, 1);
	// 关机次数
	public static final LongDataAcqRequest SHUTDOWN_COUNT = new LongDataAcqRequest(18, 2);
	// 用户生命周期总数
	public static final LongDataAcqRequest LIFECYCLE_TOTAL = new LongDataAcqRequest(18, 3);
	// APP应用崩溃次数
	public static final LongDataAcqRequest APPLICATION_CRASH_COUNT = new LongDataAcqRequest(18, 5);		
	// 驱动异常次数
	public static final LongDataAcqRequest DRIVER_ERROR_COUNT = new LongDataAcqRequest(18, 8);
	// 系统错误次数
	public static final LongDataAcqRequest SYSTEM_ERROR_COUNT = new LongDataAcqRequest(18, 9);
	
	
	// 真实产品名称
	public static final StringDataAcqRequest PRODUCT_NAME = new StringDataAcqRequest(100, 1);
	// 机型
	public static final StringDataAcqRequest MODEL_NAME = new StringDataAcqRequest(100, 2);
	// 用户对终端定制的名称
	public static final StringDataAcqRequest DEVICE_NAME = new StringDataAcqRequest(100, 3);
	
	// SD卡总容量
	public static final LongDataAcqRequest SDCARD_TOTAL = new LongDataAcqRequest(100, 4);
	// SD卡可用容量
	public static final LongDataAcqRequest SDCARD_AVAILABLE = new LongDataAcqRequest(100, 5);
	
	// 当前采用的网络类型
	public static final StringDataAcqRequest NET_TYPE = new StringDataAcqRequest(100, 6);
	// 设备SDK版本
	public static final IntegerDataAcqRequest SDK_VERSION = new IntegerDataAcqRequest(100, 7);
	// Android版本
	public static final StringDataAcqRequest ANDROID_VERSION = new StringDataAcqRequest(100, 8);
	// 具体运行时间
	public static final StringDataAcqRequest UPTIME_INFO = new StringDataAcqRequest(100, 10);
    // 基带版本
	public static final StringDataAcqRequest BASEBAND_VERSION = new StringDataAcqRequest(100, 11);
	// 系统版本名称
	public static final StringDataAcqRequest SYSTEM_VERSION = new StringDataAcqRequest(100, 12);
	// SmartOS Version
	public static final StringDataAcqRequest SMARTOS_VERSION = new StringDataAcqRequest(100, 13);
	
	// 内存总容量
	public static final LongDataAcqRequest MEMORY_TOTAL = new LongDataAcqRequest(100, 14);
	// 内存可用容量
	public static final LongDataAcqRequest MEMORY_AVAILABLE = new LongDataAcqRequest(100, 15);
	
	// 设备生产商
	public static final StringDataAcqRequest DEVICE_MANUFACTURER = new StringDataAcqRequest(100, 16);
	// 手机序列号
	public static final StringDataAcqRequest SERIAL_NO = new StringDataAcqRequest(100, 17);
	// 国际移动设备识别码
	public static final StringDataAcqRequest IMEI = new StringDataAcqRequest(100, 18);
	// 终端标志码
	public static final StringDataAcqRequest MEID = new StringDataAcqRequest(100, 19);
	// 安全补丁包信息
	public static final StringDataAcqRequest SAFE_PATCH_VERSION = new StringDataAcqRequest(100, 24);
	// 内核版本
	public static final StringDataAcqRequest KERNEL_VERSION = new StringDataAcqRequest(100, 25);
	// ROM总容量
	public static final LongDataAcqRequest ROM_TOTAL = new LongDataAcqRequest(100, 26);
	// ROM可用容量
	public static final LongDataAcqRequest ROM_AVAILABLE = new LongDataAcqRequest(100, 27);
	// TF卡总容量
	public static final LongDataAcqRequest TFCARD_TOTAL = new LongDataAcqRequest(100, 28);
	// TF卡可用容量
	public static final LongDataAcqRequest TFCARD_AVAILABLE = new LongDataAcqRequest(100, 29);
	// IP地址
	public static final StringDataAcqRequest IP_ADDRESS = new StringDataAcqRequest(100, 30);
	// Boot版本
	public static final StringDataAcqRequest BOOT_VERSION = new StringDataAcqRequest(100, 31);
	// SD卡状态信息
	public static final StringDataAcqRequest SDCARD_STATUS = new StringDataAcqRequest(100, 32);
	// TF卡状态信息
	public static final StringDataAcqRequest TFCARD_STATUS = new StringDataAcqRequest(100, 33);
	
	// 硬件序列编号
	public static final StringDataAcqRequest HW_SERIAL_NO = new StringDataAcqRequest(300, 1);
	// 硬件序列号
	public static final StringDataAcqRequest HW_SERIAL = new StringDataAcqRequest(300, 2);
	// ROM版本号
	public static final StringDataAcqRequest ROM_VERSION = new StringDataAcqRequest(300, 3);
	// Build编号
	public static final StringDataAcqRequest BUILD_NUMBER = new StringDataAcqRequest(300, 4);
	// 配套名称及版本：支付/打印组件版本号
	public static final StringDataAcqRequest PAY_COMPONENT_VERSION = new StringDataAcqRequest(300, 5);
	// SecFw 版本号
	public static final StringDataAcqRequest SECFW_VERSION = new StringDataAcqRequest(300, 6);
	// 设备生产厂商
	public static final StringDataAcqRequest EQUIPMENT_MANUFACTURE = new StringDataAcqRequest(300, 7);
	// 版本信息 
	public static final StringDataAcqRequest FIRMWARE_VERSION = new StringDataAcqRequest(300, 6);
	// 设备平台型号
	public static final StringDataAcqRequest PLATFORM_NAME = new StringDataAcqRequest(300, 8);
	// PSAMID
	public static final StringDataAcqRequest PSAMID = new StringDataAcqRequest(300, 9);
	// CSN
	public static final StringDataAcqRequest CSN = new StringDataAcqRequest(300, 10);
	// 硬件版本号
	public static final StringDataAcqRequest HARDWARE_VERSION = new StringDataAcqRequest(300, 11);
	// 系统模式
	public static final IntegerDataAcqRequest SYSTEM_MODE = new IntegerDataAcqRequest(300, 12);
	// 处理器信息
	public static final StringDataAcqRequest PROCESSOR_INFO = new StringDataAcqRequest(300, 13);
	// TUSN
	public static final StringDataAcqRequest TUSN = new StringDataAcqRequest(300, 14);
	// 地区标识
	public static final IntegerDataAcqRequest REGION_ID = new IntegerDataAcqRequest(300, 15);
	// PN
	public static final StringDataAcqRequest PN = new StringDataAcqRequest(300, 16);
	// CPUID
	public static final StringDataAcqRequest CPUID = new StringDataAcqRequest(300, 17);
	
	/**
	 * 构造方法
	 * @param dataAcqService
	 */
	public SystemUsage(IDataAcqService dataAcqService) {
		// Holds no state of its own. The service reference is passed to DataAcqComponent, and
		// every query made through this object goes through that base class.
		super(dataAcqService);
	}

	/**
	 * Generic over the request's type parameter, so a call such as
	 * getUsage(SystemUsage.SDK_VERSION) returns whatever type IntegerDataAcqRequest supplies for
	 * T, with no cast needed at the call site.
	 */
	@Override
	public <T> T getUsage(DataAcqRequest<T> dataAcqRequest)
			throws ServiceNotRunningException, RemoteExecuteException {
		// Pure delegation. The declared ServiceNotRunningException and RemoteExecuteException from
		// the base class pass through untouched, and whatever value the base returns, including
		// null, reaches the caller as-is. This differs from Security's status getter, which turns
		// a null reading into an exception.
		return super.getUsage(dataAcqRequest);
	}
	
}
