/*
 * Holds the status code, message and error text that the server's replies share.
 */
package in.fenmevan.nearbymerchant.data.entity.wrapper;

/**
 * 服务器回应的公共部分：respcd "0000" 为成功
 */
public class ResponseContainer {
    public String respcd;
    public String respmsg;
    public String resperr;
}
