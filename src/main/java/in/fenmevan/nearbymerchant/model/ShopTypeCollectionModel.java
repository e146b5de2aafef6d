/*
 * Bundles two-level grouped data. It holds an insertion-ordered map from each group name to its
 * child models, a second map from group name to the children's display names, and a list of group
 * names. ShopTypeModelMapper fills all three in source order, and LinkedHashMap keeps that order
 * when iterating. The class is Parcelable so the whole bundle can be passed between Android
 * components, with a custom layout for each collection.
 */
package in.fenmevan.nearbymerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopTypeCollectionModel implements Parcelable {
    //所有数据集合  key:父级区域   value:对应的子区域集合
    public LinkedHashMap<String, List<ShopTypeModel>> originDataCollection;
    //显示数据集合  key:父级区域名   value:子区域名集合
    public LinkedHashMap<String, List<String>> showDataCollection;
    //组内数据
    public ArrayList<String> groupDataList;

    /**
     * The explicit empty constructor is needed because the Parcel constructor exists; the mapper
     * builds bundles through this one.
     */
    public ShopTypeCollectionModel() {
    }

    public void setGroupDataList(ArrayList<String> groupDataList) {
        this.groupDataList = groupDataList;
    }

    public void setOriginDataCollection(LinkedHashMap<String, List<ShopTypeModel>> originDataCollection) {
        this.originDataCollection = originDataCollection;
    }

    public void setShowDataCollection(LinkedHashMap<String, List<String>> showDataCollection) {
        this.showDataCollection = showDataCollection;
    }

    public ArrayList<String> getGroupDataList() {
        return groupDataList;
    }

    public LinkedHashMap<String, List<ShopTypeModel>> getOriginDataCollection() {
        return originDataCollection;
    }

    public LinkedHashMap<String, List<String>> getShowDataCollection() {
        return showDataCollection;
    }

    /**
     * Parcelable
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null origin map is written as a size of -1, which the Parcel constructor turns back into
     * null. An empty map writes 0 and comes back as an empty map.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The origin map is written entry by entry with its children parcelled; the show map goes
        // through Java serialization. Write and read order must stay the same.
        if (originDataCollection == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(originDataCollection.size());
            for (Map.Entry<String, List<ShopTypeModel>> entry : originDataCollection.entrySet()) {
                parcel.writeString(entry.getKey());
                // writeList stores each ShopTypeModel as a Parcelable tagged with its class name,
                // which is why the reader must pass ShopTypeModel's class loader.
                parcel.writeList(entry.getValue());
            }
        }
        // Java serialization brings the map back as a LinkedHashMap, which the cast in the Parcel
        // constructor depends on.
        parcel.writeSerializable(showDataCollection);
        // A null group list is written as -1 and read back as null by createStringArrayList.
        parcel.writeStringList(groupDataList);
    }
    
    /**
     * Android rebuilds parcelled instances through this static CREATOR field.
     */
    public static final Parcelable.Creator<ShopTypeCollectionModel> CREATOR = new Parcelable.Creator<ShopTypeCollectionModel>() {
        // 使用这个回调方法从Parcel中创建此类的实例
        @Override
        public ShopTypeCollectionModel createFromParcel(Parcel p) {
            return new ShopTypeCollectionModel(p);
        }
    
        // 创建一个类型为T，长度为size的数组
        @Override
        public ShopTypeCollectionModel[] newArray(int size) {
            return new ShopTypeCollectionModel[size];
        }
    };
    
    /**
     * Reads the three collections in exactly the order writeToParcel wrote them.
     */
    public ShopTypeCollectionModel(Parcel parcel) {
        int originSize = parcel.readInt();
        // For example, a size of -1 skips the loop and leaves the map null, while a size of 2
        // reads two key and list pairs in their original order.
        if (originSize >= 0) {
            originDataCollection = new LinkedHashMap<String, List<ShopTypeModel>>();
            for (int i = 0; i < originSize; i++) {
                String key = parcel.readString();
                // readArrayList returns a raw ArrayList, so this cast is unchecked. The class
                // loader lets each item be rebuilt through ShopTypeModel's CREATOR.
                originDataCollection.put(key, (List<ShopTypeModel>) parcel.readArrayList(ShopTypeModel.class.getClassLoader()));
            }
        }
        showDataCollection = (LinkedHashMap<String, List<String>>) parcel.readSerializable();
        groupDataList = parcel.createStringArrayList();
    
    }
    
}
