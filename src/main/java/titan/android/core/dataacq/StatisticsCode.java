/*
 * Constants for the tag numbers that identify device subsystems in data acquisition requests and
 * event registrations. Each is passed as tagNo together with a factor number.
 */
package titan.android.core.dataacq;

/**
 * The values are not in numeric order. TAG_EMMC, TAG_CPU and TAG_SAFE_MODEL all equal 100, so a
 * request or observer built from any of the three matches the same tag. Only the factor number can
 * tell them apart.
 */
public class StatisticsCode {

	/* ICCARD（接触式IC卡读卡器） */
	public static final int TAG_ICCARD = 4;
	
	public static final int TAG_MAGCARD = 3;

	public static final int TAG_ETHERNET = 10;
	
	/* 无线网络状态 */
	public static final int TAG_WIFI = 11;
	
	
	/* 电池 */
	public static final int TAG_BATTERY = 17;
	
	/* 系统使用情况 */
	public static final int TAG_SYSTEM_USAGE = 18;

	/* 安全状态 */
	public static final int TAG_SECURITY = 20;

	/* gm卡 */
	public static final int TAG_GM_CHIP = 21;
	
	public static final int TAG_CAMERA = 22;
	
	public static final int TAG_TOUCH_PANEL = 24;
	
	/* 蓝牙 */
	public static final int TAG_BLUETOOTH = 26;

	/* 闪光灯 */
	public static final int TAG_FLASHLIGHT = 31;
	
	/* 功能键 */
	public static final int TAG_KEY = 32;

	/* usb */
	public static final int TAG_USB = 33;

	/* audio jack */
	public static final int TAG_AUDIO_JACK = 34;
	
	/* modem */
	public static final int TAG_MODEM = 8;
	
	/*射频卡读卡模块*/
	public static final int TAG_RFCARD = 5;

	/*打印机*/
	public static final int TAG_PRINTER = 7;
	/*LCD*/
	public static final int TAG_LCD = 23;
	
	/* emmc */
	public static final int TAG_EMMC = 100;
	
	/* 芯片信息*/
	public static final int TAG_CPU= 100;
	
	/* 安全模块状态*/
	public static final int TAG_SAFE_MODEL = 100;
	
	/*无线通讯*/
	public static final int TAG_WIRELESS_COMM = 9;

	/*传感器*/
	public static final int TAG_SENSORS = 25;
	
	/*麦克风*/
	public static final int TAG_MIC = 37;
	
	/*串口*/
	public static final int TAG_SERIAL_PORT = 36;

	/*密码键盘*/
	public static final int TAG_PINPAD = 6;
}
