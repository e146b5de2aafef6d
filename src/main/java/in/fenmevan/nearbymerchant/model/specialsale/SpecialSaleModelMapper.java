/*
 * Converts server entities into the view models of this package. The injected Context supplies
 * strings, colours and the UserCache. mapper turns a detail entity into a SpecialSaleModel and
 * returns null if any step throws. transfer(SpecialSaleList) builds one row model per activity and
 * derives each row's visuals through buildShopState. transfer(SpecialSaleSummary) builds the two
 * summary texts. Only mapper guards against bad input; both transfer methods let exceptions reach
 * the caller.
 */
package in.fenmevan.nearbymerchant.model.specialsale;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleList;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleSummary;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SpecialSaleModelMapper {
    public Context context;

    @Inject
    public SpecialSaleModelMapper(Context context) {
        this.context = context;
    }

    /**
     * Maps a status code to row visuals. Codes 1 to 4 have their own cases; any other code falls
     * to default, which matches case 2. For example, 3 gives the check-failed icon, the
     * check-error text and orange; 7 gives the overed icon and black. Putting default first does
     * not affect matching, because a switch selects the equal case wherever it sits.
     */
    public final SpecialSaleItemModel.SpecialSaleShopState buildShopState(int i) {
        SpecialSaleItemModel.SpecialSaleShopState specialSaleShopState = new SpecialSaleItemModel.SpecialSaleShopState();

        switch (i) {
            default:
                specialSaleShopState.setShopStatusResourceId(R.drawable.ic_status_overed);
                specialSaleShopState.setItemDetailText(context.getString(R.string.notify_special_sale_detial));
                specialSaleShopState.setItemDetailArrowResId(R.drawable.ic_arrow_black);
                // getColor returns the resolved colour int, which is stored in the field named
                // ResId.
                specialSaleShopState.setItemDetailTextColorResId(context.getResources().getColor(R.color.palette_black));
                break;
            case 1:
                specialSaleShopState.setShopStatusResourceId(R.drawable.ic_status_buying);
                specialSaleShopState.setItemDetailText(context.getString(R.string.notify_special_sale_detial));
                specialSaleShopState.setItemDetailArrowResId(R.drawable.ic_arrow_black);
                specialSaleShopState.setItemDetailTextColorResId(context.getResources().getColor(R.color.palette_black));
                break;
            case 2:
                specialSaleShopState.setShopStatusResourceId(R.drawable.ic_status_overed);
                specialSaleShopState.setItemDetailText(context.getString(R.string.notify_special_sale_detial));
                specialSaleShopState.setItemDetailArrowResId(R.drawable.ic_arrow_black);
                specialSaleShopState.setItemDetailTextColorResId(context.getResources().getColor(R.color.palette_black));
                break;
            case 3://审核失败
                specialSaleShopState.setShopStatusResourceId(R.drawable.ic_status_check_failed);
                specialSaleShopState.setItemDetailText(context.getString(R.string.special_sale_check_error));
                specialSaleShopState.setItemDetailArrowResId(R.drawable.ic_arrow_orange);
                specialSaleShopState.setItemDetailTextColorResId(context.getResources().getColor(R.color.palette_orange));
                break;
            case 4://已停止
                specialSaleShopState.setShopStatusResourceId(R.drawable.ic_status_stoped);
                specialSaleShopState.setItemDetailText(context.getString(R.string.notify_special_sale_detial));
                specialSaleShopState.setItemDetailArrowResId(R.drawable.ic_arrow_black);
                specialSaleShopState.setItemDetailTextColorResId(context.getResources().getColor(R.color.palette_black));
                break;
        }
        return specialSaleShopState;
    }

    /**
     * The whole body sits inside one try block. A null sale item, sale info or buyers list, or a
     * missing cached head Uri, throws; the partly filled model is then dropped and null is
     * returned. Callers must check for null.
     */
    public SpecialSaleModel mapper(SpecialSaleEntity entity) {
        SpecialSaleModel model = null;
        try {
            model = new SpecialSaleModel();
            SpecialSaleEntity.SaleItem saleItem = entity.getSale_item();

            model.setId(saleItem.getActivity_id());
            model.setGoods_title(saleItem.getTitle());
            model.setGoods_image(saleItem.getHead_image());
            model.setOrigin_price(saleItem.getOrigin_price());
            model.setDiscount_price(saleItem.getPrice());
            model.setAct_desc(saleItem.getDescribe());

            model.setBuyCount(saleItem.getSale_info().getBuyer_count());
            model.setQuantity(saleItem.getQuantity());
            model.setServer_time(saleItem.getServer_time());
            model.setStart_time(saleItem.getStart_time());
            model.setEnd_time(saleItem.getEnd_time());
            model.setRedeem_start_time(saleItem.getRedeem_start_time());
            model.setRedeem_end_time(saleItem.getRedeem_end_time());
            // Only state 1 makes the sale closable; every other state leaves couldClose false.
            model.setCouldClose(saleItem.getState() == 1);

            List<SpecialSaleEntity.Buyer> buyerList = saleItem.getSale_info().getBuyers();
            List<String> avatars = new ArrayList<>();
            // Avatars keep the buyers' order, and each buyer adds one entry even when its avatar
            // is null.
            for (SpecialSaleEntity.Buyer buyer : buyerList) {
                avatars.add(buyer.getAvatar());
            }
            model.setBuyerAvatars(avatars);

            // The shop fields come from the cached user, not from the entity. If getHeadUri
            // returns null, toString throws and the whole result becomes null.
            UserCache userCache = UserCache.getInstance(context);
            model.setShopName(userCache.getShopName());
            model.setShopAddress(userCache.getShopAddress());
            model.setShopImageUrl(userCache.getHeadUri().toString());
        } catch (Exception e) {
            model = null;
            e.printStackTrace();
        }
        return model;
    }

    /**
     * No exception handling here: a null activity list or list object throws to the caller. Row
     * order matches the order of the source list.
     */
    public SpecialSaleListModel transfer(SpecialSaleList specialSaleList) {
        SpecialSaleListModel specialSaleListModel = new SpecialSaleListModel();
        specialSaleListModel.setAllowCreate(specialSaleList.isAllow_create());
        List<SpecialSaleList.ActivityListBean> activityListBeans = specialSaleList.getActivity_list();
        List<SpecialSaleItemModel> itemModels = new ArrayList<>();
        for (SpecialSaleList.ActivityListBean activityListBean : activityListBeans) {
            SpecialSaleItemModel itemModel = new SpecialSaleItemModel();
            itemModel.setId(String.valueOf(activityListBean.getActivity_id()));
            itemModel.setGoodsName(activityListBean.getGoods_title());
            // -1 means the sales count is unknown and gives an empty string. Otherwise, sales 3
            // and total 10 give "3/10" followed by the unit string.
            if (-1 == activityListBean.getSales_count()) {
                itemModel.setPurchaseCount("");
            } else {
                itemModel.setPurchaseCount(activityListBean.getSales_count() + "/" + activityListBean.getTotal_count() + context.getString(R.string.part));
            }
            // Unlike purchase count, buy count has no sentinel check, so it is always rendered
            // with the unit appended.
            itemModel.setExchangeCount(activityListBean.getBuy_count() + context.getString(R.string.part));
            itemModel.setConsume(MoneyUtil.convertFromUnitPrice(activityListBean.getPayment_count(), context) + context.getString(R.string.yuan));
            // A null date is rendered as the text "null" by string concatenation, for example
            // "null~B".
            itemModel.setExchangeTime(activityListBean.getRedeem_start_date() + "~" + activityListBean.getRedeem_end_date());
            // The Uri is parsed only for a non-empty image string, so shopImage stays null
            // otherwise.
            if (!TextUtils.isEmpty(activityListBean.getImg())) {
                itemModel.setShopImage(Uri.parse(activityListBean.getImg()));
            }
            // The null check comes first, because string concatenation would turn null into the
            // non-empty text "null". seeCount is set only when total_query is present.
            if (activityListBean.getTotal_query() != null && !TextUtils.isEmpty(activityListBean.getTotal_query() + "")) {
                itemModel.setSeeCount(activityListBean.getTotal_query() + context.getString(R.string.once));
            }
            itemModel.setState(activityListBean.getState());
            // The raw code is stored next to its derived visuals, so both always come from the
            // same state value.
            itemModel.setShopState(buildShopState(activityListBean.getState()));
            itemModel.setCheckErrorInfo(activityListBean.getAudit_info());
            itemModels.add(itemModel);
        }
        specialSaleListModel.setItemModels(itemModels);
        return specialSaleListModel;
    }

    /**
     * Left is the transaction count as text. Right is the payment total after MoneyUtil
     * conversion, with no currency string appended, unlike consume in the list rows.
     */
    public SpecialSaleSummaryModel transfer(SpecialSaleSummary summary) {
        SpecialSaleSummaryModel summaryModel = new SpecialSaleSummaryModel();
        summaryModel.setLeftText(String.valueOf(summary.getTx_count()));
        summaryModel.setRightText(String.valueOf(MoneyUtil.convertFromUnitPrice(summary.getPayment_count(), context)));
        return summaryModel;
    }
}
