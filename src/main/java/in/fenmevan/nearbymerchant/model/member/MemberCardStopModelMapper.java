package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.data.entity.member.MemberActivityStopEntity;

import javax.inject.Inject;

public class MemberCardStopModelMapper {

    @Inject
    public MemberCardStopModelMapper() {
    }

    /**
     * True when the server took the stop of the card activity.
     */
    public Boolean transfer(MemberActivityStopEntity entity) {
        return entity != null;
    }
}
