package in.fenmevan.nearbymerchant.model.shopmanager;

import android.net.Uri;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Maps the branch shops of a merchant (multi-shop) from the server's entities to list and detail
 * models.
 */
public class ShopModelMapper {

    @Inject
    public ShopModelMapper() {
    }

    public ShopModel map(ShopEntity entity) {
        if (entity == null) {
            return null;
        }
        ShopModel model = new ShopModel(entity.getShopid());
        if (!TextUtils.isEmpty(entity.getLogo())) {
            model.setShopLogoUri(Uri.parse(entity.getLogo()));
        }
        model.setShopName(entity.getShopname());
        model.setShopAccount(entity.getLogin_account());
        model.setAuditStatus(entity.getAudit_flag());
        model.setAuditStatusDesc(entity.getAudit_str());
        model.setErrorReason(entity.getAudit_fail_reason());
        model.setRegisterTime(entity.getRegister_time());
        model.setShopMobile(entity.getTelephone());
        model.setShopAddress(entity.getAddress());
        model.setPayee(entity.getPayee());
        model.setBankAccount(entity.getBank_account());
        model.setBankName(entity.getBranch_bank_name());
        model.setQrcodeUrl(entity.getQrcode());
        return model;
    }

    public List<ShopModel> map(List<ShopEntity> entities) {
        List<ShopModel> models = new ArrayList<>();
        if (entities != null) {
            for (ShopEntity entity : entities) {
                if (entity != null) {
                    models.add(map(entity));
                }
            }
        }
        return models;
    }
}
