/*
 * Holds one named goods attribute with its list of option values, and makes both Parcelable so
 * they can travel in an Intent or Bundle. Values can be appended one at a time through
 * addAttrValue, which creates the list when needed, or replaced whole through setValues. The count
 * and emptiness checks treat a null list as empty. Parceling writes the three strings and then the
 * typed value list, and the Parcel constructor reads them back in that same order; each nested
 * AttrValueModel repeats the pattern for its own fields.
 */
package in.fenmevan.nearbymerchant.model.goods;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttrModel implements Parcelable {

    public String id;

    public String name;

    public String available;

    public List<AttrValueModel> values;

    public GoodsAttrModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so the two must change
     * together. createTypedArrayList gives back null when a null list was written, so values can
     * arrive null.
     */
    public GoodsAttrModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        available = in.readString();
        values = in.createTypedArrayList(AttrValueModel.CREATOR);
    }

    public static final Creator<GoodsAttrModel> CREATOR = new Creator<GoodsAttrModel>() {
        @Override
        public GoodsAttrModel createFromParcel(Parcel in) {
            return new GoodsAttrModel(in);
        }

        @Override
        public GoodsAttrModel[] newArray(int size) {
            return new GoodsAttrModel[size];
        }
    };

    /**
     * Wraps the raw string in a new AttrValueModel, whose available flag starts as "1", and
     * appends it. A null list is created first, so callers need not call setValues beforehand.
     * Duplicate or empty strings are appended as given.
     */
    public void addAttrValue(String value){
        if (values == null){
            values = new ArrayList<>();
        }
        AttrValueModel model = new AttrValueModel();
        model.setValue(value);
        values.add(model);
    }

    /**
     * Returns 0 rather than failing when no list has been set.
     */
    public int getAttrValueCount(){
        if (values == null){
            return 0;
        }
        return values.size();
    }

    public String getAvailable() {
        return available;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AttrValueModel> getValues() {
        return values;
    }

    /**
     * True when the list is null or empty, or when every entry's value is null or "". The loop
     * stops at the first non-empty value. For example, values ["", null, "red"] give false, while
     * ["", null] give true.
     */
    public boolean isValuesEmpty(){
        boolean empty = true;
        if (values == null){
            return empty;
        }
        for (AttrValueModel model : values){
            if (!TextUtils.isEmpty(model.getValue())){
                empty = false;
                break;
            }
        }
        return empty;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValues(List<AttrValueModel> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "GoodsAttrModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", available='" + available + '\'' +
                ", values=" + values +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must match the Parcel constructor: id, name and available, then the value list, which
     * writeTypedList serializes through each AttrValueModel.writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(available);
        dest.writeTypedList(values);
    }

    /**
     * One selectable value of an attribute. available defaults to "1" for instances built with the
     * no-arg constructor, while parceled instances take whatever string was written.
     */
    public static class AttrValueModel implements Parcelable {

        public String id;

        public String value;

        public String available = "1";

        public AttrValueModel() {
        }

        /**
         * Mirrors writeToParcel below: id, then value, then available.
         */
        public AttrValueModel(Parcel in) {
            id = in.readString();
            value = in.readString();
            available = in.readString();
        }

        public static final Creator<AttrValueModel> CREATOR = new Creator<AttrValueModel>() {
            @Override
            public AttrValueModel createFromParcel(Parcel in) {
                return new AttrValueModel(in);
            }

            @Override
            public AttrValueModel[] newArray(int size) {
                return new AttrValueModel[size];
            }
        };

        public String getAvailable() {
            return available;
        }

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "AttrValueModel{" +
                    "id='" + id + '\'' +
                    ", value='" + value + '\'' +
                    ", available='" + available + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(value);
            dest.writeString(available);
        }
    }
}
