/*
 * Holds one tracking log entry: the message, its formatted time, two device identifiers and the
 * user id. ClientLogUtil.log fills it in and then turns it into a single text line through
 * toString, which is appended to a log file.
 */
package in.fenmevan.nearbymerchant.log;

public class ClientLogBean {
    private String log_msg;
    private String log_time;
    private String udid;
    private String device_id;
    private String userid;


    public String getDevice_id() {
        return device_id;
    }

    public String getLog_msg() {
        return log_msg;
    }

    public String getLog_time() {
        return log_time;
    }

    public String getUdid() {
        return udid;
    }

    public String getUserid() {
        return userid;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setLog_msg(String log_msg) {
        this.log_msg = log_msg;
    }

    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Produces brace-wrapped key='value' pairs in a fixed order, and unset fields print as
        // 'null'. With no context available the result looks like {log_msg='tap', log_time='...',
        // udid='null', device_id='null', userid='null'}.
        return "{" +
                "log_msg='" + log_msg + '\'' +
                ", log_time='" + log_time + '\'' +
                ", udid='" + udid + '\'' +
                ", device_id='" + device_id + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }
}
