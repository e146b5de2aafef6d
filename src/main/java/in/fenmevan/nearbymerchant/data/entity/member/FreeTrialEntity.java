package in.fenmevan.nearbymerchant.data.entity.member;

/**
 * Reply to starting the free trial of the member service; no field is read.
 */
public class FreeTrialEntity {
}
