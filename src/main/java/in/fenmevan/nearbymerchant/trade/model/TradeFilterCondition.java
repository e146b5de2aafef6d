/*
 * Holds the four filter sub-models (trade type, time, shop and status) as a mutable bag of
 * references that can be moved through an Android Parcel and copied with clone. writeToParcel and
 * the private Parcel constructor must agree on one field order: time, trade type, shop, status.
 * Both clone paths give a shallow copy, so the copy and the original share the same sub-model
 * objects.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents all possible filter condition for a trade filtering option.
 */
public class TradeFilterCondition implements Parcelable, Cloneable {

    private TradeTypeModel tradeTypeModel;
    private FilterTimeModel filterTimeModel;
    private FilterShopModel shopModel;
    private FilterStatusModel statusModel;


    public FilterTimeModel getFilterTimeModel() {
        return filterTimeModel;
    }

    public FilterShopModel getShopModel() {
        return shopModel;
    }

    public FilterStatusModel getStatusModel() {
        return statusModel;
    }

    public TradeTypeModel getTradeTypeModel() {
        return tradeTypeModel;
    }

    public void setFilterTimeModel(FilterTimeModel filterTimeModel) {
        this.filterTimeModel = filterTimeModel;
    }

    public void setShopModel(FilterShopModel shopModel) {
        this.shopModel = shopModel;
    }

    public void setStatusModel(FilterStatusModel statusModel) {
        this.statusModel = statusModel;
    }

    public void setTradeTypeModel(TradeTypeModel tradeTypeModel) {
        this.tradeTypeModel = tradeTypeModel;
    }

    @Override
    public String toString() {
        // Prints only the trade type and status models. The time and shop models are left out.
        return "TradeFilterCondition{" +
                ", tradeTypeModel=" + tradeTypeModel +
                ", statusModel='" + statusModel + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor, or fields come back
        // swapped. A null field is written as null and is read back as null.
        dest.writeParcelable(filterTimeModel, flags);
        dest.writeParcelable(tradeTypeModel, flags);
        dest.writeParcelable(shopModel, flags);
        dest.writeParcelable(statusModel, flags);
    }

    public static final Creator<TradeFilterCondition> CREATOR = new Creator<TradeFilterCondition>() {
        @Override
        public TradeFilterCondition createFromParcel(Parcel in) {
            return new TradeFilterCondition(in);
        }

        @Override
        public TradeFilterCondition[] newArray(int size) {
            return new TradeFilterCondition[size];
        }
    };

    /**
     * Only the fallback branch of clone calls this. It copies the four references as given.
     */
    private TradeFilterCondition(TradeTypeModel tradeTypeModel, FilterTimeModel filterTimeModel, FilterShopModel shopModel, FilterStatusModel statusModel) {
        this.tradeTypeModel = tradeTypeModel;
        this.filterTimeModel = filterTimeModel;
        this.shopModel = shopModel;
        this.statusModel = statusModel;
    }

    @Override
    public TradeFilterCondition clone() {
        // The class implements Cloneable, so Object.clone gives a field-by-field copy. The catch
        // branch builds the same shallow copy through the private constructor.
        try  {
            return (TradeFilterCondition) super.clone();
        } catch(CloneNotSupportedException e) {
            e.printStackTrace();
            return new TradeFilterCondition(tradeTypeModel, filterTimeModel, shopModel, statusModel);
        }
    }

    public TradeFilterCondition() {

    }

    private TradeFilterCondition(Parcel in) {
        // Each read passes the loader of its expected class so that readParcelable can find that
        // class's CREATOR. The order mirrors writeToParcel.
        filterTimeModel = in.readParcelable(FilterTimeModel.class.getClassLoader());
        tradeTypeModel = in.readParcelable(TradeTypeModel.class.getClassLoader());
        shopModel = in.readParcelable(FilterShopModel.class.getClassLoader());
        statusModel = in.readParcelable(FilterStatusModel.class.getClassLoader());
    }
}
