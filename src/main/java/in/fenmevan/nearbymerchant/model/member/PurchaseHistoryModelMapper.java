/*
 * Converts a PurchaseHistoryEntity into a list of PurchaseHistoryModel rows, one per record and in
 * the same order. Each row gets the goods name, a localized pay-status text and the creation time.
 * It also gets two money strings that MoneyUtil.convertFromUnitPrice builds from txamt and
 * total_amt, using the injected Context.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.PurchaseHistoryEntity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PurchaseHistoryModelMapper
{
    public Context context;

    @Inject
    public PurchaseHistoryModelMapper(Context context)
    {
        this.context = context;
    }

    public List<PurchaseHistoryModel> transfer(PurchaseHistoryEntity entity)
    {
        List<PurchaseHistoryModel> list = new ArrayList<>();
        // A null entity or null record list throws NullPointerException here; an empty list yields
        // an empty result.
        List<PurchaseHistoryEntity.RecordsEntity> records = entity.getRecords();
        for (int i = 0, size = records.size(); i < size; i++)
        {
            PurchaseHistoryEntity.RecordsEntity recordsEntity = records.get(i);
            PurchaseHistoryModel model = new PurchaseHistoryModel();
            model.setGoodsName(recordsEntity.getGoods_name());
            // Status 2 maps to the pay-success text, 3 to pay-fail and 1 to not-paid. Any other
            // value sets no text, so payStatusText stays null.
            if (recordsEntity.getStatus() == 2)
            {
                model.setPayStatusText(context.getString(R.string.purchase_history_pay_success));
            }
            else if (recordsEntity.getStatus() == 3)
            {
                model.setPayStatusText(context.getString(R.string.purchase_history_pay_fail));
            }
            else if (recordsEntity.getStatus() == 1)
            {
                model.setPayStatusText(context.getString(R.string.purchase_history_not_pay));
            }
            model.setTime(recordsEntity.getCtime());
            // txamt fills the current price and total_amt the original price, both passed through
            // the same conversion.
            model.setPriceMoney(MoneyUtil.convertFromUnitPrice(recordsEntity.getTxamt(), context));

            model.setOriginPriceMoney(MoneyUtil.convertFromUnitPrice(recordsEntity.getTotal_amt(), context));
            list.add(model);
        }
        return list;
    }
}
