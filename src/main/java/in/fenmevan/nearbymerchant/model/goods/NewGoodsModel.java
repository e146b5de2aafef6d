/*
 * Holds one goods item ready for display: prices as already-converted strings, its specification
 * and attribute lists, and a sold-out flag. NewGoodsMapper sets every field except
 * specificationId.
 */
package in.fenmevan.nearbymerchant.model.goods;

import java.util.List;

public class NewGoodsModel {

    public String goodsId;

    public String typeName;

    public String goodsName;

    public String originPrice;

    /**
     * Null when the mapper found the transaction amount equal to the original amount, so null
     * means there is no discount to show.
     */
    public String cheapPrice;

    public String description;

    /**
     * 规格信息id
     */
    public List<String> specificationId;

    /**
     * 规格信息
     */
    public List<GoodsSpecificationModel> specificationModels;

    /**
     * 商品属性信息
     */
    public List<GoodsAttrModel> attrModels;

    /**
     * Holds the entity's img string as given, with no conversion.
     */
    public String imageUri;

    /**
     * The inverse of the source availability: true for any available value other than 1.
     */
    public boolean soldOut;

    /**
     * Never null for models built by NewGoodsMapper, which supplies an empty list when the source
     * has no attributes.
     */
    public List<GoodsAttrModel> getAttrModels() {
        return attrModels;
    }

    public String getCheapPrice() {
        return cheapPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public List<String> getSpecificationId() {
        return specificationId;
    }

    /**
     * Like getAttrModels, this is an empty list rather than null when the mapper found no
     * specifications.
     */
    public List<GoodsSpecificationModel> getSpecificationModels() {
        return specificationModels;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public void setAttrModels(List<GoodsAttrModel> attrModels) {
        this.attrModels = attrModels;
    }

    public void setCheapPrice(String cheapPrice) {
        this.cheapPrice = cheapPrice;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public void setSpecificationId(List<String> specificationId) {
        this.specificationId = specificationId;
    }

    public void setSpecificationModels(List<GoodsSpecificationModel> specificationModels) {
        this.specificationModels = specificationModels;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
