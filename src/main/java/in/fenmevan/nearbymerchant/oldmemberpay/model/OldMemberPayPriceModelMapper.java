/*
 * Builds the offer model from the server's OldMemberPayEntity. transfer reads the first goods
 * entry, maps each price entity to a tier and each service entity to a description line, and
 * reports an empty goods list or a missing field as a NearNetWorkException carrying the retry
 * message. mock returns a fixed sample model without any server data.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

import android.content.Context;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.exception.NearNetWorkException;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.oldmemberpay.OldMemberPayEntity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class OldMemberPayPriceModelMapper {
    public Context context;

    @Inject
    public OldMemberPayPriceModelMapper(Context context) {
        this.context = context;
    }

    /**
     * Sample with a description and two tiers only. goodsName, goodsCode and the description list
     * stay null.
     */
    public OldMemberPayModel mock() {
        OldMemberPayModel target = new OldMemberPayModel();
        target.setDescription("3元");
        LinkedList<OldMemberPayPriceModel> list = new LinkedList<>();
        OldMemberPayPriceModel priceModel = new OldMemberPayPriceModel();
        priceModel.setPriceTitle("12月会员尊享");
        priceModel.setPriceSubTitle("每月75元");
        priceModel.setPriceMoney("900");
        priceModel.setPriceValueHtmlStr("900元");
        priceModel.setAdviceNote("建议");
        // Adds the same instance twice, not two copies, so changing one entry changes both.
        for (int i = 0; i < 2; i++) {
            list.add(priceModel);
        }
        target.setPriceInfoList(list);
        return target;
    }

    public OldMemberPayModel transfer(OldMemberPayEntity source) {
        OldMemberPayModel target = new OldMemberPayModel();
        List<OldMemberPayEntity.GoodsEntity> entityList = source.getGoods();
        // An empty goods list is reported with the same retry message used for missing fields
        // inside the try.
        if (entityList.size() <= 0) {
            throw new NearNetWorkException(context.getString(R.string.data_error_please_retry));
        }
        try {
            // Only the first goods entry is used; any further entries are ignored.
            OldMemberPayEntity.GoodsEntity goodsEntity = entityList.get(0);
            target.setDescription(goodsEntity.getDesc());
            target.setGoodsName(goodsEntity.getName());
            target.setGoodsCode(goodsEntity.getCode());//这里保存goodCode
            List<OldMemberPayPriceModel> priceList = new ArrayList<>();
            List<OldMemberPayEntity.GoodsEntity.PriceEntity> priceEntityList = goodsEntity.getPrice();
            for (int i = 0; i < priceEntityList.size(); i++) {
                OldMemberPayEntity.GoodsEntity.PriceEntity priceSourceEntity = priceEntityList.get(i);
                OldMemberPayPriceModel priceTarget = new OldMemberPayPriceModel();
                priceTarget.setPriceLevelCode(priceSourceEntity.getCode());
                priceTarget.setPriceTitle(priceSourceEntity.getGoods_name());
                priceTarget.setPriceSubTitle(priceSourceEntity.getDesc());
                priceTarget.setAdviceNote(priceSourceEntity.getNote());
                // One conversion feeds both fields. If MoneyUtil returns "900", priceMoney is
                // "900" and the display text is "900" followed by the yuan string.
                String moneyStr = MoneyUtil.convertFromUnitPrice(priceSourceEntity.getAmt(), context);
                priceTarget.setPriceMoney(moneyStr);
                priceTarget.setPriceValueHtmlStr(moneyStr + context.getString(R.string.common_yuan));
                // A null alidity throws here and is turned into the data error by the catch below.
                priceTarget.setPurchaseTimeCount(priceSourceEntity.getAlidity().getKey());
                priceTarget.setPurchaseTimeUnit(priceSourceEntity.getAlidity().getUnit());
                priceList.add(priceTarget);
            }
            target.setPriceInfoList(priceList);

            List<OldMemberPayModel.DescriptionModel> descriptionModelList = new ArrayList<>();
            List<OldMemberPayEntity.GoodsEntity.ServicesEntity> servicesEntityList = goodsEntity.getServices();
            // Keeps service order. An empty services list gives an empty description list, not
            // null.
            for (int i = 0; i < servicesEntityList.size(); i++) {
                OldMemberPayModel.DescriptionModel descTarget = new OldMemberPayModel.DescriptionModel();
                descTarget.setDescription(servicesEntityList.get(i).getDesc());
                descTarget.setTitle(servicesEntityList.get(i).getTitle());
                descriptionModelList.add(descTarget);
            }
            target.setDescriptionModelList(descriptionModelList);
            return target;

        } catch (NullPointerException e) {
            //数据缺失时按数据错误处理
            NearLogger.log(e);
            // Logging comes first so the cause is kept, then every null hit inside the try leaves
            // as the same NearNetWorkException the empty-list check throws.
            throw new NearNetWorkException(context.getString(R.string.data_error_please_retry));
        }
    }
}
