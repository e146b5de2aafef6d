/*
 * Declares a notice preview that renders a ShopNoticeCreateModel, plus a list of PreShow entries
 * taken from the coupon notify entity type.
 */
package in.fenmevan.nearbymerchant.view.shopnotice;

import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeCreateModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import java.util.List;

public interface ShopNoticePreView extends BaseUiLogicView {
    void renderPreData(ShopNoticeCreateModel model);
    void renderPreShow(List<NotifyCouponPreEntity.PreShow> preShowList);
}
