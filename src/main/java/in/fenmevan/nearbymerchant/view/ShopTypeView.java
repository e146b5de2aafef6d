package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;
import java.util.List;

public interface ShopTypeView extends BaseUiLogicView {
    void clearToFirstNav();

    void clearToSecondNav();

    void renderFirstNav(ShopTypeEntity.ShopTypesEntity data);

    void renderList(List<ShopTypeEntity.ShopTypesEntity> data);

    void renderSecondNav(ShopTypeEntity.ShopTypesEntity data);
}
