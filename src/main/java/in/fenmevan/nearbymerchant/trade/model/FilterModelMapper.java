/*
 * Builds the view models for the trade filter screen: a status section, a trade method section, a
 * time choice and a shop choice. The list methods return a title model, then item models whose
 * originPos is their index within that section, then a FilterLineModel that closes the section.
 * getTradeTypeModels turns config entities into selectable type models, and transfer wraps them
 * into a section. getTimeModel and setShop each return one filled model. The injected Context
 * supplies strings and the month range lookup, and UserCache supplies the fallback shop name.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolderModel;
import in.fenmevan.nearbymerchant.utils.TradeUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FilterModelMapper {

    /**
     * Held for string lookups in transfer and setShop and for the month range lookup in
     * getTimeModel; getFilterStatusModel uses its own Context argument instead.
     */
    private Context context;
    private UserCache userCache;

    @Inject
    public FilterModelMapper(Context context) {
        this.context = context;
        // Fetched once here; setShop reads the shop name from it when no shop is chosen.
        this.userCache = UserCache.getInstance(context);
    }

    /**
     * Returns five items in order: title, three fixed statuses at originPos 0, 1 and 2, then the
     * closing line. The first status carries both type strings joined by a comma.
     */
    public List<BaseViewHolderModel> getFilterStatusModel(Context context) {
        List<FilterStatusModel> filterStatusList = new ArrayList<>();

        FilterStatusModel on = new FilterStatusModel();
        on.setStatusName(context.getString(R.string.all));
        on.setOriginPos(0);
        on.setStatusType("payment,refund");

        FilterStatusModel down = new FilterStatusModel();
        down.setStatusName(context.getString(R.string.filter_trade_status_success));
        down.setOriginPos(1);
        down.setStatusType("payment");

        FilterStatusModel all = new FilterStatusModel();
        all.setStatusName(context.getString(R.string.filter_trade_status_refund));
        all.setOriginPos(2);
        all.setStatusType("refund");

        filterStatusList.add(on);
        filterStatusList.add(down);
        filterStatusList.add(all);
        List<BaseViewHolderModel> result = new ArrayList<>();

        FilterTitleModel title = new FilterTitleModel();
        title.setTitle(context.getString(R.string.trade_type_new));
        result.add(title);

        result.addAll(filterStatusList);
        result.add(new FilterLineModel());
        return result;
    }

    /**
     * The isDay flag picks the day or the month range for register and sets requestType to 2 or 1
     * to match.
     */
    public FilterTimeModel getTimeModel(String showTime, String register, boolean isDay) {

        Timber.d("chooseQueryData: date is %s", register);
        FilterTimeModel result = new FilterTimeModel();

        String[] startAndEndTime;
        if (isDay) {
            startAndEndTime = TradeUtil.getStartAndEndTimeOfDay(register);
            result.setRequestType(2);
        } else {
            startAndEndTime = TradeUtil.getStartAndEndTimeOfMonth(context, register);
            result.setRequestType(1);
        }

        // The helper's array is read as start, end and trade month at indexes 0 to 2. When it
        // returns null, the model keeps only requestType and every string, timeUiShow included,
        // stays null.
        if (startAndEndTime != null) {
            String chooseStartTime = startAndEndTime[0];
            String chooseEndTime = startAndEndTime[1];
            String tradeMonth = startAndEndTime[2];
            result.setTimeUiShow(showTime);
            result.setTradeMonth(tradeMonth);
            result.setStartTime(chooseStartTime);
            result.setEndTime(chooseEndTime);
        }

        return result;
    }

    /**
     * Only entities whose enableChoose is 1 become models, and chooseCount gives them consecutive
     * originPos values from 0, with no gaps for skipped entities. Entity 0 is always made
     * selectable, which changes the caller's entity, and it is left out of the joined code string.
     * Every later entity's pcode, selectable or not, is appended with a trailing comma. Example:
     * pcodes A, B, C with B not selectable give models A and C at positions 0 and 1, and model 0's
     * code becomes "B,C,". An empty list returns an empty list.
     */
    @NonNull
    public List<TradeTypeModel> getTradeTypeModels(List<TradeConfigEntity> payTypeIds) {
        List<TradeTypeModel> tradeTypeModels = new ArrayList<>();

        StringBuilder notSimpleTradeBuilder = new StringBuilder();
        int chooseCount = 0;
        for (int i = 0; i < payTypeIds.size(); i++) {
            TradeConfigEntity tradeConfigEntity = payTypeIds.get(i);

            if (i == 0) {
                //收钱，默认显示
                tradeConfigEntity.setEnableChoose(1);
            }

            if (tradeConfigEntity.getEnableChoose() == 1) {
                //可选择
                TradeTypeModel model = new TradeTypeModel();
                // Icon and name are copied only when non-empty, so an empty value leaves the
                // model's own default.
                if (!TextUtils.isEmpty(tradeConfigEntity.getChooseIcon())) {
                    model.setTradeIcon(tradeConfigEntity.getChooseIcon());
                }
                if (!TextUtils.isEmpty(tradeConfigEntity.getChooseName())) {
                    model.setTradeTypeName(tradeConfigEntity.getChooseName());
                }
                model.setTradeCode(tradeConfigEntity.getPcode());
                model.setTradeType(tradeConfigEntity.getPayTypeStr());
                model.setOriginPos(chooseCount);
                chooseCount += 1;

                tradeTypeModels.add(model);
            }

            if (i != 0) {
                notSimpleTradeBuilder.append(tradeConfigEntity.getPcode());
                notSimpleTradeBuilder.append(",");
            }
        }

        // Only empty input makes this false, because entity 0 is always selectable, so model 0 is
        // always built from entity 0.
        if (tradeTypeModels.size() > 0) {
            //第一个是「全部」
            tradeTypeModels.get(0).setTradeCode(notSimpleTradeBuilder.toString());
        }
        return tradeTypeModels;
    }

    /**
     * A null shopModel means no single shop: the cached shop name goes with the all-shop label and
     * shopId stays null. Operator uid and name are set to null in both branches.
     */
    public FilterShopModel setShop(ShopModel shopModel) {
        FilterShopModel result = new FilterShopModel();

        if (shopModel == null) {
            result.setShopName(userCache.getShopName());
            result.setShopUiShow(context.getString(R.string.common_all_shop));
        } else {
            result.setShopId(shopModel.getShopId());
            result.setShopName(shopModel.getShopName());
            result.setShopUiShow(shopModel.getShopName());
        }
        result.setOpUid(null);
        result.setOpName(null);
        return result;
    }

    /**
     * Returns a title, the models from getTradeTypeModels, possibly one filler model, and a
     * closing line.
     */
    public List<BaseViewHolderModel> transfer(List<TradeConfigEntity> payTypeIds) {

        List<TradeTypeModel> tradeTypeModels = getTradeTypeModels(payTypeIds);

        List<BaseViewHolderModel> result = new ArrayList<>();

        FilterTitleModel title = new FilterTitleModel();
        title.setTitle(context.getString(R.string.trade_method));
        result.add(title);

        result.addAll(tradeTypeModels);

        // The list holds the title plus n type models, so an even size means n is odd. A filler
        // with originPos -1 then brings the type entries to an even count. Example: 3 types give
        // size 4, the filler makes 5, and the line makes 6.
        if (result.size() % 2 == 0) {
            TradeTypeModel holderModel = new TradeTypeModel();
            holderModel.setOriginPos(-1);
            result.add(holderModel);
        }

        result.add(new FilterLineModel());
        return result;
    }
}
