/*
 * Models contact details as one nested csinfo object that groups three lists: WhatsApp entries,
 * email strings and mobile strings. Every getter returns the stored reference and every setter
 * replaces it, so each list is null until set, and edits to a returned list change this object.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class ContactInfoEntity {

    private CsinfoBean csinfo;

    public CsinfoBean getCsinfo() {
        return csinfo;
    }

    public void setCsinfo(CsinfoBean csinfo) {
        this.csinfo = csinfo;
    }

    public static class CsinfoBean {
        /**
         * Each entry pairs a url with a phoneno; the list may hold several entries, or be null if
         * never set.
         */
        private List<WhatsappBean> whatsapps;
        private List<String> emails;
        private List<String> mobiles;

        public List<WhatsappBean> getWhatsapps() {
            return whatsapps;
        }

        public void setWhatsapps(List<WhatsappBean> whatsapps) {
            this.whatsapps = whatsapps;
        }

        public List<String> getEmails() {
            return emails;
        }

        public void setEmails(List<String> emails) {
            this.emails = emails;
        }

        public List<String> getMobiles() {
            return mobiles;
        }

        public void setMobiles(List<String> mobiles) {
            this.mobiles = mobiles;
        }

        public static class WhatsappBean {

            private String url;
            private String phoneno;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPhoneno() {
                return phoneno;
            }

            public void setPhoneno(String phoneno) {
                this.phoneno = phoneno;
            }
        }
    }
}
