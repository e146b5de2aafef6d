/*
 * Profile screen contract that renders click items from a MeModel, controls swipe refresh, toggles
 * the child-merchant tag and operator info, and shows the shop name, id, image and tag.
 */
package in.fenmevan.nearbymerchant.view;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import in.fenmevan.nearbymerchant.model.me.MeModel;

public interface MeView extends BaseUiLogicView {

    void renderClickItems(MeModel model);

    void showSwipeRefresh();

    void hideSwipeRefresh();

    void setChildMerchantTagVisible(boolean visible);

    void setOpInfoViewVisible(boolean visible);

    void setOpName(String opName);

    void setOpId(String opId);

    void showEditEntry(boolean showGreenEntry);

    /**
     * Receives two Uris together, so an implementation can show one and keep the other for a full
     * view.
     */
    void setShopImage(Uri uri, Uri fullUri);

    void renderShopInfo(String shopName, String merchantId);

    /**
     * Tag text, tag drawable and the int colour applied to the shop name arrive in one call, so
     * they stay consistent.
     */
    void showShopTag(String shopTagDesc, Drawable shopTagDrawable, int shopNameColor);
}
