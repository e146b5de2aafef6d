/*
 * Converts a TradeStatResultEntity from the data layer into a TradeFilterResultModel. It first
 * copies the overall totals. It then flattens the shop and operator breakdowns into one
 * SingleTypeStat list, shops before operators, tagging each entry with its type. The mapper keeps
 * no state, and Dagger builds it through the @Inject constructor.
 */
package in.fenmevan.nearbymerchant.trade.model;

import in.fenmevan.nearbymerchant.data.entity.pay.TradeStatResultEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TradeFilterResultModelMapper {

    @Inject
    public TradeFilterResultModelMapper() {
    }

    /**
     * The argument must not be null, because getStat is called on it directly. A null stat leaves
     * all three totals at 0.
     */
    public TradeFilterResultModel transfer(TradeStatResultEntity tradeStatResultEntity) {
        TradeFilterResultModel model = new TradeFilterResultModel();
        TradeStatResultEntity.StatResult filterResult = tradeStatResultEntity.getStat();
        List<TradeStatResultEntity.ShopStatResultItem> shopStat =
                tradeStatResultEntity.getShopStatResultItems();
        List<TradeStatResultEntity.OperatorStatResultItem> operatorStat =
                tradeStatResultEntity.getOperatorStatResultItems();

        if(filterResult != null) {
            model.setOrderAmt(filterResult.getOrderAmt());
            model.setTotalAmt(filterResult.getTotalAmt());
            model.setTotalNum(filterResult.getTotalNum());
        }

        // When both lists are null or empty, singleTypeStatList stays null instead of becoming an
        // empty list, so callers must check for null. For example, an empty shop list and a null
        // operator list give a model with totals only.
        if(
                ((shopStat == null || shopStat.isEmpty())) && (operatorStat == null || operatorStat.isEmpty() )
        ) {
            // return {@code TradeFilterResultModel} at least, the contents may be null.
            return model;
        }

        // The list is attached before it is filled. The model holds this same reference, so the
        // entries added below appear in it.
        List<TradeFilterResultModel.SingleTypeStat> stats = new ArrayList<>();
        model.setSingleTypeStatList(stats);

        // Shops are added first. For example, 2 shops and 3 operators give 5 entries: indices 0 to
        // 1 are TYPE_SHOP and indices 2 to 4 are TYPE_OPERATOR.
        if(shopStat != null && !shopStat.isEmpty()) {
            for(TradeStatResultEntity.ShopStatResultItem shopStatResultItem : shopStat) {
                TradeFilterResultModel.SingleTypeStat stat = transfer(shopStatResultItem);
                stats.add(stat);
            }
        }
        if(operatorStat != null && !operatorStat.isEmpty()) {
            for(TradeStatResultEntity.OperatorStatResultItem operatorStatResultItem : operatorStat) {
                TradeFilterResultModel.SingleTypeStat stat = transfer(operatorStatResultItem);
                stats.add(stat);
            }
        }


        return model;
    }

    /**
     * The shop's user id becomes the generic itemId.
     */
    private TradeFilterResultModel.SingleTypeStat transfer(TradeStatResultEntity.ShopStatResultItem shopStatResultItem) {
        TradeFilterResultModel.SingleTypeStat stat = new TradeFilterResultModel.SingleTypeStat();
        stat.setItemId(shopStatResultItem.getUserid());
        stat.setName(shopStatResultItem.getName());
        stat.setOrderAmt(shopStatResultItem.getOrderAmt());
        stat.setTotalAmt(shopStatResultItem.getTotalAmt());
        stat.setTotalNum(shopStatResultItem.getTotalNum());
        stat.setItemType(TradeFilterResultModel.SingleTypeStat.TYPE_SHOP);
        return stat;
    }

    /**
     * The operator's opuId becomes the generic itemId, so itemId alone does not tell a shop from
     * an operator without itemType.
     */
    private TradeFilterResultModel.SingleTypeStat transfer(TradeStatResultEntity.OperatorStatResultItem operatorStatResultItem) {
        TradeFilterResultModel.SingleTypeStat stat = new TradeFilterResultModel.SingleTypeStat();
        stat.setItemId(operatorStatResultItem.getOpuId());
        stat.setName(operatorStatResultItem.getName());
        stat.setOrderAmt(operatorStatResultItem.getOrderAmt());
        stat.setTotalAmt(operatorStatResultItem.getTotalAmt());
        stat.setTotalNum(operatorStatResultItem.getTotalNum());
        stat.setItemType(TradeFilterResultModel.SingleTypeStat.TYPE_OPERATOR);
        return stat;
    }
}
