/*
 * Holds one goods entry's code, service list and price list, filled by
 * MemberServiceListModelMapper.transfer from the first goods item.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceListEntity;

import java.util.List;

public class MemberServiceListModel {

    private String goodsCode;
    private List<MemberServiceListEntity.GoodsBean.ServicesBean> services;
    private List<MemberServiceListEntity.GoodsBean.PriceBean>    prices;

    public String getGoodsCode() {
        return goodsCode;
    }

    public List<MemberServiceListEntity.GoodsBean.PriceBean> getPrices() {
        return prices;
    }

    public List<MemberServiceListEntity.GoodsBean.ServicesBean> getServices() {
        return services;
    }

    /**
     * Sets the services list, the one getServices returns; both list setters store the reference
     * they are given.
     */
    public void setGoods(
            List<MemberServiceListEntity.GoodsBean.ServicesBean> services) {
        this.services = services;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setPrices(
            List<MemberServiceListEntity.GoodsBean.PriceBean> prices) {
        this.prices = prices;
    }

}
