/*
 * Numeric error codes returned or carried in RemoteExecuteException, held as int constants. Most
 * groups share a hex prefix, e.g. persistence codes use 0x00028xxx and Bluetooth HID codes use
 * 0x00029xxx. Within a group, the declaration order does not always follow the numeric order. No
 * two constants share a value, and a new code should keep it that way so that a code maps back to
 * one name.
 */
package titan.android;

/**
 * 返回值错误码
 *
 */
public class Errors {
	/**
	 * Zero value. RemoteExecuteException starts with this code, and its getErrorMessage leaves the
	 * code out of the text when it equals NONE.
	 */
	public static final int NONE = 0x00000;

	/**
	 * General codes sit in the 0x0001xxxx range; DEVICE_ADMIN_PERM_DENIED further down also
	 * belongs to this range.
	 */
	public static final int PERM_CHECKER_SERVICE_NOT_RUNNING = 0x00010000;
	public static final int NO_PERMISSION   = 0x00010001;
	public static final int METHOD_NOT_SUPPORTED = 0x00010002;
    public static final int DEVICE_NOT_SUPPORTED = 0x00010003;
    /**
     * Shares the 0x00011xxx prefix with DEVICE_ADMIN_PERM_DENIED (0x00011002).
     */
    public static final int ERR_PARAM = 0x00011001; // 参数错误
    
    /**
     * 0x0000FFFF is larger than NONE and smaller than every other code, so it falls outside all of
     * the prefixed groups.
     */
    public static final int UNKNOWN_API_CODE = 0x0000FFFF;

	// easytouch
    public static final int EASYTOUCH_DATA_ERROR = 0x00060001;
    public static final int EASYTOUCH_NOT_IN_LIST_ERROR = 0x00060002;
    public static final int EASYTOUCH_OTHER_SHORTCUT_EXSIT = 0x00060003;
    public static final int EASYTOUCH_THIS_SHORTCUT_EXSIT = 0x00060004;    
    
	// DataAcq
	public static final int DATAACQ_SERVICE_NOT_RUNNING = 0x00032000;
	/**
	 * DataAcq codes do not form one contiguous run: 0x00031000, 0x00032000 and 0x00033100.
	 * CANNOT_GET_STATS_COMPONENT_STATUS (0x00031001) extends the 0x00031xxx part.
	 */
	public static final int DATAACQ_STATS_INFO_UNPACK_FAIL = 0x00031000;
	public static final int DATAACQ_DATABASE_ERROR = 0x00033100;
	
	//persistent
	public static final int DEVICE_IN_ATTACKED_STATUS = 0x00028002;
	public static final int DATA_EXIST = 0x00028003;  
	public static final int DATA_NOT_EXIST = 0x00028004;  
	public static final int ADD_DATA_FAIL = 0x00028005;
	public static final int DELETE_DATA_FAIL = 0x00028006;
	public static final int UPDATE_DATA_FAIL = 0x00028007;
	public static final int CLEAR_OWN_DATA_FAIL = 0x00028008;
	public static final int ENCRYPT_DATA_ERROR = 0x00028009;
	public static final int DECRYPT_DATA_ERROR = 0x0002800a;
	public static final int DATA_PERMISSION_DENIED =  0x0002800b;
	public static final int DEVICE_NOT_SUPPORTED_DATA_SELF_DESTRUCT =  0x0002800c;
	
	/**
	 * The catch-all persistence code takes the lowest slot, 0x00028001, although it is declared
	 * after the specific codes 0x00028002 to 0x0002800c.
	 */
	public static final int PERSIST_OTHER_ERROR = 0x00028001;
	
	//internal scanner
	public static final int INNERSCAN_BUSY_ERROR = 0x00070001;
	public static final int INNERSCAN_DRIVER_ERROR = 0x00070002;
	public static final int INNERSCAN_INNER_ERROR = 0x00070003;	
	
	/**
	 * The scanner setting-rejection codes continue the 0x00070xxx numbering after the three
	 * general scanner codes.
	 */
	public static final int INNERSCAN_SET_OUTPUT_ENCODE_NOT_SUPPORT = 0x00070004;
	public static final int INNERSCAN_SET_PROMPT_MODE_NOT_SUPPORT = 0x00070005;
	public static final int INNERSCAN_SET_PROMPT_VIBRATE_NOT_SUPPORT = 0x00070006;
	public static final int INNERSCAN_SET_LEN_OF_AFFIX_EXCEED_LIMIT = 0x00070007;	
	
	//OTP
	public static final int OTP_DATA_ERROR   = 0x0002d202;
	/**
	 * Declared out of order: TOO_LARGE is 0x0002d201, the first OTP slot. The OTP, param and PPP
	 * groups split the 0x0002dxxx range by their third hex digit: 1 for param, 2 for OTP, 3 for
	 * PPP.
	 */
	public static final int OTP_DATA_TOO_LARGE   = 0x0002d201;
	public static final int OTP_GET_FAIL   = 0x0002d203;
	public static final int OTP_SET_FAIL   = 0x0002d204;
	
	/**
	 * Belongs numerically to the DataAcq 0x00031xxx range, although it is declared here.
	 */
	public static final int CANNOT_GET_STATS_COMPONENT_STATUS = 0x00031001;

	//app
	public static final int APP_NOT_RUNNING             = 0x00021001;
	public static final int APP_NOT_INSTALLED             = 0x00021002;
	public static final int APK_NOT_FOUND             = 0x00021003;
	public static final int APP_UNSIGNED             = 0x00021004;
	public static final int APK_PARSE_FAIL             = 0x00021005;
	public static final int INSTALL_IOEXCEPTION             = 0x00021006;
	public static final int IN_INSTALLING             = 0x00021007;
	public static final int LAUNCH_APPLICATION_FAIL     = 0x00021008;
	
	//application service
	public static final int ERR_SIM_STATE             = 0x00023001;
	public static final int SET_PREFERRED_NETWORK_TYPE_FAIL = 0x00023002;
	public static final int UNKNOWN_PREFERRED_NETWORK_TYPE = 0x00023003;
	public static final int APN_EXIST                 = 0x0002300b;
	public static final int APN_NOT_EXIST             = 0x0002300c;
	public static final int PREFERRED_APN_NOT_EXIST   = 0x0002300d;	
	
	//system
	public static final int GET_PROPERTY_FAIL = 0x00025002;
	/**
	 * SET takes 0x00025001 and GET takes 0x00025002, the reverse of their declaration order.
	 */
	public static final int SET_PROPERTY_FAIL = 0x00025001;
	public static final int GET_CONFIG_FAIL = 0x00025003;
	public static final int SET_CONFIG_FAIL = 0x00025004;
	
	public static final int ALIAS_NOT_EXIST = 0x00026001;
	
	//apk resource
	public static final int APP_RESOURCE_NOT_FOUND =          0x0002a001;
	public static final int LAYOUT_NOT_FOUND =                0x0002a002;
	public static final int WIDGET_NOT_FOUND =                0x0002a003;
	
	//device admin
	public static final int DEVICE_ADMIN_PERM_DENIED = 0x00011002;
	
	//system function
	public static final int STORAGE_ILLEGAL_STATE = 0x00027001;
	/**
	 * System-function codes fill 0x00022001 to 0x0002200a out of order. STORAGE_ILLEGAL_STATE
	 * above uses a separate prefix, 0x00027xxx.
	 */
	public static final int SET_SYSTEM_TIME_FAIL = 0x00022008;
	public static final int SETTINGS_NOT_FOUND = 0x00022007;
	public static final int SETTINGS_DATABASE_ERROR = 0x00022006;
	public static final int IME_NOT_INSTALLED = 0x00022005;
	public static final int CURRENT_IME_IS_NULL = 0x00022004;
	public static final int BOOT_ANIMATION_ZIP_NOT_EXIST = 0x00022001;
	public static final int COPY_BOOT_ANIMATION_ZIP_FAIL = 0x00022002;
	public static final int CHMOD_BOOT_ANIMATION_ZIP_FIAL = 0x00022003;
	public static final int CLEAR_SCREEN_LOCK_FAIL = 0x00022009;
	public static final int SET_PIN_LOCK_SCREEN_PASSWORD_FAIL = 0x0002200a;
	
	//management service
	public static final int SET_CAMERA_ENABLED_FAIL = 0x0002c003;
	/**
	 * Management codes 0x0002c001 to 0x0002c003; SET_CAMERA_ENABLED_FAIL takes the highest of the
	 * three.
	 */
	public static final int LOCK_MACHINE_FAIL = 0x0002c001;
	public static final int UNLOCK_MACHINE_FAIL = 0x0002c002;
	
	//LMK
	public static final int LMK_ERROR =0x0002b001;
	public static final int LMK_ITEM_EXIST =0x0002b002;
	public static final int LMK_ITEM_NOT_EXIST =0x0002b003;
	public static final int LMK_ITEM_CONFLICT =0x0002b004;
	public static final int LMK_OVER_CAPACITY =0x0002b005;
	
	//param module
	public static final int PARAM_FILE_EXIST = 0x0002d101;
	/**
	 * Param-module codes take 0x0002d101 to 0x0002d106.
	 */
	public static final int PARAM_FILE_NOT_EXIST = 0x0002d102;
	public static final int PARAM_EXIST = 0x0002d103;
	public static final int PARAM_NOT_EXIST = 0x0002d104;
	public static final int PARAM_ERROR = 0x0002d105;
	public static final int PARAM_ALLOCERR = 0x0002d106;
	
	//PPP
	public static final int PPP_STATE_ERROR = 0x0002d301;
	public static final int PPP_CONNECT_FAIL = 0x0002d302;
	
	/**
	 * Bluetooth HID codes run contiguously from 0x00029001 to 0x00029009.
	 */
	public static final int BLUETOOTH_HID_MODULE_UNSUPPORTED  = 0x00029001;
	public static final int BLUETOOTH_HID_DEVICE_OCCUPIED = 0x00029002;
	public static final int BLUETOOTH_HID_DEVICE_NULL =0x00029003;
	public static final int BLUETOOTH_HID_DEVICE_REGISTER_APP_FAIL = 0x00029004;
	public static final int BLUETOOTH_HID_DEVICE_SEND_REPORT_FAIL = 0x00029005;
	public static final int BLUETOOTH_HID_DEVICE_REPLY_REPORT_FAIL = 0x00029006;
	public static final int BLUETOOTH_HID_DEVICE_REPORT_ERROR_FAIL = 0x00029007;
	public static final int BLUETOOTH_HID_DEVICE_UNPLUG_FAIL = 0x00029008;
	public static final int BLUETOOTH_HID_DEVICE_CONNECT_FAIL=0x00029009;
	
	public static final int EVENT_CALLBACK_NOT_REGISTERED = 0x00030100;
	
	/**
	 * Factory and recovery codes use the 0x0005xxxx prefix.
	 */
	public static final int ERR_FACTORY_RUNNING =             0x00050001;
	public static final int ERR_FACTORY_GET_APPLIST_FAIL =    0x00050002;
	public static final int ERR_PREPARE_RECOVERY_FAIL =       0x00050003;
}
