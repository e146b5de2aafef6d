/*
 * Builds CouponNotifyItemModel cards from NotifyCouponEffectEntity records. map formats the id,
 * status, notify time and counts into localized strings and attaches a theme from mapTheme.
 * mapList runs map over a list and turns any failure into ParseDomainDataException. Status 0 gets
 * the waiting theme and empty placeholders instead of result figures.
 */
package in.fenmevan.nearbymerchant.model.notify;

import android.content.Context;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponEffectEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CouponNotifyListModelMapper
{
    public Context context;

    @Inject
    public CouponNotifyListModelMapper(Context context)
    {
        this.context = context;
    }

    /**
     * Example: an entity with status 1, used_coupon_count 5 and return_member_count 3 gives
     * couponUsedCount from common_placeholder_ge with "5" and returnMemberCount from
     * common_placeholder_wei with "3". With status 0, both become common_empty.
     */
    public CouponNotifyItemModel map(NotifyCouponEffectEntity effectEntity)
    {
        CouponNotifyItemModel itemModel = new CouponNotifyItemModel();
        itemModel.setCouponId(effectEntity.getId());
        itemModel.setStatus(effectEntity.getStatus());
        itemModel.setNotifyTime(context.getString(R.string.notify_coupon_time, effectEntity.getNotify_time()));
        // Only status 0 suppresses the used, consumption and returning-member figures. Every other
        // status, including unknown ones, formats them.
        if (effectEntity.getStatus() == 0)
        {
            itemModel.setCouponUsedCount(context.getString(R.string.common_empty));
            itemModel.setStimulateConsume(context.getString(R.string.common_empty));
            itemModel.setReturnMemberCount(context.getString(R.string.common_empty));
        }
        else
        {
            // The counts are turned into text with + "" before formatting, so the placeholders
            // receive strings, not numbers.
            itemModel.setCouponUsedCount(context.getString(R.string.common_placeholder_ge,effectEntity.getUsed_coupon_count()+""));
            // payment_count is converted by MoneyUtil first, and the result is placed into the
            // yuan placeholder.
            itemModel.setStimulateConsume(context.getString(R.string.common_placeholder_yuan, MoneyUtil.convertFromUnitPrice(effectEntity.getPayment_count(),context)));
            itemModel.setReturnMemberCount(context.getString(R.string.common_placeholder_wei, effectEntity.getReturn_member_count() + ""));
        }
        // The notified-member count is set for every status, outside the status branch.
        itemModel.setNotifyMemberCount(context.getString(R.string.common_placeholder_wei,effectEntity.getCoupon_count()+""));
        itemModel.setCouponTheme(mapTheme(effectEntity.getStatus()));
        return itemModel;
    }

    /**
     * Results keep input order. An exception from any single entry, or a null list, discards the
     * whole batch and is rethrown as ParseDomainDataException carrying the original message.
     */
    public List<CouponNotifyItemModel> mapList(final List<NotifyCouponEffectEntity> effectEntities)
    {
        List<CouponNotifyItemModel> couponNotifyItemModels = new ArrayList<>();
        try
        {
            for (NotifyCouponEffectEntity entity : effectEntities)
            {
                couponNotifyItemModels.add(map(entity));
            }
        }
        catch (Exception e)
        {
            throw new ParseDomainDataException(e.getMessage());
        }
        return couponNotifyItemModels;
    }

    /**
     * Cases 0, 1 and 2 each get their own text, icon, backgrounds and time color, and the order of
     * the cases does not matter. Any other status reuses the status-2 drawables and color but
     * shows the unknown-status text.
     */
    public CouponNotifyItemModel.CouponTheme mapTheme(int status)
    {
        CouponNotifyItemModel.CouponTheme theme = new CouponNotifyItemModel.CouponTheme();
        switch (status)
        {
            case 0:
                theme.setStatusText(context.getString(R.string.notify_waiting));
                theme.setNotifyIconId(R.drawable.ic_member_notify_not_send);
                theme.setNotifyStatusTextBgId(R.drawable.shape_notify_coupon_waiting_corner);
                theme.setNotifyTimeColorId(R.color.palette_notify_coupon_status_waiting);
                theme.setNotifyTitleBgId(R.drawable.shape_notify_coupon_waiting_bg);
                break;
            case 2:
                theme.setStatusText(context.getString(R.string.notify_over));
                theme.setNotifyIconId(R.drawable.ic_member_notify_overdue);
                theme.setNotifyStatusTextBgId(R.drawable.shape_notify_coupon_overed_corner);
                theme.setNotifyTimeColorId(R.color.palette_black_light);
                theme.setNotifyTitleBgId(R.drawable.shape_notify_coupon_overed_bg);
                break;
            case 1:
                theme.setStatusText(context.getString(R.string.notify_send));
                theme.setNotifyIconId(R.drawable.ic_member_notify_send);
                theme.setNotifyStatusTextBgId(R.drawable.shape_notify_coupon_notified_corner);
                theme.setNotifyTimeColorId(R.color.palette_purple_royal);
                theme.setNotifyTitleBgId(R.drawable.shape_notify_coupon_notified_bg);
                break;
            default:
                theme.setStatusText(context.getString(R.string.unknown_status));
                theme.setNotifyIconId(R.drawable.ic_member_notify_overdue);
                theme.setNotifyStatusTextBgId(R.drawable.shape_notify_coupon_overed_corner);
                theme.setNotifyTimeColorId(R.color.palette_black_light);
                theme.setNotifyTitleBgId(R.drawable.shape_notify_coupon_overed_bg);
                break;
        }
        return theme;
    }
}
