/*
 * Defines only String constants, which are implicitly public static final. Each constant is a key
 * naming one field of the pinpad event, key management, PIN entry, USB keyboard, DUKPT, ECC, PIN
 * block and MAC parameters grouped below. A key matches only by its exact text, so case and
 * spelling must stay identical on both sides. The constant names and their texts often differ in
 * case style: for example, TIME_OUT_IN_SEC is "TimeoutInSec" while TIMEOUT is "timeout".
 */
package com.brirara.apiservice.aidl.pinpad;

/**
 * 输入密码事件参数类型
 */
public interface PinpadData {
    /**
     * 返回事件类型
     * event
     */
    String MESSAGE = "Message";          /* 事件类型*/
    String RESULT = "Result";            /* 结果*/
    String CARD_NO = "cardNo";           /* 卡号*/
    String TIME_OUT_IN_SEC = "TimeoutInSec";/*输密码时间*/

    /**
     * key management info
     */
    String VENDOR_SN = "VendorSn";               /*厂商序列号*/
    String BOOT_VER = "BootVer";                 /*BootLoader版本号*/
    String CTRL_VER = "CtrlVer";                 /*SCM版本号*/
    String DEV_NAME = "DevName";                 /*设备名称*/
    String DEV_DESC = "DevDesc";                 /*设备描述*/
    String SERIAL_NUM = "SerialNum";             /*序列号*/
    String HW_TYPE = "HwType";                   /*硬件类型*/
    String HW_VER = "HwVer";                     /*硬件版本*/
    String USER_VER = "UserVer";                 /*用户版本*/
    @Deprecated
    String IS_ONLINE = "isOnline";               /*是否联网*/
    String USER_DATA = "UserData";               /*用户数据*/
    String VERIFY_DATA = "VerifyData";           /*认证数据*/
    String KEY_CFGS = "KeyCfgs";                 /*key配置信息*/
    /**
     * Differs from KEY_CFGS in both case and number ("keyCfg" against "KeyCfgs"). The two are
     * separate keys and must not be swapped.
     */
    String KEY_CFG = "keyCfg";
    String KEY_HANDLE = "KeyHandle";             /*key句柄*/
    String KEY_INFO = "KeyInfo";                 /*key信息*/
    String SUPERIOR_KEY_HANDLE = "SuperiorKeyHandle";/*上一级key句柄*/
    String CERTIFICATE_SN = "CertificateSN";     /*证书序列号*/
    String CERTIFICATE_SUBJECT = "CertificateSubject";/*证书主体*/
    String CERTIFICATE_ISSUER = "CertificateIssuer";  /*证书发行方*/
    String CERTIFICATE_START_DATE = "CertificateStartDate";/*证书开始时间*/
    String CERTIFICATE_END_DATE = "CertificateEndDate";/*证书结束时间*/
    String CERTIFICATE_SUBJECT_PUBLIC_KEY_INFO = "CertificateSubjectPublicKeyInfo";/*证书公钥信息*/
    String PRE_INSTALLED_SW_VER = "PreInstalledSwVer";
    String MAX_SYMMETRIC_KEYS_NUM = "MaxSymmetricKeysNum";/*对称key最大值*/
    String MAX_ASYMMETRIC_KEYS_NUM = "MaxAsymmetricKeysNum";/*非对称key最大值*/
    String MAX_KAPS_NUM = "MaxKapsNum";
    String STORED_SYMMETRIC_KEY_NUM = "StoredSymmetricKeysNum";
    String STORED_ASYMMETRIC_KEY_NUM = "StoredAsymmetricKeysNum";
    String EXISTENT_KAPS_NUM = "ExistentKapsNum";
    String KAP_ID = "KapId";
    /**
     * DST_KEY_HANDLE and SRC_KEY_HANDLE start with a lower-case letter, unlike KEY_HANDLE and
     * SUPERIOR_KEY_HANDLE above.
     */
    String DST_KEY_HANDLE = "dstKeyHandle";      /*目的key句柄*/
    String SRC_KEY_HANDLE = "srcKeyHandle";      /*源key句柄*/
    String CIPHER_ALG = "CipherAlg";
    String CIPHER_MGF_HASH_ALG = "CipherMgfHashAlg";
    String CIPHER_DATA_HASH_ALG = "CipherDataHashAlg";
    String OAEP_LABEL = "OAEPLabel";
    String CIPHER_DATA = "CipherData";
    String HASH_ALGORITHM = "HashAlgorithm";
    /**
     * The constant's name is Certificate, not upper case, and code must refer to it by that exact
     * name.
     */
    String Certificate = "Certificate";
    String ASN1DER_X690_CERT = "ASN1DERX690Cert";
    String FORMAT = "Format";
    String SALT_LEN = "SaltLen";
    String SIGN_ALG = "SignAlg";
    String SIGN_MGF_HASH_ALG = "SignMgfHashAlg";
    String SIGN_DATA_HASH_ALG = "SignDataHashAlg";
    String SIGN_DATA = "SignData";
    String IV = "IV";
    String EXPONENT = "Exponent";
    String SIMPLE_X509_CERT = "SimpleX509Cert";
    String VALIDATION_DATA = "ValidationData";
    String CAN_SUPPORT_DUKPT_KEY_SYS = "CanSupportDukptKeySys";
    String CAN_SUPPORT_MKSK_KEY_SYS = "CanSupportMkSkKeySys";
    String CAN_SUPPORT_FIXED_KEY_SYS = "CanSupportFixedKeyKeySys";
    String CHECK_VALUE = "checkValue";
    String RKI_MSG = "RkiMsg";
    String PIN_ENTRY_WORK_MODE = "pinEntryWorkMode";      /*PIN输入模式*/
    String PIN_ENTRY_WAY = "PinEntryWay";
    String DOES_ENTER_KEY_CLEAR_DISPLAY = "DoesEnterKeyClearDisplay";
    String ENABLE_KEY_TONE = "EnableKeyTone";
    String BETWEEN_PINKEY_TIMEOUT = "betweenPinKeyTimeout";
    String MODE = "Mode";
    String SOFT_KEY_LAYOUT = "SoftKeyLayout";
    /**
     * PIN_BLOCK_FORMAT ("pinBlockFormat") and BLOCK_FORMAT ("blockFormat") in the pin block group
     * are two distinct keys.
     */
    String PIN_BLOCK_FORMAT = "pinBlockFormat";
    String TIMEOUT = "timeout";
    String KEY_NUM = "KeyNum";
    String KEY_HANDLES = "KeyHandles";
    String KEY_INFOS = "KeyInfos";
    /**
     * The constant name is long, but its key text is the short "KCVs".
     */
    String KEY_CHECK_VALUES = "KCVs";
    String RSA_MATERIAL = "rsaMaterial";
    String KEY_SIZE = "keySize";
    String PIN_ENC_MODE = "pinEncMode";
    String REACTION_MODE = "reactionMode";
    String PIN_LIMIT = "pinLimit";

    // ---------------pinpad usb keyboard-------------------------
    String RESPONSE_TIME_MS = "response_time_ms";
    /**
     * The USB keyboard keys from RESPONSE_TIME_MS through MIN_REPORT_MOVE_MS use lower-case
     * snake_case text, unlike the camelCase and PascalCase keys above.
     */
    String MAX_KEEP_ACTIVE_MS = "max_keep_active_ms";
    String T_MODE = "t_mode";
    String T_DOWN_MS = "t_down_ms";
    String T_1ST_DOWN_MS = "t_1st_down_ms";
    String T_2ND_DOWN_MS = "t_2nd_down_ms";
    String T_LONG_DOWN_MS = "t_long_down_ms";
    String T_UP_MS = "t_up_ms";
    String PIN_TRIGGER_MODE = "pin_trigger_mode";       /*PIN键盘的触发模式*/
    String MIN_REPORT_MOVE_MS = "min_report_move_ms";

    // ---------------dukpt-------------------------
    String ENC_KEY = "encKey";
    String ENC_KEY_FMT = "encKeyFmt";

    String MISC = "misc";

    // -----------ecc---------------
    String ECC_GENERATE_PARAM = "eccGenerateParam";

    // -----------pin block format----------------
    String BLOCK_FORMAT = "blockFormat";
    /**
     * HITS_NUM is also snake_case ("hits_num"), while its neighbours in this group are camelCase.
     */
    String HITS_NUM = "hits_num";
    String EXPORT_MODE = "exportMode";
    String GENERATE_MODE = "generateMode";
    String PAN_BLOCK = "panBlock";

    // -----------mac----------------
    String MAC_ALGORITHM = "macAlgorithm";
    String SCHEME = "scheme";
    String PADDING_MODE = "paddingMode";

    /**
     * The constant is named MAC_VERIFY_OFFSET, but its text has no mac prefix: "verifyOffset".
     */
    String MAC_VERIFY_OFFSET = "verifyOffset";

    String MAC_WORK_RESULT_TYPE = "macWorkResultType";

    String MAC_USE_ROUTE_ENC = "macUseRouteEnc";
    String MAC_KEY_TYPE = "macKeyType";
    /**
     * MAC_USE_ROUTE_ENC, MAC_KEY_TYPE and MAC_API_VERSION keep the mac prefix in their text,
     * unlike MAC_VERIFY_OFFSET.
     */
    String MAC_API_VERSION = "macApiVersion";

    String PUBLIC_KEY = "publicKey";
}
