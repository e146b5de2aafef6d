/*
 * Maps server service modules and service entries into ServiceGroupModel and MchtServiceModel. The
 * module map delegates its services to mapServices. mapServices also reads MchtServiceTipCache to
 * decide whether a recommendation tag should still be shown.
 */
package in.fenmevan.nearbymerchant.model.home;

import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;
import in.fenmevan.nearbymerchant.data.entity.MerchantServiceEntity;
import in.fenmevan.nearbymerchant.data.entity.MerchantServiceModuleEntity;
import in.fenmevan.nearbymerchant.data.entity.Subscript;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ServiceGroupModelMapper {

    public MchtServiceTipCache mchtServiceTipCache;

    @Inject
    public ServiceGroupModelMapper(MchtServiceTipCache tipCache) {
        mchtServiceTipCache = tipCache;
    }

    /**
     * Maps each module in order. A null list throws here, unlike mapServices, which accepts null.
     */
    public List<ServiceGroupModel> map(List<MerchantServiceModuleEntity> merchantServiceModuleEntities) {

        List<ServiceGroupModel> models = new ArrayList<>();

        for (MerchantServiceModuleEntity moduleEntity : merchantServiceModuleEntities) {
            models.add(map(moduleEntity));
        }

        return models;
    }

    /**
     * A null input gives an empty list. The tip cache is read once per call and reused for every
     * entry.
     */
    public List<MchtServiceModel> mapServices(List<MerchantServiceEntity> serviceEntities) {

        Map<String, String> validRecommendTipMap = mchtServiceTipCache.get();

        List<MchtServiceModel> mchtServiceModels = new ArrayList<>();
        if (serviceEntities != null) {
            for (MerchantServiceEntity serviceEntity : serviceEntities) {
                MchtServiceModel serviceModel = new MchtServiceModel();
                serviceModel.setId(serviceEntity.getCode());
                serviceModel.setName(serviceEntity.getName());
                serviceModel.setIcon(serviceEntity.getIcon());
                serviceModel.setClickUrl(serviceEntity.getLink());
                Subscript subscript = serviceEntity.getSubscript();
                // A service without a subscript, or a null cache map, keeps the defaults: no tag,
                // with the tag id and text left null.
                if (subscript != null && validRecommendTipMap != null) {
                    // The tag shows only while its id is not yet a key in the cache map. If the
                    // cache already holds the subscript id, hasRecommendView is false but the id
                    // and text are still copied.
                    serviceModel.setHasRecommendView(!validRecommendTipMap.containsKey(subscript.getId()));
                    serviceModel.setRecommendId(subscript.getId());
                    serviceModel.setRecommendText(subscript.getTitle());
                }
                mchtServiceModels.add(serviceModel);
            }
        }
        return mchtServiceModels;
    }

    public ServiceGroupModel map(MerchantServiceModuleEntity moduleEntity) {
        ServiceGroupModel serviceGroupModel = new ServiceGroupModel();
        serviceGroupModel.setId(moduleEntity.getModule());
        serviceGroupModel.setColor(moduleEntity.getColor());
        serviceGroupModel.setName(moduleEntity.getName());
        // The module's services go through the same tip-cache check as the home service list.
        serviceGroupModel.setServices(mapServices(moduleEntity.getServices()));
        return serviceGroupModel;
    }

}
