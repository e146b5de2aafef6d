/*
 * Turns a receipt logo entity into one model per logo configuration entry. As a side effect, it
 * saves the whole entity as Gson JSON through SpManager under the key "receipt_print_logo".
 * SpManager is injected, and the Gson instance is created in the constructor and reused for every
 * call.
 */
package in.fenmevan.nearbymerchant.model;

import com.google.gson.Gson;
import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.data.entity.ReceiptLogoEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * entiti -> model
 */

public class ReceiptLogoModelMapper {
    public SpManager mSpManager;
    public Gson mGson;

    @Inject
    public ReceiptLogoModelMapper(SpManager spManager) {
        mSpManager = spManager;
        mGson = new Gson();
    }

    public List<ReceiptLogoModel> transfer(ReceiptLogoEntity entity) {
        List<ReceiptLogoEntity.LogoConfigBean> logoConfigBeens = entity.getLogo_conf();
        List<ReceiptLogoModel> receiptLogoModels = new ArrayList<>();

        //将Logo整个放SP
        mSpManager.remove("receipt_print_logo");
        // The key is removed first and then saved with this entity's JSON, so each call replaces
        // whatever the previous call stored.
        mSpManager.save("receipt_print_logo", mGson.toJson(entity));

        ReceiptLogoModel receiptLogoModel;
        // entity and its logo_conf list must be non-null. The result keeps the list's order, and
        // an empty list gives an empty result after the JSON is still saved.
        for (ReceiptLogoEntity.LogoConfigBean bean : logoConfigBeens) {
            receiptLogoModel = new ReceiptLogoModel();
            receiptLogoModel.setLogo(bean.getLogo());
            receiptLogoModel.setPtype(bean.getPtype());
            receiptLogoModels.add(receiptLogoModel);
        }
        return receiptLogoModels;
    }
}
