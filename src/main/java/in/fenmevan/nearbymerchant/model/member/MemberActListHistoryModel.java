/*
 * Holds one list of past member activities as text that is ready to display, together with the
 * server time string and the total activity count. MemberActListHistoryModelMapper.map fills it,
 * building one nested row per activity entity through convertActivity. Each field is public and
 * also has a getter and setter. The rows mix plain strings, HTML markup strings and one styled
 * span.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.text.SpannableStringBuilder;

import in.fenmevan.nearbymerchant.model.BaseModel;

import java.util.List;

public class MemberActListHistoryModel extends BaseModel {

    /**
     * Rows in the same order as the entity's activity list, one per entity.
     */
    public List<MemberActHistoryModel> actHistoryModels;
    /**
     * Copied verbatim from the entity's "now" value; it is never parsed here.
     */
    public String serverTime;
    /**
     * Taken as-is from the entity's total, not counted from actHistoryModels, so the two can
     * differ.
     */
    public int totalActCount;

    public void setActHistoryModels(List<MemberActHistoryModel> actHistoryModels) {
        this.actHistoryModels = actHistoryModels;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setTotalActCount(int totalActCount) {
        this.totalActCount = totalActCount;
    }

    public List<MemberActHistoryModel> getActHistoryModels() {
        return actHistoryModels;
    }

    public String getServerTime() {
        return serverTime;
    }

    public int getTotalActCount() {
        return totalActCount;
    }

    public static class MemberActHistoryModel {
        /**
         * Start and expiry reformatted to yyyy.MM.dd and joined with " - ".
         */
        public String              actDuration;
        /**
         * Whole sentence around the customer count, with size, colour and stroke spans on the
         * number only.
         */
        public SpannableStringBuilder sendCardCount;
        public String               collectPointCount;
        public String               exchangedCount;
        /**
         * HTML fragment with the currency-prefixed amount coloured, not a bare number.
         */
        public String              collectPointCondition;
        /**
         * HTML fragment holding the coloured points cost and gift name.
         */
        public String              actGift;
        /**
         * True only when the entity's obtain limit is exactly the string "0".
         */
        public boolean             gatherMultiplePoints;

        public void setActDuration(String actDuration) {
            this.actDuration = actDuration;
        }

        public void setActGift(String actGift) {
            this.actGift = actGift;
        }

        public void setCollectPointCondition(String collectPointCondition) {
            this.collectPointCondition = collectPointCondition;
        }

        public void setCollectPointCount(String collectPointCount) {
            this.collectPointCount = collectPointCount;
        }

        public void setExchangedCount(String exchangedCount) {
            this.exchangedCount = exchangedCount;
        }

        public void setSendCardCount(SpannableStringBuilder sendCardCount) {
            this.sendCardCount = sendCardCount;
        }

        public String getActDuration() {
            return actDuration;
        }

        public String getActGift() {
            return actGift;
        }

        public String getCollectPointCondition() {
            return collectPointCondition;
        }

        public String getCollectPointCount() {
            return collectPointCount;
        }

        public String getExchangedCount() {
            return exchangedCount;
        }

        public SpannableStringBuilder getSendCardCount() {
            return sendCardCount;
        }

        public boolean isGatherMultiplePoints() {
            return gatherMultiplePoints;
        }

        public void setGatherMultiplePoints(boolean gatherMultiplePoints) {
            this.gatherMultiplePoints = gatherMultiplePoints;
        }
    }
}
