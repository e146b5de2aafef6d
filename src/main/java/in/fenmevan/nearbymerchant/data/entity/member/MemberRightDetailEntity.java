/*
 * Holds the member right read from the server; its one privilege object carries the id, text,
 * promotion link and status, all read-only.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

/**
 * The shop's member right (privilege). privilege.id 0 means none was set up.
 */
public class MemberRightDetailEntity {
    private PrivilegeBean privilege;

    /**
     * Stays null unless the reply fills it, so check it before reading its fields.
     */
    public PrivilegeBean getPrivilege() {
        return privilege;
    }

    public static class PrivilegeBean {
        private int id;
        private String content;
        private String promotion_url;
        private int status;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getPromotion_url() {
            return promotion_url;
        }

        public int getStatus() {
            return status;
        }
    }
}
