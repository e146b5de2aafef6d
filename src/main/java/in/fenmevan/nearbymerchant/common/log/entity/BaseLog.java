/*
 * Holds the app and device metadata attached to each log entry, built through the nested Builder.
 * CyrabexLogLibrary fills the builder from the context, Build and its extra params, then hands the
 * builder to AppLog. Field names are snake_case and toString prints them under those names.
 */
package in.fenmevan.nearbymerchant.common.log.entity;

import java.util.Map;

/**
 * The log entity used to post to the server
 */

public class BaseLog {
    private String sys_time;
    private String net_env = "";
    private String app_id = "";
    private String app_name = "";
    private String app_ver = "";
    private String os = "Android";
    private String os_ver;
    private String device;
    private Map<String, String> extra_params = null;

    /**
     * Every field is taken from the builder, overriding the initializers above, so a value never
     * set on the builder ends up null; for example, a Builder given only appId yields app_name
     * null, not "", and os null, not "Android".
     */
    public BaseLog(Builder builder) {
        app_id = builder.appId;
        app_name = builder.appName;
        app_ver = builder.appVer;
        device = builder.device;
        net_env = builder.netEnv;
        os = builder.os;
        os_ver = builder.osVer;
        sys_time = builder.sysTime;
        // The map is stored by reference, so entries later added to the library's extraParams map
        // also show up in logs already built from it.
        extra_params = builder.extra_params;

    }

    public void setNet_env(String net_env) {
        this.net_env = net_env;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setApp_ver(String app_ver) {
        this.app_ver = app_ver;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setExtra_params(Map<String, String> extra_params) {
        this.extra_params = extra_params;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOs_ver(String os_ver) {
        this.os_ver = os_ver;
    }

    public void setSys_time(String sys_time) {
        this.sys_time = sys_time;
    }

    @Override
    public String toString() {
        // A null extra_params prints as "null"; otherwise the map's own toString lists its
        // entries.
        return "BaseLog{" +
                "sys_time='" + sys_time + '\'' +
                ", net_env='" + net_env + '\'' +
                ", app_id='" + app_id + '\'' +
                ", app_name='" + app_name + '\'' +
                ", app_ver='" + app_ver + '\'' +
                ", os='" + os + '\'' +
                ", os_ver='" + os_ver + '\'' +
                ", device='" + device + '\'' +
                ", extra_params=" + extra_params +
                '}';
    }

    /**
     * Setters may be called in any order and all return this for chaining; build can be called
     * repeatedly, each call giving a separate BaseLog that shares the same extra params map.
     */
    public static class Builder {

        private String appId;
        private String appName;
        private String appVer;
        private String device;
        private String netEnv;
        private String os;
        private String osVer;
        private String sysTime;
        private Map<String, String> extra_params;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder appVer(String appVer) {
            this.appVer = appVer;
            return this;
        }

        public BaseLog build() {
            return new BaseLog(this);
        }

        public Builder device(String device) {
            this.device = device;
            return this;
        }

        public Builder extraParams(Map<String, String> params) {
            this.extra_params = params;
            return this;
        }

        public Builder netEnv(String netEnv) {
            this.netEnv = netEnv;
            return this;
        }

        public Builder os(String os) {
            this.os = os;
            return this;
        }

        public Builder osVer(String osVer) {
            this.osVer = osVer;
            return this;
        }

        public Builder sysTime(String sysTime) {
            this.sysTime = sysTime;
            return this;
        }
    }
}
