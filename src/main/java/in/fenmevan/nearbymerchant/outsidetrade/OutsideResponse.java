/*
 * Defines the response codes for register answers and holds the four-field envelope that
 * OutSideTradeResultUtil.responseJsonString serializes with Gson.
 */
package in.fenmevan.nearbymerchant.outsidetrade;

import org.json.JSONObject;

public class OutsideResponse {
    public static final String TRADE_SUCCESS="6000"; //交易成功
    public static final String USER_CANCEL= "6001";     // 取消
    public static final String TRADE_ERROR= "6002";     // 交易异常
    public static final String DECODE_ERR="5001";      // 解析请求数据异常
    public static final String REFUSE="4003";          // 请求拒绝
    public static final String NOT_FOUND="4004";       // 未找到
    public static final String REQUEST_ERR="4005";     // 请求错误
    public static final String USER_NOT_LOGIN="4007";  // 用户未登陆
    public static final String REQUEST_PARAMS_ERR="4006"; //参数格式有误
    private String respcd;
    private String resperr;
    private String respmsg;
    private String data;

    public String getData() {
        return data;
    }

    public String getRespcd() {
        return respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public String getRespmsg() {
        return respmsg;
    }
    /**
     * Builds a smaller JSON with org.json that leaves out data. JSONObject.put removes a key whose
     * value is null, so unset fields are missing here, unlike the Gson path, which writes them as
     * null. If building fails, the stack trace is printed and the empty string is returned.
     */
    public String getResponseJson(){
        String responseJson = "";
        try {
            JSONObject responseObj = new JSONObject();
            responseObj.put("respcd",respcd);
            responseObj.put("resperr",resperr);
            responseObj.put("respmsg",respmsg);
            responseJson = responseObj.toString();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return responseJson;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setRespcd(String respcd) {
        this.respcd = respcd;
    }

    public void setResperr(String resperr) {
        this.resperr = resperr;
    }

    public void setRespmsg(String respmsg) {
        this.respmsg = respmsg;
    }

}
