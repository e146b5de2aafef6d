/*
 * Gson fills the private fields from the upload reply's JSON, matching by name. There are no
 * setters, so an instance is only read after parsing.
 */
package in.fenmevan.nearbymerchant.upload;

/**
 * The upload server's reply: respcd "0000" and the stored file's name and url.
 */
public class QfUploadEntity {

    private String respcd;
    private String respmsg;
    /**
     * Null when the reply has no data object, and QFUploader2 then reports an error.
     */
    private DataEntity data;

    public String getRespcd() {
        return respcd;
    }

    public String getRespmsg() {
        return respmsg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
