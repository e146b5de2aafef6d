/*
 * Carries the overall result of a trade filter query (a count, a total amount and an order amount)
 * plus a list of per-item breakdowns, each tagged as a shop or an operator.
 * TradeFilterResultModelMapper fills it. writeToParcel writes the three longs and then a typed
 * list. The private Parcel constructor reads them back in the same order and rebuilds the list
 * through SingleTypeStat.CREATOR. SingleTypeStat parcels its own six fields the same way.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

import in.fenmevan.nearbymerchant.model.BaseModel;

import java.util.List;

/**
 * Represents a summary of the filtering result in trade section.
 */
public class TradeFilterResultModel extends BaseModel implements Parcelable {

    /**
     * The values are copied as-is from the source entity. This class fixes no unit or scale for
     * them.
     */
    private long totalNum;
    private long totalAmt;
    private long orderAmt;

    /**
     * The mapper leaves this null when it finds neither shop nor operator stats. Otherwise the
     * list holds every shop entry first, then every operator entry.
     */
    private List<SingleTypeStat> singleTypeStatList;

    public long getOrderAmt() {
        return orderAmt;
    }

    public List<SingleTypeStat> getSingleTypeStatList() {
        return singleTypeStatList;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public long getTotalNum() {
        return totalNum;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public void setSingleTypeStatList(List<SingleTypeStat> singleTypeStatList) {
        this.singleTypeStatList = singleTypeStatList;
    }

    public void setTotalAmt(long totalAmt) {
        this.totalAmt = totalAmt;
    }

    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(totalNum);
        dest.writeLong(totalAmt);
        dest.writeLong(orderAmt);
        // A null list is written with a negative length marker, and createTypedArrayList turns
        // that back into null, so null survives the round trip.
        dest.writeTypedList(singleTypeStatList);
    }

    public static final Creator<TradeFilterResultModel> CREATOR = new Creator<TradeFilterResultModel>() {
        @Override
        public TradeFilterResultModel createFromParcel(Parcel in) {
            return new TradeFilterResultModel(in);
        }

        @Override
        public TradeFilterResultModel[] newArray(int size) {
            return new TradeFilterResultModel[size];
        }
    };

    public TradeFilterResultModel() {

    }

    private TradeFilterResultModel(Parcel in) {
        totalNum = in.readLong();
        totalAmt = in.readLong();
        orderAmt = in.readLong();
        // Uses the nested CREATOR, so each element is rebuilt by SingleTypeStat's Parcel
        // constructor in its own field order.
        singleTypeStatList = in.createTypedArrayList(SingleTypeStat.CREATOR);
    }

    /**
     * One row of the breakdown, for a single shop or a single operator. itemType says which one.
     * The mapper puts the shop's user id or the operator's opuId into itemId.
     */
    public static class SingleTypeStat implements Parcelable {
        private String name;
        private String itemId;
        private long totalNum;
        private long totalAmt;
        private long orderAmt;
        private int itemType;

        /**
         * These are the values stored in itemType. An itemType that was never set stays 0, which
         * reads as TYPE_SHOP.
         */
        public static final int TYPE_SHOP = 0;
        public static final int TYPE_OPERATOR = 1;

        public String getItemId() {
            return itemId;
        }

        public int getItemType() {
            return itemType;
        }

        public String getName() {
            return name;
        }

        public long getOrderAmt() {
            return orderAmt;
        }

        public long getTotalAmt() {
            return totalAmt;
        }

        public long getTotalNum() {
            return totalNum;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemType(int itemType){
            this.itemType = itemType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderAmt(long orderAmt) {
            this.orderAmt = orderAmt;
        }

        public void setTotalAmt(long totalAmt) {
            this.totalAmt = totalAmt;
        }

        public void setTotalNum(long totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * itemType is not printed, so a shop row and an operator row with the same data print
         * identically.
         */
        @Override
        public String toString() {
            return "SingleTypeStat{" +
                    "name='" + name + '\'' +
                    ", itemId='" + itemId + '\'' +
                    ", totalNum=" + totalNum +
                    ", totalAmt=" + totalAmt +
                    ", orderAmt=" + orderAmt +
                    '}';
        }

        public SingleTypeStat() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Six fields in a fixed sequence, and the Parcel constructor below must read them in
            // exactly this order. writeString and readString keep null strings as null.
            dest.writeString(name);
            dest.writeString(itemId);
            dest.writeLong(totalNum);
            dest.writeLong(totalAmt);
            dest.writeLong(orderAmt);
            dest.writeInt(itemType);
        }

        /**
         * Public so that CREATOR can call it. It consumes exactly the six values writeToParcel
         * produced.
         */
        public SingleTypeStat(Parcel in) {
            name = in.readString();
            itemId = in.readString();
            totalNum = in.readLong();
            totalAmt = in.readLong();
            orderAmt = in.readLong();
            itemType = in.readInt();
        }

        public static final Creator<SingleTypeStat> CREATOR = new Creator<SingleTypeStat>() {
            @Override
            public SingleTypeStat createFromParcel(Parcel in) {
                return new SingleTypeStat(in);
            }

            @Override
            public SingleTypeStat[] newArray(int size) {
                return new SingleTypeStat[size];
            }
        };
    }
}
