/*
 * Holds the display-ready values for one row of the special sale list. The counts, money and dates
 * are already formatted text, the image is a parsed Uri, and state keeps the raw status code.
 * SpecialSaleShopState holds the icon, text and colour chosen for that code. Every field is public
 * and also has a getter and setter, so both access paths read the same value. In this document,
 * SpecialSaleModelMapper.transfer fills each row, and it can leave shopImage and seeCount null.
 */
package in.fenmevan.nearbymerchant.model.specialsale;

import android.net.Uri;

public class SpecialSaleItemModel {
    public String id;
    public String goodsName;//商品名
    /**
     * Either empty, when the source sales count is -1, or "sold/total" followed by a unit string;
     * for example, 3 sold of 10 gives "3/10" plus that unit.
     */
    public String purchaseCount;//参与次数
    public String exchangeCount;//兑换次数
    /**
     * Payment amount after MoneyUtil conversion, with a currency string appended.
     */
    public String consume;//消耗
    /**
     * Start and end redeem dates joined by "~".
     */
    public String exchangeTime;//兑换时段
    /**
     * Stays null when the source image string is null or empty.
     */
    public Uri shopImage;//活动图片
    /**
     * Stays null when the source total_query is null, so the view must allow a missing value.
     */
    public String seeCount;
    /**
     * Raw status code. It is kept next to shopState so code can branch on the number while the
     * view uses the prepared visuals.
     */
    public int state;
    /**
     * Audit text copied unchanged from the source item; it may be null.
     */
    public String checkErrorInfo;
    public SpecialSaleShopState shopState;

    public String getCheckErrorInfo() {
        return checkErrorInfo;
    }

    public void setCheckErrorInfo(String checkErrorInfo) {
        this.checkErrorInfo = checkErrorInfo;
    }

    /**
     * Visual state of a row, built by SpecialSaleModelMapper.buildShopState from the status code.
     */
    public static class SpecialSaleShopState {
        /**
         * 店铺销售状态资源
         */
        public int shopStatusResourceId;

        /**
         * 条目详细描述
         */
        public String itemDetailText;

        /**
         * 条目确认箭头状态
         */
        public int itemDetailArrowResId;

        /**
         * 条目详细描述颜色
         */
        public int itemDetailTextColorResId;

        public int getItemDetailArrowResId() {
            return itemDetailArrowResId;
        }

        public void setItemDetailArrowResId(int itemDetailArrowResId) {
            this.itemDetailArrowResId = itemDetailArrowResId;
        }

        public String getItemDetailText() {
            return itemDetailText;
        }

        public void setItemDetailText(String itemDetailText) {
            this.itemDetailText = itemDetailText;
        }

        /**
         * The mapper stores the colour int already resolved by getColor here, not a resource id.
         * Apply it directly as a colour rather than looking it up again.
         */
        public int getItemDetailTextColorResId() {
            return itemDetailTextColorResId;
        }

        public void setItemDetailTextColorResId(int itemDetailTextColorResId) {
            this.itemDetailTextColorResId = itemDetailTextColorResId;
        }

        public int getShopStatusResourceId() {
            return shopStatusResourceId;
        }

        public void setShopStatusResourceId(int shopStatusResourceId) {
            this.shopStatusResourceId = shopStatusResourceId;
        }
    }

    public SpecialSaleShopState getShopState() {
        return shopState;
    }

    public void setShopState(SpecialSaleShopState shopState) {
        this.shopState = shopState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Uri getShopImage() {
        return shopImage;
    }

    public void setShopImage(Uri shopImage) {
        this.shopImage = shopImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPurchaseCount() {
        return purchaseCount;
    }

    public void setPurchaseCount(String purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public String getExchangeCount() {
        return exchangeCount;
    }

    public void setExchangeCount(String exchangeCount) {
        this.exchangeCount = exchangeCount;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public String getSeeCount() {
        return seeCount;
    }

    public void setSeeCount(String seeCount) {
        this.seeCount = seeCount;
    }
}
