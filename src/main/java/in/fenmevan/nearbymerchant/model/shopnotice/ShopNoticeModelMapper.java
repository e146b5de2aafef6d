/*
 * Turns shop notice entities into display models: a summary of member and payment counts, a list
 * of notice rows each themed by its state, and a create preview with a reformatted validity range.
 * All text comes from the injected Context's strings and plurals, so results follow the current
 * locale. The list conversion uses buildItemTheme, which can also be called on its own and returns
 * null for an unknown state.
 */
package in.fenmevan.nearbymerchant.model.shopnotice;

import android.content.Context;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeList;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeSummary;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Model转换器
 */

public class ShopNoticeModelMapper {

    public Context context;

    @Inject
    public ShopNoticeModelMapper(Context context) {
        this.context = context;
    }

    public ShopNoticeSummaryModel transfer(ShopNoticeSummary shopNoticeSummary) {
        ShopNoticeSummaryModel model = new ShopNoticeSummaryModel();
        model.setMemberCount(String.valueOf(shopNoticeSummary.getMember_count()));
        // The payment count goes through MoneyUtil.convertFromUnitPrice before it becomes a
        // string, while the member count is turned into a string directly.
        model.setPayCount(String.valueOf(MoneyUtil.convertFromUnitPrice(shopNoticeSummary.getPayment_count(), context)));
        return model;
    }

    /**
     * 创建ItemTheme实体，未知状态返回null
     */
    public final ShopNoticeItemModel.ItemTheme buildItemTheme(int state) {

        // A theme is built first and then dropped to null for an unknown state.
        ShopNoticeItemModel.ItemTheme theme = new ShopNoticeItemModel.ItemTheme();

        // States 1 to 4 each set all five values: label, icon, status badge background, time color
        // and title background. Any other state returns null, so callers must check for null
        // before use.
        switch (state) {
            case 1:
                theme.setStatusText(context.getString(R.string.coupon_underway));
                theme.setNotifyIconId(R.drawable.ic_member_notify_send);
                theme.setNotifyStatusTextBgId(R.drawable.shape_notify_coupon_notified_corner);
                theme.setNotifyTimeColorId(R.color.palette_purple_royal);
                theme.setNotifyTitleBgId(R.drawable.shape_notify_coupon_notified_bg);
                break;
            case 2:
                theme.setStatusText(context.getString(R.string.notify_over));
                theme.setNotifyIconId(R.drawable.ic_member_notify_overdue);
                theme.setNotifyStatusTextBgId(R.drawable.shape_notify_coupon_overed_corner);
                theme.setNotifyTimeColorId(R.color.palette_black_light);
                theme.setNotifyTitleBgId(R.drawable.shape_notify_coupon_overed_bg);
                break;
            case 3:
                theme.setStatusText(context.getString(R.string.common_audit_failure));
                theme.setNotifyIconId(R.drawable.ic_member_notify_fail);
                theme.setNotifyStatusTextBgId(R.drawable.shape_notify_coupon_fail_corner);
                theme.setNotifyTimeColorId(R.color.palette_red);
                theme.setNotifyTitleBgId(R.drawable.shape_notify_coupon_fail_bg);
                break;
            case 4:
                theme.setStatusText(context.getString(R.string.notify_stop));
                theme.setNotifyIconId(R.drawable.ic_member_notify_stop);
                theme.setNotifyStatusTextBgId(R.drawable.shape_notify_coupon_stop_corner);
                theme.setNotifyTimeColorId(R.color.palette_notify_coupon_status_stop);
                theme.setNotifyTitleBgId(R.drawable.shape_notify_coupon_stop_bg);
                break;
            default:
                theme = null;
                break;
        }
        return theme;
    }

    public ShopNoticeListModel transfer(ShopNoticeList shopNoticeList) {

        ShopNoticeListModel listModel = new ShopNoticeListModel();

        listModel.setAllowCreate(shopNoticeList.isAllow_create());

        List<ShopNoticeList.PromotionListBean> promotionList = shopNoticeList.getPromotion_list();
        List<ShopNoticeItemModel> items = new ArrayList<>();
        ShopNoticeItemModel item;
        String timeText;
        // An empty promotion list gives a list model with an empty item list.
        for (ShopNoticeList.PromotionListBean child : promotionList) {
            item = new ShopNoticeItemModel();
            item.setId(String.valueOf(child.getId()));
            item.setNotifyContent(child.getContent());
            // A start S and an end E give "S~E", which is then put into the notify_market_valid
            // format string.
            timeText = child.getStart_time() + "~" + child.getEnd_time();
            item.setValidTime(String.format(context.getString(R.string.notify_market_valid), timeText));
            item.setFailReason(child.getAudit_info());
            // The count cast to int chooses the plural form, and the uncast value fills the format
            // argument; a count of 1, for example, picks the quantity form for one.
            item.setMemberCount(context.getResources().getQuantityString(R.plurals.common_person, ((int) child.getMember_count()), child.getMember_count()));
            item.setTradeCount(context.getResources().getQuantityString(R.plurals.common_bi, ((int) child.getTransaction_count()), child.getTransaction_count()));
            // The MoneyUtil result is joined with the localized yuan suffix, with no separator.
            item.setPayCount(MoneyUtil.convertFromUnitPrice(child.getPayment_count(), context) + context.getString(R.string.common_yuan));
            item.setCreateTime(String.format(context.getString(R.string.notify_market_time), child.getCtime()));
            // State is kept with the item so the theme can be rebuilt from it, for example after a
            // parcel round trip drops itemTheme.
            item.setState(child.getState());
            // Null for any state outside 1 to 4.
            item.setItemTheme(buildItemTheme(child.getState()));

            items.add(item);
        }

        listModel.setMarketItemModels(items);
        return listModel;
    }

    public ShopNoticeCreateModel transfer(ShopNoticeCreateEntity shopNoticeCreateEntity) {
        ShopNoticeCreateModel createModel = new ShopNoticeCreateModel();

        createModel.setContent(shopNoticeCreateEntity.getContent());
        createModel.setNotifyTime(shopNoticeCreateEntity.getNotity_time());
        // Each end date is passed with source pattern yyyy-MM-dd and target pattern yyyy.M.d. A
        // month of 03 and a day of 05 come out as 3 and 5, and the two dates are joined with a
        // tilde.
        String safeRuleValidTime = DateUtil.transferFormat(shopNoticeCreateEntity.getStart_time(), "yyyy-MM-dd", "yyyy.M.d") + "~" + DateUtil.transferFormat(shopNoticeCreateEntity.getEnd_time(), "yyyy-MM-dd", "yyyy.M.d");
        createModel.setValidTime(safeRuleValidTime);

        return createModel;
    }
}
