package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

/**
 * One member: the base info and the shop activities the member takes part in.
 */
public class MemberDetailEntity {
    private MemberEntity baseinfo;
    private List<ActvinfoBean> actvinfo;

    public MemberEntity getBaseinfo() {
        return baseinfo;
    }

    public List<ActvinfoBean> getActvinfo() {
        return actvinfo;
    }

    public static class ActvinfoBean {
        private String title;
        private String desc;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getLink() {
            return link;
        }
    }
}
