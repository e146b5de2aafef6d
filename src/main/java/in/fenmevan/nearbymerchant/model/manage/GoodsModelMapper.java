/*
 * Copies a FoodInfo.Info record field by field into a new GoodsModel, and defines the numeric
 * status values the goods use.
 */
package in.fenmevan.nearbymerchant.model.manage;

import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;

public class GoodsModelMapper {

    /**
     * Builds a fresh model on each call with no conversion or checks; a null info throws on its
     * first field read.
     */
    public GoodsModel transfer(FoodInfo.Info info) {
        GoodsModel goodsModel = new GoodsModel();
        goodsModel.setId(info.id);
        goodsModel.setDescription(info.descr);
        goodsModel.setHeadImageUrl(info.head_image);
        goodsModel.setImages(info.images);
        goodsModel.setPrice(info.price);
        goodsModel.setTitle(info.title);
        goodsModel.setStatus(info.status);
        return goodsModel;
    }

    /**
     * Values stored in GoodsModel.status.
     */
    public static class Status{
        public final static int NORMAL = 0;
        public final static int DELETED = 2;
    }
}
