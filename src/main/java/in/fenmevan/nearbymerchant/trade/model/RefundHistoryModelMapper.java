/*
 * Converts a server refund-history list into RefundHistoryModel items, keeping the server's order
 * and adding a pay-type name from AppConfigModelCache for each entry.
 */
package in.fenmevan.nearbymerchant.trade.model;

import in.fenmevan.nearbymerchant.data.entity.pay.PayRefundHistoryList;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RefundHistoryModelMapper {

    private AppConfigModelCache appConfigModelCache;

    @Inject
    public RefundHistoryModelMapper(AppConfigModelCache appConfigModelCache) {
        this.appConfigModelCache = appConfigModelCache;
    }

    public List<RefundHistoryModel> transfer(PayRefundHistoryList payRefundHistoryList) {
        List<RefundHistoryModel> datas = new ArrayList<>();
        // Null input or a null history yields an empty list, so callers never receive null.
        if (payRefundHistoryList == null || payRefundHistoryList.getHistory() == null) {
            return datas;
        }

        List<PayRefundHistoryList.PayRefundHistoryItem> items = payRefundHistoryList.getHistory();
        for (PayRefundHistoryList.PayRefundHistoryItem item : items) {
            RefundHistoryModel model = new RefundHistoryModel();
            model.setAmount(item.getAmount());
            model.setBussinessCode(item.getBussinessCode());
            model.setOperatorName(item.getOperatorName());
            model.setTradeCode(item.getTradeCode());
            model.setTradeTime(item.getTradeTime());
            // The name is resolved from the item's business code; what comes back for an unknown
            // code depends on AppConfigModelCache.
            model.setPayTypeName(appConfigModelCache.getPayTypeName(item.getBussinessCode()));
            datas.add(model);
        }
        return datas;
    }
}
