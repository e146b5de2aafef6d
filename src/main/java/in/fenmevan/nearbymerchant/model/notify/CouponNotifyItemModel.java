/*
 * Display model for one coupon-notification card, filled by CouponNotifyListModelMapper.map. The
 * notify time and counts arrive already formatted as localized strings. status keeps the raw
 * entity status, and couponTheme bundles the text, drawable and color resources that mapTheme
 * chose for that status. All fields are public and are also reachable through plain getters and
 * setters.
 */
package in.fenmevan.nearbymerchant.model.notify;

import in.fenmevan.nearbymerchant.common.NotifyCouponStatus;

public class CouponNotifyItemModel
{
    public CouponTheme couponTheme;
    /**
     * Raw status copied from the entity. mapTheme gives 0, 1 and 2 their own theme, and any other
     * value falls back to the unknown-status theme.
     */
    public @NotifyCouponStatus.NotifyCouponStatusDef
    int status;
    public String couponId;
    public String notifyTime;
    /**
     * map fills this for every status, as the coupon count wrapped in a person-unit placeholder.
     */
    public String notifyMemberCount;
    /**
     * For status 0, map sets this and the next two fields to the common empty string. Otherwise
     * they hold counts or a money value wrapped in unit placeholders.
     */
    public String couponUsedCount;
    public String returnMemberCount;
    public String stimulateConsume;

    public void setStatus(@NotifyCouponStatus.NotifyCouponStatusDef int status)
    {
        this.status = status;
    }

    public void setCouponId(String couponId)
    {
        this.couponId = couponId;
    }

    public void setCouponTheme(CouponTheme couponTheme)
    {
        this.couponTheme = couponTheme;
    }

    public void setCouponUsedCount(String couponUsedCount)
    {
        this.couponUsedCount = couponUsedCount;
    }

    public void setNotifyMemberCount(String notifyMemberCount)
    {
        this.notifyMemberCount = notifyMemberCount;
    }

    public void setNotifyTime(String notifyTime)
    {
        this.notifyTime = notifyTime;
    }

    public void setReturnMemberCount(String returnMemberCount)
    {
        this.returnMemberCount = returnMemberCount;
    }

    public CouponTheme getCouponTheme()
    {
        return couponTheme;
    }

    public String getCouponId()
    {
        return couponId;
    }

    public String getCouponUsedCount()
    {
        return couponUsedCount;
    }

    public String getNotifyMemberCount()
    {
        return notifyMemberCount;
    }

    public String getNotifyTime()
    {
        return notifyTime;
    }

    public String getReturnMemberCount()
    {
        return returnMemberCount;
    }

    public int getStatus()
    {
        return status;
    }

    public String getStimulateConsume()
    {
        return stimulateConsume;
    }

    public void setStimulateConsume(String stimulateConsume)
    {
        this.stimulateConsume = stimulateConsume;
    }

    /**
     * Visual style for one card. statusText is localized text. The four int fields are Android
     * resource ids: drawables for the icon and the two backgrounds, and a color resource for the
     * notify time. They must be resolved through resources, not used directly as color values.
     */
    public static class CouponTheme
    {
        public String statusText;
        public int notifyStatusTextBgId;
        public int notifyIconId;
        public int notifyTitleBgId;
        public int notifyTimeColorId;

        public void setNotifyIconId(int notifyIconId)
        {
            this.notifyIconId = notifyIconId;
        }

        public void setNotifyStatusTextBgId(int notifyStatusTextBgId)
        {
            this.notifyStatusTextBgId = notifyStatusTextBgId;
        }

        public void setNotifyTimeColorId(int notifyTimeColorId)
        {
            this.notifyTimeColorId = notifyTimeColorId;
        }

        public void setNotifyTitleBgId(int notifyTitleBgId)
        {
            this.notifyTitleBgId = notifyTitleBgId;
        }

        public int getNotifyIconId()
        {
            return notifyIconId;
        }

        public int getNotifyStatusTextBgId()
        {
            return notifyStatusTextBgId;
        }

        public int getNotifyTimeColorId()
        {
            return notifyTimeColorId;
        }

        public int getNotifyTitleBgId()
        {
            return notifyTitleBgId;
        }

        public String getStatusText()
        {
            return statusText;
        }

        public void setStatusText(String statusText)
        {
            this.statusText = statusText;
        }
    }
}
