/*
 * Adds to BaseListView the calls of a coupon list: render all rows, insert or delete one at an
 * index, set two totals, control the create button, and show expiry or repeat-create dialogs.
 */
package in.fenmevan.nearbymerchant.view.notify;

import in.fenmevan.nearbymerchant.model.notify.CouponNotifyItemModel;
import in.fenmevan.nearbymerchant.view.BaseListView;
import in.fenmevan.nearbymerchant.view.Interaction;
import java.util.List;

public interface NotifyCouponListView extends BaseListView {
    void addItem(CouponNotifyItemModel model, int index);
    void delItem(int index);
    void renderList(List<CouponNotifyItemModel> items);
    void setCreateBtnUsable(boolean usable);
    void setCreateBtnVisible(boolean visible);
    void setTotalSendCouponCount(String count);
    void setTotalSimulateConsume(String money);
    void showExpireDialog();
    void showRepeatCreateTipDialog();

    /**
     * Navigation the screen asks for: coupon creation, or one coupon's detail by its id and its
     * list position.
     */
    interface InteractionListener extends Interaction {
        void gotoCouponCreate();
        void gotoCouponDetail(String couponId, int position);
    }
}
