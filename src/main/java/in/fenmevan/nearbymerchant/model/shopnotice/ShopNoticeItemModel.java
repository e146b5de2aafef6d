/*
 * Holds one shop notice row: id, status and state codes, notify and create times, content,
 * validity text, failure reason, count strings and an ItemTheme of resource ids. The mapper fills
 * the text fields already formatted and chooses the theme from state. The parcel carries only id,
 * status, notifyTime, createTime, notifyContent, validTime, failReason and state. itemTheme and
 * the three count strings come back null after a round trip, so a receiver that needs the theme
 * has to rebuild it from state.
 */
package in.fenmevan.nearbymerchant.model.shopnotice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门店通告数据实体类
 */

public class ShopNoticeItemModel implements Parcelable {
    public String id;
    /**
     * status and state are separate ints; the mapper shown sets only state, and the theme is
     * chosen from state.
     */
    public int status;
    public String notifyTime;
    public String createTime;
    public String notifyContent;
    public String validTime;
    public String failReason;
    public int state;
    /**
     * Null when state is outside 1 to 4; not written to the parcel.
     */
    public ItemTheme itemTheme;
    /**
     * These counts are display strings the mapper has already formatted, not raw numbers, and none
     * of them is written to the parcel.
     */
    public String memberCount;
    public String tradeCount;
    public String payCount;


    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setItemTheme(ItemTheme itemTheme) {
        this.itemTheme = itemTheme;
    }

    public void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getId() {
        return id;
    }

    public ItemTheme getItemTheme() {
        return itemTheme;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getNotifyContent() {
        return notifyContent;
    }

    public String getNotifyTime() {
        return notifyTime;
    }

    public String getPayCount() {
        return payCount;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getTradeCount() {
        return tradeCount;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public void setNotifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTradeCount(String tradeCount) {
        this.tradeCount = tradeCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, status, notifyTime, createTime, notifyContent, validTime, failReason,
        // state, and the Parcel constructor reads in that same order, so both must change
        // together.
        dest.writeString(this.id);
        dest.writeInt(this.status);
        dest.writeString(this.notifyTime);
        dest.writeString(this.createTime);
        dest.writeString(this.notifyContent);
        dest.writeString(this.validTime);
        dest.writeString(this.failReason);
        dest.writeInt(this.state);
    }

    public ShopNoticeItemModel() {
    }

    /**
     * Reads the fields in write order; itemTheme and the three counts stay null.
     */
    public ShopNoticeItemModel(Parcel in) {
        this.id = in.readString();
        this.status = in.readInt();
        this.notifyTime = in.readString();
        this.createTime = in.readString();
        this.notifyContent = in.readString();
        this.validTime = in.readString();
        this.failReason = in.readString();
        this.state = in.readInt();
    }

    public static final Parcelable.Creator<ShopNoticeItemModel> CREATOR = new Parcelable.Creator<ShopNoticeItemModel>() {
        @Override
        public ShopNoticeItemModel createFromParcel(Parcel source) {
            return new ShopNoticeItemModel(source);
        }

        @Override
        public ShopNoticeItemModel[] newArray(int size) {
            return new ShopNoticeItemModel[size];
        }
    };

    /**
     * Holds the label and drawable and color resource ids that the mapper chooses for a state; the
     * int fields are 0 until set.
     */
    public static class ItemTheme{
        public int notifyIconId;
        public int notifyTimeColorId;
        public int notifyStatusTextBgId;
        public int notifyTitleBgId;
        /**
         * Localized label for the state, resolved from the Context when the theme is built.
         */
        public String statusText;

        public void setNotifyIconId(int notifyIconId) {
            this.notifyIconId = notifyIconId;
        }

        public void setNotifyStatusTextBgId(int notifyStatusTextBgId) {
            this.notifyStatusTextBgId = notifyStatusTextBgId;
        }

        public void setNotifyTimeColorId(int notifyTimeColorId) {
            this.notifyTimeColorId = notifyTimeColorId;
        }

        public void setNotifyTitleBgId(int notifyTitleBgId) {
            this.notifyTitleBgId = notifyTitleBgId;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public int getNotifyIconId() {
            return notifyIconId;
        }

        public int getNotifyStatusTextBgId() {
            return notifyStatusTextBgId;
        }

        public int getNotifyTimeColorId() {
            return notifyTimeColorId;
        }

        public int getNotifyTitleBgId() {
            return notifyTitleBgId;
        }

        public String getStatusText() {
            return statusText;
        }
    }
}
