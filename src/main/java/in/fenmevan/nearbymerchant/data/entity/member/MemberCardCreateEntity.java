package in.fenmevan.nearbymerchant.data.entity.member;

/**
 * Reply to creating a member card; no field is read.
 */
public class MemberCardCreateEntity {
}
