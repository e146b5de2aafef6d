package in.fenmevan.nearbymerchant.model.member;

import android.net.Uri;

/**
 * The member right (privilege) of the shop, as the right detail screen shows it. status true
 * means the right is in force.
 */
public class MemberRightDetailModel {
    private String id;
    private String rightContent;
    private String promotionUrl;
    private boolean status;
    private Uri shopLogo;
    private String shopName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Uri getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(Uri shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
