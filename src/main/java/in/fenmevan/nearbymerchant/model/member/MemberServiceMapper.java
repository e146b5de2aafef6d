/*
 * Maps the member service entity to MemberServiceModel. The current level's code, logo, name and
 * expiry come from payinfo, and the shop name comes from UserCache. Each up_goods entry, a level
 * the merchant can buy, becomes one ServiceGroupModel with its services. Any failure, such as a
 * null payinfo, is rethrown as ParseDomainDataException.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberServiceMapper {
    private Context context;

    @Inject
    public MemberServiceMapper(Context context) {
        this.context = context;
    }

    /**
     * payinfo is the current level; up_goods the levels the merchant can buy, one group each.
     */
    public MemberServiceModel transfer(MemberServiceEntity entity) {
        try {
            MemberServiceModel model = new MemberServiceModel();
            MemberServiceEntity.PayinfoEntity payinfo = entity.getPayinfo();
            // The level code itself becomes the current status.
            model.setCurrentStatus(payinfo.getCode());
            model.setCurrentServiceIconUrl(payinfo.getLogo_url());
            model.setCurrentServiceTitle(payinfo.getName());
            // Reduces the full timestamp to a dotted date with no time.
            model.setValidTime(DateUtil.transferFormat(payinfo.getExpire_time(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"));
            // The shop name comes from the local UserCache, not from the server entity.
            model.setShopName(UserCache.getInstance(context).getShopName());
            List<ServiceGroupModel> groups = new ArrayList<>();
            // A null up_goods gives an empty group list, so the model's services are never null.
            if (entity.getUp_goods() != null) {
                for (MemberServiceEntity.UpGoodsEntity goods : entity.getUp_goods()) {
                    // Unlike the pay detail mapper, no group id is set here.
                    ServiceGroupModel group = new ServiceGroupModel();
                    group.setColor(goods.getColor());
                    group.setName(goods.getPg_name());
                    List<MchtServiceModel> services = new ArrayList<>();
                    if (goods.getServices() != null) {
                        for (MemberServiceEntity.UpGoodsEntity.ServicesEntity s : goods.getServices()) {
                            MchtServiceModel service = new MchtServiceModel();
                            service.setName(s.getTitle());
                            service.setIcon(s.getIcon_url());
                            service.setClickUrl(s.getInfo_url());
                            services.add(service);
                        }
                    }
                    group.setServices(services);
                    groups.add(group);
                }
            }
            model.setServices(groups);
            return model;
        } catch (Exception e) {
            // Only the message carries over; the original cause is dropped.
            throw new ParseDomainDataException(e.getMessage());
        }
    }
}
