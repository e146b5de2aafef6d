package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

/**
 * One page of members, with the overdue reminder (warn 1 shows the note).
 */
public class MemberListInfoEntity {
    public Overdue overdue;
    public List<MemberEntity> members;

    public static class Overdue {
        public int warn;
        public String note;
    }
}
