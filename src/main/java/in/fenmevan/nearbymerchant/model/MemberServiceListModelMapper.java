/*
 * Turns a member service list entity into a MemberServiceListModel using only its first goods
 * item.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceListEntity;

import javax.inject.Inject;

public class MemberServiceListModelMapper {

    @Inject
    public MemberServiceListModelMapper() {

    }

    /**
     * Static, so no instance is needed; returns null when the entity is null or its goods list is
     * null or empty, otherwise copies services, prices and code from goods index 0 and ignores the
     * rest.
     */
    public static MemberServiceListModel transfer(
            MemberServiceListEntity serviceListEntity) {
        MemberServiceListModel model = null;
        if (serviceListEntity != null && serviceListEntity.getGoods() != null
                && serviceListEntity.getGoods().size() != 0) {
            model = new MemberServiceListModel();
            MemberServiceListEntity.GoodsBean goods = serviceListEntity
                    .getGoods().get(0);
            model.setGoods(goods.getServices());
            model.setPrices(goods.getPrice());
            model.setGoodsCode(goods.getCode());
        }
        return model;
    }
}
