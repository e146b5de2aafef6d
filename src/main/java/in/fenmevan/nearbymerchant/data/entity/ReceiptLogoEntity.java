/*
 * Carries a list of logo configurations in logo_conf, each bean pairing a logo string with a ptype
 * string. The getter returns the stored list itself, which stays null until set, and nothing here
 * matches a ptype to a logo.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class ReceiptLogoEntity {

    private List<LogoConfigBean> logo_conf;

    public List<LogoConfigBean> getLogo_conf() {
        return logo_conf;
    }

    public void setLogo_conf(List<LogoConfigBean> logo_conf) {
        this.logo_conf = logo_conf;
    }

    public static class LogoConfigBean {

        private String logo;
        private String ptype;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPtype() {
            return ptype;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }
    }
}
