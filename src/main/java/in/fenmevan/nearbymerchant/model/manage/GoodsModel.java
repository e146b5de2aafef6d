/*
 * Holds one goods item (id, title, price, images, description, status) and lets Android carry it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package in.fenmevan.nearbymerchant.model.manage;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsModel implements Parcelable {

    public String id;
    public String title;
    public float  price;
    public String headImageUrl;
    public String[] images;
    public String description;
    /**
     * GoodsModelMapper.Status names 0 as NORMAL and 2 as DELETED, and the mapper copies this value
     * straight from the source record.
     */
    public int status;

    public void setDescription(String descr) {
        this.description = descr;
    }

    public void setHeadImageUrl(String head_image) {
        this.headImageUrl = head_image;
    }

    public void setId(String encrypted_foodid) {
        this.id = encrypted_foodid;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getId() {
        return id;
    }

    public String[] getImages() {
        return images;
    }

    public float getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeFloat(price);
        parcel.writeString(headImageUrl);
        // writeStringArray accepts a null array, and createStringArray reads it back as null, so
        // an item without images survives the round trip.
        parcel.writeStringArray(images);
        parcel.writeString(description);
        parcel.writeInt(status);
    }

    public GoodsModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    public GoodsModel(Parcel parcel) {
        id = parcel.readString();
        title = parcel.readString();
        price = parcel.readFloat();
        headImageUrl = parcel.readString();
        images = parcel.createStringArray();
        description = parcel.readString();
        status = parcel.readInt();
    }

    /**
     * Android finds this field by its exact name, CREATOR, when it unparcels a GoodsModel or an
     * array of them.
     */
    public static final Parcelable.Creator<GoodsModel> CREATOR
        = new Parcelable.Creator<GoodsModel>() {
          @Override
          public GoodsModel createFromParcel(Parcel parcel) {
              return new GoodsModel(parcel);
          }
          @Override
          public GoodsModel[] newArray(int size) {
              return new GoodsModel[size];
          }
        };
}
