/*
 * Base of the payment requests. The constructor fills the shared payment fields from the device,
 * UserCache and the clock, and subclasses then add the amount, business code and their own fields.
 * The client serial number is the second of the day, zero-padded to six digits.
 */
package in.fenmevan.nearbymerchant.data.network.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.data.cache.UserCache;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BasePayRequest extends BaseRequest {

    public String udid;//设备唯一标示
    public String userid;//手机用户的Id
    public String txamt;//交易金额
    public String opuid;//操作员id即收银员的id
    public String busicd;//业务代码
    public String businm;
    public String txcurrcd;//币种

    public String txdtm;//交易时间
    public String osver = "";//请求方手机操作系统版本号
    public String os = "";//请求方手机操作系统类型
    public String appver = "";//请求方手机app版本
    public String phonemodel = "";//手机型号
    public String clisn;//客户端生成的流水号
    public String clitm = "";//客户端交易时间
    public String contact = "";

    public String network = "";//网络类型
    public String app_name = "";//app的名称
    public List<String> lnglat;//经纬度
    public String txzone = "";

    public BasePayRequest(Context context) {
        // One Date feeds txdtm, clitm and clisn, so all three describe the same instant.
        Date d = new Date();
        String currentDateString = DateUtil.dateToStr(d, "yyyy-MM-dd HH:mm:ss");
        this.udid = DeviceUtil.getUniqueDeviceId(context);

        UserCache userCache = UserCache.getInstance(context);
        this.userid = userCache.getUserId();

        String opUid = userCache.getOpId();
        // An empty operator id becomes null, which Gson leaves out of the serialized request by
        // default.
        this.opuid = TextUtils.isEmpty(opUid) ? null : opUid;
        this.txdtm = currentDateString;
        this.clisn = getClientNum(getClientSN(d));
        this.app_name = "hjsh";
        // Longitude and latitude are always sent as "0" and "0".
        this.lnglat = new ArrayList<>(2);
        lnglat.add("0");
        lnglat.add("0");
        this.phonemodel = Build.MODEL;
        this.appver = String.valueOf(ApkUtil.getVersionName(context));
        this.os = "Android";
        this.osver = Build.VERSION.RELEASE;
        this.clitm = currentDateString;
        this.contact = userCache.getMobile();
        this.network = DeviceUtil.getNetworkAccessMode(context);
        this.txcurrcd = UserCache.getInstance(context).getCurrencyNum();
        this.txzone = UserCache.getInstance(context).getUserTimeZoneStr();
    }

    // 当天已过的秒数
    private String getClientSN(Date currentDate) {
        // Uses the deprecated Date getters in the default time zone; the range is 0 to 86399, e.g.
        // 13:05:09 gives 46800 + 300 + 9 = 47109.
        return Integer.toString(currentDate.getHours() * 3600 + currentDate.getMinutes() * 60 + currentDate.getSeconds());
    }

    /**
     * Pads with leading zeros to iSum digits: (47109, 6) gives "047109"; longer numbers are
     * returned without shortening.
     */
    public static String frontZeroFill(int iSerialNum, int iSum) {
        String sSerialNum = "";
        //利用String类的格式化功能在前面补零
        String sArg = "%0" + iSum + "d";
        sSerialNum = String.format(sArg, iSerialNum);
        return sSerialNum;
    }

    /**
     * Throws NumberFormatException if SN is not an integer.
     */
    public static String getClientNum(String SN) {
        int len = 6;
        return frontZeroFill(Integer.parseInt(SN), len);
    }

    /**
     * These setters let callers replace the values the constructor took from UserCache and
     * DeviceUtil.
     */
    public void setTxcurrcd(String txcurrcd) {
        this.txcurrcd = txcurrcd;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
