/*
 * Holds the push domain and the WebSocket and token URLs built from it.
 */
package cyrabex.pushlibrary;

/**
 * 请求地址配置类
 * 获取token url，推流 url
 */
public class UrlConfig {
    public static String PUSH_CONN_DOMAIN = "";

    /**
     * 推流url
     */
    public static String PUSH_BASE_URL = "wss://" +PUSH_CONN_DOMAIN;


    /**
     * 获取Token
     */
    public static String GET_PUSH_TOKEN_URL = "https://"+PUSH_CONN_DOMAIN+"/pushapi/v1/token/bind";


    public static void seturl(String domain){
        PUSH_CONN_DOMAIN=domain;
        PUSH_BASE_URL = "wss://" +PUSH_CONN_DOMAIN;
        GET_PUSH_TOKEN_URL = "https://"+PUSH_CONN_DOMAIN+ "/pushapi/v1/token/bind";
    }

}
