package in.fenmevan.nearbymerchant.data.entity.member;

/**
 * Reply to stopping a member card activity; no field is read.
 */
public class MemberActivityStopEntity {
}
