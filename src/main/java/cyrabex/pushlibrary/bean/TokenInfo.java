package cyrabex.pushlibrary.bean;

/**
 * Answer of the token bind request: respcd and the device token.
 */
public class TokenInfo {
    private String respcd;
    private String resperr;
    private Data data;

    public String getRespcd() {
        return respcd;
    }

    public String getResperr() {
        return resperr;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String device_token;

        public String getDevice_token() {
            return device_token;
        }
    }
}
