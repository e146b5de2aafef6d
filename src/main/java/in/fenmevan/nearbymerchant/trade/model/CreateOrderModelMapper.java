/*
 * Converts a server CreateQrcodeEntity and an already rendered Bitmap into a CreateOrderModel.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.data.entity.pay.CreateQrcodeEntity;

public class CreateOrderModelMapper {

    public static CreateOrderModel transfer(CreateQrcodeEntity entity, Bitmap bitmap) {
        CreateOrderModel model = new CreateOrderModel();
        if (!TextUtils.isEmpty(entity.getCode_url())) {
            model.setQrcodeUrl(entity.getCode_url());
        }
        // Because this check runs after the code_url check, a non-empty qr_code overwrites it. For
        // example, code_url "a" with qr_code "b" yields "b". If both are null or empty, qrcodeUrl
        // stays null.
        if (!TextUtils.isEmpty(entity.getQr_code())) {
            /*后台可能返回两个字段，qr_code优先*/
            model.setQrcodeUrl(entity.getQr_code());
        }
        model.setSyssn(entity.getSyssn());
        model.setBitmap(bitmap);
        return model;
    }
}
