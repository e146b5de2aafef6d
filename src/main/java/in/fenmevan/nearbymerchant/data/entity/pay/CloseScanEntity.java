/*
 * Response to closing a scan. It exposes the code, error and message through BasePayEntity and
 * syssn through its own getter; the sample shows respcd A000 with resperr success.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

public class CloseScanEntity implements BasePayEntity {
    /**
     * respcd : A000
     * resperr : success
     * respmsg : 撤销成功
     * syssn : 2015111310324707683
     */

    private String respcd;
    private String resperr;
    private String respmsg;
    private String syssn;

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

    public String getSyssn() {
        return syssn;
    }
}
