/*
 * Response to closing a shown QR code, with code, error and message fields. The BasePayEntity
 * getters return the same three fields as getRespcd, getResperr and getRespmsg, so either set of
 * getters can be used.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

public class CloseQrcodeEntity implements BasePayEntity {
    /**
     * respcd : A000
     * resperr : success
     * respmsg : 撤销成功
     */

    private String respcd;
    private String resperr;
    private String respmsg;

    public String getRespcd() {
        return respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public String getRespmsg() {
        return respmsg;
    }

    @Override
    public String getRespondCode() {
        return respcd;
    }

    @Override
    public String getRespondError() {
        return resperr;
    }

    @Override
    public String getRespondMsg() {
        return respmsg;
    }

}
