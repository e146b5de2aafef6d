/*
 * Carries one specification of a goods item, meaning a title with its original and discounted
 * price strings, and makes it Parcelable. writeToParcel and the Parcel constructor move the four
 * strings in one fixed order (id, title, originPrice, cheapPrice), so the two must change
 * together.
 */
package in.fenmevan.nearbymerchant.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsSpecificationModel implements Parcelable {

    public String id;

    public String title;

    public String originPrice;

    /**
     * May be null, because NewGoodsMapper sets it only inside its origamt/txamt comparison.
     */
    public String cheapPrice;

    public GoodsSpecificationModel() {
    }

    /**
     * Reads strings in the order writeToParcel writes them; a mismatch would shift values into the
     * wrong fields.
     */
    public GoodsSpecificationModel(Parcel in) {
        id = in.readString();
        title = in.readString();
        originPrice = in.readString();
        cheapPrice = in.readString();
    }

    /**
     * The Parcelable contract looks up this static field to rebuild instances, which it does here
     * through the Parcel constructor.
     */
    public static final Creator<GoodsSpecificationModel> CREATOR = new Creator<GoodsSpecificationModel>() {
        @Override
        public GoodsSpecificationModel createFromParcel(Parcel in) {
            return new GoodsSpecificationModel(in);
        }

        @Override
        public GoodsSpecificationModel[] newArray(int size) {
            return new GoodsSpecificationModel[size];
        }
    };

    public String getCheapPrice() {
        return cheapPrice;
    }

    public String getId() {
        return id;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setCheapPrice(String cheapPrice) {
        this.cheapPrice = cheapPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "GoodsSpecificationModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", originPrice='" + originPrice + '\'' +
                ", cheapPrice='" + cheapPrice + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(originPrice);
        dest.writeString(cheapPrice);
    }
}
