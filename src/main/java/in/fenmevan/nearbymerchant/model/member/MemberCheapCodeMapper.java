/*
 * Empty mapper with an injectable constructor and no methods.
 */
package in.fenmevan.nearbymerchant.model.member;

import javax.inject.Inject;

public class MemberCheapCodeMapper {

    @Inject
    public MemberCheapCodeMapper() {
    }
}
