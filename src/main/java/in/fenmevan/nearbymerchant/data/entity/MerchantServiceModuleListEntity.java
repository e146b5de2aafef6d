/*
 * Wraps the service modules in one list; a missing list reads null, not empty.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

/**
 * 全部服务，按模块分组（/mchnt/user/v1/service）
 */
public class MerchantServiceModuleListEntity {
    private List<MerchantServiceModuleEntity> modules;

    public List<MerchantServiceModuleEntity> getModules() {
        return modules;
    }
}
