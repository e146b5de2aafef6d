/*
 * Response to an Octopus order. It carries the code, error and message through BasePayEntity, plus
 * syssn and the nested pay_params ticket and token.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

public class OctopusOrderEntity implements BasePayEntity {
    /**
     * busicd : 4260
     * pay_params : {"ticket":"<ticket>","token":"<token>"}
     * pay_type : Transit
     * respcd : A000
     * resperr : success
     * respmsg : 交易成功
     * syssn : 2016011513541611373
     * txamt : 1
     * txcurrcd : TEST
     */

    private String pay_type;
    private String respcd;
    private String resperr;
    private String respmsg;
    private String syssn;
    private String txamt;
    private String txcurrcd;
    private PayParams pay_params;


    public String getSyssn() {
        return syssn;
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


    /**
     * Reads straight through pay_params, so a response without pay_params makes getTicket and
     * getToken throw NullPointerException.
     */
    public String getTicket() {
        return pay_params.ticket;
    }

    public String getToken() {
        return pay_params.token;
    }

    public static class PayParams
    {
        private String ticket;
        private String token;

        private PayParams() {}
    }
}
