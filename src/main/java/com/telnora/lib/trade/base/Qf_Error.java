/*
 * Defines string result codes in two families: device and SDK errors (10001–10015, 5002–5006 and
 * 20000), and server results with the QF_ prefix ("0000" for success, 11xx otherwise). E_Pos names
 * thirteen of the device errors as enum constants. Because the codes are strings, they must be
 * compared by value with equals, and leading zeros such as those in "0000" are kept.
 */
package com.telnora.lib.trade.base;

public final class Qf_Error {

    /**
     * The reversal result sits at 20000, outside the 100xx device range, and is distinct from the
     * server-side QF_ERR_REVERSAL "1101".
     */
    public static final String ERR_REVERSAL = "20000"; // 银行卡冲正返回
    public static final String ERR_SET_TCK = "10002"; // 密钥设定失败
    public static final String ERR_USER_CANCEL = "10009"; // 用户取消
    public static final String ERR_CONNECT = "10003"; // 连接设备失败
    public static final String ERR_FORBID_LIAN_JI = "10005"; // 禁止银行卡连刷
    public static final String ERR_NOT_IC = "10006"; // 不是IC卡
    public static final String ERR_TIME_OUT = "10007"; // 超时
    public static final String ERR_POS = "10008"; // POS错误
    public static final String ERR_DONT_SUPPORT = "10011"; // 不支持
    public static final String ERR_MAC = "10012"; // MAC错误
    public static final String ERR_DEV_CLOSE = "10013"; // 设备关闭
    public static final String ERR_DEV_NOT_BELONG_ACCOUNT = "10014"; // 设备不属于该账户
    public static final String ERR_ACTIVE_EXCEPTION = "10015"; // 设备激活异常

    /**
     * Some meanings appear twice with different values: user cancel is 10009 and 5006, and timeout
     * is 10007 and 5003, so checking one constant does not match the other.
     */
    public static final String ERR_LINK_FAILURE = "10001"; // 蓝牙连接失败
    public static final String ERR_LIANJI = "5002"; // 禁止连机
    public static final String ERR_TIMEOUT = "5003"; // 超时
    public static final String ERR_JIANG_JI = "10004"; // 降级
    public static final String ERR_UNKNOW = "10010"; // 其他错误
    public static final String ERR_PARSEERR = "5005"; // 解析错误
    public static final String ERR_USERCANCEL = "5006"; // 用户取消

    /**
     * Constants are declared in code order, so ordinal plus 10001 gives the matching string code,
     * e.g. ERR_MAC has ordinal 11 and code 10012. Only 10001–10013 are covered; 10014, 10015,
     * 20000 and the 5xxx codes have no enum constant. Ordinals shift if a constant is inserted or
     * reordered.
     */
    public static enum E_Pos {
        ERR_LINK_FAILURE, ERR_SET_TCK, ERR_CONNECT, ERR_JIANG_JI, ERR_FORBID_LIAN_JI, ERR_NOT_IC, ERR_TIME_OUT, ERR_POS, ERR_USER_CANCEL, ERR_UNKNOW, ERR_DONT_SUPPORT, ERR_MAC, ERR_DEV_CLOSE
    }

    /**************** QF ERROR *****************************/
    public static final String QF_OK = "0000"; // 成功

    /**
     * Server errors are four-digit strings in the 11xx range; "0000" above is the only value here
     * not named QF_ERR_.
     */
    public static final String QF_ERR_MAINTEN = "1100"; // 系统维护

    public static final String QF_ERR_REVERSAL = "1101"; // 1101 冲正失败

    public static final String QF_ERR_REPEAT = "1102"; // 1102 重复操作

    public static final String QF_ERR_JSON = "1103"; // 1103 非法json

    public static final String QF_ERR_JSON_PARAM = "1104"; // 1104 json缺少或者错误参数

    public static final String QF_ERR_TERM_NOTACTIVE = "1105"; // 1105 设备未激活

    public static final String QF_ERR_TERM_NOTMATCH = "1106"; // 1106 设备绑定商户不对应

    public static final String QF_ERR_TERM_DENY = "1107"; // 1107 设备禁用

    public static final String QF_ERR_MAC = "1108"; // 1108 MAC错误

    public static final String QF_ERR_CRYPT = "1109"; // 1109 密钥版本不对

    public static final String QF_ERR_CLIENT_RESET = "1110"; // 1110 请重启客户端

    public static final String QF_ERR_SERVICE_OUT = "1111"; // 1111 服务已部署

    public static final String QF_ERR_SERVICE_IN = "1112"; // 1112 服务未部署

    public static final String QF_ERR_USER_NOTEXIST = "1113"; // 1113 用户不存在

    public static final String QF_ERR_USER_DENY = "1114"; // 1114 用户禁用

    public static final String QF_ERR_USER_LIMIT = "1115"; // 1115 用户权限不够

    public static final String QF_ERR_USER_PASS = "1116"; // 1116 用户密码错误

    public static final String QF_ERR_USER_OFFLINE = "1117"; // 1117 没有绑定到商户后台的收单设备

    public static final String QF_ERR_RISK = "1118"; // 1118 用户风险设定金额不足

    public static final String QF_ERR_TRADE_TYPE = "1119"; // 1119 交易类型错误

    public static final String QF_ERR_TRADE_TIME = "1120"; // 1120 交易时间不合法

    public static final String QF_ERR_TRADE_CARD = "1121"; // 1121 卡有效期错误

    public static final String QF_ERR_TRADE_CURRENCY = "1122"; // 1122 交易币种错误

    public static final String QF_ERR_TRADE_AMOUNT = "1123"; // 1123 交易金额不正确

    public static final String QF_ERR_TRADE = "1124"; // 1124 订单错误或者不匹配

    public static final String QF_ERR_REFUNDED = "1125"; // 1125 已进行退款操作

    public static final String QF_ERR_ORIG_TRADE = "1126"; // 1126 被冲正订单交易失败不用冲正

    public static final String QF_ERR_DB = "1127"; // 1127 db操作错误

    public static final String QF_ERR_FS = "1128"; // 1128 文件系统操作错误

    public static final String QF_ERR_UPLOADED = "1129"; // 1129 订单已上送

    public static final String QF_ERR_OUT_OF_DATE = "1130"; // 1130 订单已过期

    public static final String QF_ERR_CHANNEL_TIMEOUT = "1131"; // 1131 渠道超时

    public static final String QF_ERR_CLIENT_VERSION = "1132"; // 1132 版本过低

    public static final String QF_ERR_CHANNEL_INFO = "1133"; // 1133 渠道设备信息有错

    public static final String QF_ERR_DIFF_CARD = "1134"; // 1134 卡片不一致

    public static final String QF_ERR_USER_SETTING = "1135"; // 1135 没有存在的配置

    public static final String QF_ERR_TRADE_NOT_EXIST = "1136"; // 1136 订单不存在

    public static final String QF_ERR_TRADE_NO = "1137"; // 1137 无效流水号

    public static final String QF_ERR_UPDATE_KEYS = "1138"; // 1138 更新密钥失败

    public static final String QF_ERR_CARD = "1139"; // 1139 卡有问题 [1、支持单次交易大额，和日累计金额上限大于交易金额 2、IC卡芯片是否已锁定]

    public static final String QF_ERR_USER_NOT_VARIFIED = "1140"; // 1140 未认证或认证被驳回

    public static final String QF_ERR_CHANNEL_MAC = "1141"; // 1141 渠道扣费Mac错误

    /**
     * Shares "1141" with QF_ERR_CHANNEL_MAC, so a received 1141 matches both constants and cannot
     * tell a MAC fault from a track fault.
     */
    public static final String QF_ERR_CHANNEL_TRACK = "1141"; // 1141 渠道磁道错误

    public static final String QF_ERR_ORDER_CLOSE = "1142"; // 1142 渠道关单

    public static final String QF_ERR_ORDER_NOT_EXIST = "1143"; // 1143 原交易订单不存在或单号错误

    public static final String QF_ERR_ORDER_FAIL = "1144"; // 1144 原交易已撤销或全额退款，小票无效

    public static final String QF_ERR_ORDER_WAIT_PAY = "1145"; // 1145 交易尚在处理中，请稍后再冲正

    public static final String QF_ERR_ORDER_UNKOWN = "1146"; // 1146 微信返回状态未知请重新交易

    /**
     * Shares "1146" with QF_ERR_ORDER_UNKOWN, so a received 1146 matches both, and the
     * unknown-status and failed cases look the same.
     */
    public static final String QF_ERR_ORDER_TRADE_FAIL = "1146"; // 1146 交易失败

    public static final String QF_ERR_WEIXIN_PAY_ERROR = "1147"; // 1147 微信支付失败请重新交易

    /**
     * Numbering skips 1148–1150 here, and later 1156–1169 and 1171–1179, so a code in those gaps
     * has no constant.
     */
    public static final String QF_ERR_ORIG_PAUTH = "1151"; // 1151 请先通过原始订单进行预授权交易

    public static final String QF_ERR_PAUTHCP_OUT_OF_DATE = "1152"; // 1152 预授权交易已经超过有效期，不能完成请款交易

    public static final String QF_ERR_PAUTHCP_AMOUNT = "1153"; // 1153 请款金额比预授权金额大，交易失败

    public static final String QF_ERR_INTERNAL = "1154"; // 1154 系统繁忙异常

    public static final String QF_ERR_REFUND_DENY = "1155"; // 1155 可能账号无退款权限

    public static final String QF_ERR_CHANNELD_SHUTDOWN = "1170"; // 1170 该渠道近期不进行对账，您可以选择使用其他渠道进行交易

    public static final String QF_ERR_ROUTE_AGAIN = "1180"; // 1180 渠道进行二次路由

    public static final String QF_ERR_ORDER_EXPIRED = "1181"; // 1181 二维码已失效
}
