/*
 * Declares a single call that takes a hybrid update description and emits the reply as a raw
 * String, which callers must parse themselves.
 */
package in.fenmevan.nearbymerchant.data.repository;

import com.cyrabex.essential.hybrid.HybridOkHttpManager;
import com.cyrabex.essential.hybrid.entity.HybridUpdateEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import java.io.IOException;
import rx.Observable;

/**
 * HybridUpdateDataRepo
 */
public interface HybridUpdateDataRepo {

    Observable<String> doRequest(HybridUpdateEntity hybridUpdateEntity);
}
