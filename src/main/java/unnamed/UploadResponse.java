package unnamed;

/**
 * The stat server's answer to an event file upload.
 */
public class UploadResponse {

    private String respcd;
    private String respmsg;
    private String resperr;

    public boolean isSuccess() {
        return "0000".equals(respcd);
    }

    public String getRespcd() {
        return respcd;
    }

    @Override
    public String toString() {
        return "UploadResponse{respcd='" + respcd + "', respmsg='" + respmsg + "', resperr='" + resperr + "'}";
    }
}
