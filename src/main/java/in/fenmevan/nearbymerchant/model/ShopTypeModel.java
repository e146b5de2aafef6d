/*
 * One child entry in a two-level list, holding its own id, name and weight plus its parent's id
 * and name. ShopTypeModelMapper uses it for both shop types and cities, and the city mappings
 * leave weight at 0. It is Parcelable so lists of it can travel inside ShopTypeCollectionModel
 * parcels.
 */
package in.fenmevan.nearbymerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopTypeModel implements Parcelable {
    public int parentId;
    public String parentName;
    public int id;
    public int weight;
    public String name;

    public ShopTypeModel() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentName() {
        return parentName;
    }

    /**
     * The getter for parentId is named getParent_id; no getParentId exists, so callers must use
     * this name.
     */
    public int getParent_id() {
        return parentId;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Parcelable
     */
    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Writes parentId, parentName, id, weight, name. The Parcel constructor must read in this same
     * order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(parentId);
        parcel.writeString(parentName);
        parcel.writeInt(id);
        parcel.writeInt(weight);
        parcel.writeString(name);
    }
    
    /**
     * Android rebuilds instances, including those nested in ShopTypeCollectionModel lists, through
     * this static CREATOR field.
     */
    public static final Parcelable.Creator<ShopTypeModel> CREATOR = new Parcelable.Creator<ShopTypeModel>() {
        // 使用这个回调方法从Parcel中创建此类的实例
        @Override
        public ShopTypeModel createFromParcel(Parcel p) {
            return new ShopTypeModel(p);
        }
    
        // 创建一个类型为T，长度为size的数组
        @Override
        public ShopTypeModel[] newArray(int size) {
            return new ShopTypeModel[size];
        }
    };
    
    /**
     * Mirrors writeToParcel's order: two ints and a string, then an int, an int and a string.
     */
    public ShopTypeModel(Parcel parcel) {
        parentId = parcel.readInt();
        parentName = parcel.readString();
        id = parcel.readInt();
        weight = parcel.readInt();
        name = parcel.readString();
    
    }
    
}
