/*
 * Response to creating a QR code order. The shared code, error and message come through
 * BasePayEntity, while syssn, code_url, qr_code and payme_logo each have their own getter.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

public class CreateQrcodeEntity implements BasePayEntity{

    /**
     * code_url : <code url>
     * payme_logo : <logo url>
     * qr_code : <qr code>
     * respcd : A000
     * resperr : success
     * respmsg : 交易成功
     * syssn : 2015112912504771200
     */

    private String code_url;
    private String payme_logo;
    private String qr_code;
    private String respcd;
    private String resperr;
    private String respmsg;
    private String syssn;

    public  String getRespondCode(){
        return respcd;
    }
    public String getRespondError(){
        return resperr;
    }
    public  String getRespondMsg(){
        return respmsg;
    }

    public String getSyssn() {
        return syssn;
    }

    public String getCode_url() {
        return code_url;
    }

    /**
     * Returns the payme_logo field despite the different spelling of the getter name.
     */
    public String getPayMeLogo() {
        return payme_logo;
    }

    public String getQr_code() {
        return qr_code;
    }


}
