/*
 * Holds the agreements as a list of entries, each a title with the link it opens; the list reads
 * null when absent.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

/**
 * 协议列表（/mchnt/user/protocol）
 */
public class NearProtocolListEntity {
    private List<ProtocolBean> protocol;

    public List<ProtocolBean> getProtocol() {
        return protocol;
    }

    public static class ProtocolBean {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
