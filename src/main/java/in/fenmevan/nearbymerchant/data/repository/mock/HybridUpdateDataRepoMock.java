/*
 * Answers every update request with the same fixed JSON string, whatever entity is passed in.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import com.cyrabex.essential.hybrid.entity.HybridUpdateEntity;

import in.fenmevan.nearbymerchant.data.repository.HybridUpdateDataRepo;

import rx.Observable;

/**
 * Mock of HybridUpdateDataRepo: no H5 package update is offered.
 */
public class HybridUpdateDataRepoMock implements HybridUpdateDataRepo {
    @Override
    public Observable<String> doRequest(HybridUpdateEntity hybridUpdateEntity) {
        // Observable.just emits the string once and completes at subscription, with no delay and
        // no error path.
        return Observable.just("{\"respcd\":\"0000\",\"data\":{}}");
    }
}
