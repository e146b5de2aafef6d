/*
 * Describes one membership offer: the goods name, code and description, its purchase tiers as
 * OldMemberPayPriceModel entries, and a list of titled service lines. OldMemberPayPriceModelMapper
 * builds it from the server entity, using only the first goods entry. Lists are stored by
 * reference, as passed to the setters.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

import java.util.List;

public class OldMemberPayModel {
    public String description;

    public String goodsName;
    /**
     * Copied from the first goods entity's code.
     */
    public String goodsCode;

    /**
     * One entry per services entity, kept in source order. It is null when built by mock.
     */
    public List<DescriptionModel> descriptionModelList;

    /**
     * One entry per price entity, kept in source order. mock fills it with two references to the
     * same object.
     */
    public List<OldMemberPayPriceModel> priceInfoList;

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPriceInfoList(List<OldMemberPayPriceModel> priceInfoList) {
        this.priceInfoList = priceInfoList;
    }

    public String getDescription() {
        return description;
    }

    public List<DescriptionModel> getDescriptionModelList() {
        return descriptionModelList;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public List<OldMemberPayPriceModel> getPriceInfoList() {
        return priceInfoList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionModelList(List<DescriptionModel> descriptionModelList) {
        this.descriptionModelList = descriptionModelList;
    }

    /**
     * Title and text pair for one service line of the offer.
     */
    public static class DescriptionModel {
        public String title;
        public String description;

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
