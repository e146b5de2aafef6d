/*
 * Maps a chosen-service entity to MemberPayDetailModel. It copies the goods and price codes, the
 * price name and the logo, reformats the expiry date, formats the three amounts as money text, and
 * builds a ServiceGroupModel from the goods' services. Any exception on the way, such as a missing
 * goods_info or price, is rethrown as ParseDomainDataException carrying the original message.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceChooseEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberPayDetailModelMapper {
    private Context context;

    @Inject
    public MemberPayDetailModelMapper(Context context) {
        this.context = context;
    }

    private String money(long amt) {
        // Formats the amount through MoneyUtil and appends the localized R.string.yuan suffix.
        return MoneyUtil.convertFromUnitPrice(amt, context) + context.getString(R.string.yuan);
    }

    /**
     * total_price is the price before the discount code, promo_amt the discount and txamt what is
     * paid.
     */
    public MemberPayDetailModel transfer(MemberServiceChooseEntity entity) {
        try {
            MemberPayDetailModel model = new MemberPayDetailModel();
            MemberServiceChooseEntity.GoodsInfoEntity goods = entity.getGoods_info();
            model.setGoodsCode(goods.getCode());
            model.setPriceCode(goods.getPrice().getCode());
            model.setGoodsName(goods.getPrice().getGoods_name());
            // A null logo becomes an empty string, so views never receive a null url.
            model.setServiceIconUrl(goods.getLogo_url() == null ? "" : goods.getLogo_url());
            // Converts a full timestamp to a dotted date and drops the time part.
            model.setExpireTime(DateUtil.transferFormat(entity.getExpire_time(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"));
            model.setOriginMoney(money(entity.getTotal_price()));
            model.setCheapMoney(money(entity.getPromo_amt()));
            model.setActualMoney(money(entity.getTxamt()));

            ServiceGroupModel group = new ServiceGroupModel();
            // The goods code doubles as the group id.
            group.setId(goods.getCode());
            group.setColor(goods.getColor());
            group.setName(goods.getPg_name());
            List<MchtServiceModel> services = new ArrayList<>();
            // Null services leave an empty list instead of null.
            if (goods.getServices() != null) {
                for (MemberServiceChooseEntity.GoodsInfoEntity.ServicesEntity s : goods.getServices()) {
                    MchtServiceModel service = new MchtServiceModel();
                    service.setName(s.getTitle());
                    service.setIcon(s.getIcon_url());
                    service.setClickUrl(s.getInfo_url());
                    services.add(service);
                }
            }
            group.setServices(services);
            model.setServiceGroupModel(group);
            return model;
        } catch (Exception e) {
            // Only the message moves into the new exception; the original cause is not attached.
            throw new ParseDomainDataException(e.getMessage());
        }
    }
}
