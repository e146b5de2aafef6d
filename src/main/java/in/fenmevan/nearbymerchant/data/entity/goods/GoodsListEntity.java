/*
 * Models a list of goods, each with prices, a category, a description and nested spec and
 * attribute lists, and lets every item and its nested parts pass through an Android Parcel. The
 * outer holder only wraps the item list and is not itself Parcelable, so callers parcel the
 * ListEntity items one by one or as a list. Each Parcelable type writes its fields in
 * writeToParcel and reads them back, in the same order, in a constructor that takes a Parcel; its
 * CREATOR calls that constructor. Spec lists travel as generic lists that carry class names, while
 * attribute value lists travel as typed lists resolved through their CREATOR.
 */
package in.fenmevan.nearbymerchant.data.entity.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodsListEntity{
    /**
     * Item list; it stays null until setList is called, and getList hands out this same list, so
     * changes made by the caller show here.
     */
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * One goods item: origamt, txamt and weight are plain ints, while ids, names, the image and
     * the category are strings.
     */
    public static class ListEntity implements Parcelable {

        /**
         * Defaults to 1 only for items built with the no-arg constructor; the Parcel constructor
         * overwrites it with the parceled value.
         */
        private int available=1;
        private int origamt;
        private String name;
        private String img;
        private String unionid;
        private String cate_name;
        private int weight;
        private int txamt;
        private String cate_id;
        private String descr;
        private String id;
        private List<SpecListEntity> spec_list;
        private List<AttrListEntity> attr_list;

        public List<AttrListEntity> getAttr_list() {
            return attr_list;
        }

        public void setAttr_list(List<AttrListEntity> attr_list) {
            this.attr_list = attr_list;
        }

        public int getAvailable() {
            return available;
        }

        public int getOrigamt() {
            return origamt;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getCate_name() {
            return cate_name;
        }

        public int getWeight() {
            return weight;
        }

        public int getTxamt() {
            return txamt;
        }

        public String getCate_id() {
            return cate_id;
        }

        public String getDescr() {
            return descr;
        }

        public String getId() {
            return id;
        }


        public void setAvailable(int available) {
            this.available = available;
        }

        public void setOrigamt(int origamt) {
            this.origamt = origamt;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setTxamt(int txamt) {
            this.txamt = txamt;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<SpecListEntity> getSpec_list() {
            return spec_list;
        }

        public void setSpec_list(List<SpecListEntity> spec_list) {
            this.spec_list = spec_list;
        }

        /**
         * Required by the Parcelable contract; every Parcel read of a ListEntity goes through
         * createFromParcel, and newArray(3) yields an array of three null slots for the framework
         * to fill.
         */
        public static final Parcelable.Creator<ListEntity> CREATOR = new Parcelable.Creator<ListEntity>() {
            @Override
            public ListEntity createFromParcel(Parcel parcel) {
                return new ListEntity(parcel);
            }

            @Override
            public ListEntity[] newArray(int size) {
                return new ListEntity[size];
            }
        };

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here is the wire format: the Parcel constructor must read the same types in
         * the same order, so adding, removing or moving a field needs the same change in both
         * places, or every later read picks up the wrong bytes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.available);
            dest.writeInt(this.origamt);
            dest.writeString(this.name);
            dest.writeString(this.img);
            dest.writeString(this.unionid);
            dest.writeString(this.cate_name);
            dest.writeInt(this.weight);
            dest.writeInt(this.txamt);
            dest.writeString(this.cate_id);
            dest.writeString(this.descr);
            dest.writeString(this.id);
            // writeList writes each element together with its class name, which is why the reader
            // must pass a class loader that can find SpecListEntity and AttrListEntity.
            dest.writeList(this.spec_list);
            dest.writeList(this.attr_list);
        }

        /**
         * Leaves every field at its default: available is 1, the other ints are 0, and the strings
         * and lists are null.
         */
        public ListEntity() {
        }

        /**
         * Mirror of writeToParcel; each read follows its exact order and type.
         */
        public ListEntity(Parcel dest) {
            this.available = dest.readInt();
            this.origamt = dest.readInt();
            this.name=dest.readString();
            this.img=dest.readString();
            this.unionid=dest.readString();
            this.cate_name=dest.readString();
            this.weight=dest.readInt();
            this.txamt=dest.readInt();
            this.cate_id=dest.readString();
            this.descr=dest.readString();
            this.id=dest.readString();
            // readList appends into an existing list, so a fresh list is made first; a null list
            // written on the other side reads back as this empty list, not as null.
            this.spec_list = new ArrayList<>();
           dest.readList(this.spec_list,SpecListEntity.class.getClassLoader());
            // Same handling as spec_list; the initial capacity of 0 has no effect on the result.
            this.attr_list = new ArrayList<>(0);
           dest.readList(this.attr_list,AttrListEntity.class.getClassLoader());
        }

        /**
         * One spec of an item with its own id, spec label and two int amounts, parceled as id,
         * origamt, spec, txamt in that order.
         */
        public static class SpecListEntity implements Parcelable{

            private String id;
            private int origamt;
            private String spec;
            private int txamt;

            public String getId() {
                return id;
            }

            public int getOrigamt() {
                return origamt;
            }

            public String getSpec() {
                return spec;
            }

            public int getTxamt() {
                return txamt;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOrigamt(int origamt) {
                this.origamt = origamt;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public void setTxamt(int txamt) {
                this.txamt = txamt;
            }

            public static final Parcelable.Creator<SpecListEntity> CREATOR = new Parcelable.Creator<SpecListEntity>() {
                @Override
                public SpecListEntity createFromParcel(Parcel parcel) {
                    return new SpecListEntity(parcel);
                }

                @Override
                public SpecListEntity[] newArray(int size) {
                    return new SpecListEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Must match the order read in SpecListEntity(Parcel): string, int, string, int.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeInt(this.origamt);
                dest.writeString(this.spec);
                dest.writeInt(this.txamt);
            }

            public SpecListEntity(){}

            public SpecListEntity(Parcel dest){
                this.id=dest.readString();
                this.origamt=dest.readInt();
                this.spec=dest.readString();
                this.txamt=dest.readInt();
            }

        }

        /**
         * One attribute of an item with its values; unlike ListEntity, its availability is a
         * String, defaulting to "1" for the no-arg constructor.
         */
        public static class AttrListEntity implements Parcelable{

            private String attr_id;
            private String attr_name;
            private String available="1";
            private List<GoodsAttrValueEntity> attr_value_list;

            public String getAttr_id() {
                return attr_id;
            }

            public String getAttr_name() {
                return attr_name;
            }

            public String getAvailable() {
                return available;
            }

            public List<GoodsAttrValueEntity> getAttr_value_list() {
                return attr_value_list;
            }

            public void setAttr_id(String attr_id) {
                this.attr_id = attr_id;
            }

            public void setAttr_name(String attr_name) {
                this.attr_name = attr_name;
            }

            public void setAvailable(String available) {
                this.available = available;
            }

            public void setAttr_value_list(List<GoodsAttrValueEntity> attr_value_list) {
                this.attr_value_list = attr_value_list;
            }

            /**
             * Prints the id, name and availability but leaves out the value list.
             */
            @Override
            public String toString() {
                return "GoodsAttrRequest{" +
                        "attr_id='" + attr_id + '\'' +
                        ", attr_name='" + attr_name + '\'' +
                        ", available='" + available + '\'' +
                        '}';
            }

            public static final Parcelable.Creator<AttrListEntity> CREATOR = new Parcelable.Creator<AttrListEntity>() {
                @Override
                public AttrListEntity createFromParcel(Parcel parcel) {
                    return new AttrListEntity(parcel);
                }

                @Override
                public AttrListEntity[] newArray(int size) {
                    return new AttrListEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * writeTypedList writes only the count and each element's fields, without class names,
             * so the reader must use createTypedArrayList with GoodsAttrValueEntity.CREATOR.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.attr_id);
                dest.writeString(this.attr_name);
                dest.writeString(this.available);
                dest.writeTypedList(this.attr_value_list);
            }

            public AttrListEntity(){}

            public AttrListEntity(Parcel dest){
                this.attr_id=dest.readString();
                this.attr_name=dest.readString();
                this.available=dest.readString();
                // createTypedArrayList returns a new list, or null when a null list was written,
                // so attr_value_list can be null after unparceling.
                this.attr_value_list = dest.createTypedArrayList(GoodsAttrValueEntity.CREATOR);
            }

            /**
             * One value of an attribute: id, display name and availability, all strings; available
             * has no default and is null until set.
             */
            public static class GoodsAttrValueEntity implements Parcelable{

                private String value_id;
                private String value_name;
                private String available;

                public String getAvailable() {
                    return available;
                }

                public void setAvailable(String available) {
                    this.available = available;
                }

                public String getValue_id() {
                    return value_id;
                }

                public String getValue_name() {
                    return value_name;
                }

                public void setValue_id(String value_id) {
                    this.value_id = value_id;
                }

                public void setValue_name(String value_name) {
                    this.value_name = value_name;
                }

                @Override
                public String toString() {
                    return "GoodsAttrValueRequst{" +
                            "value_id='" + value_id + '\'' +
                            ", value_name='" + value_name + '\'' +
                            ", available='" + available + '\'' +
                            '}';
                }

                public static final Parcelable.Creator<GoodsAttrValueEntity> CREATOR = new Parcelable.Creator<GoodsAttrValueEntity>() {
                    @Override
                    public GoodsAttrValueEntity createFromParcel(Parcel parcel) {
                        return new GoodsAttrValueEntity(parcel);
                    }

                    @Override
                    public GoodsAttrValueEntity[] newArray(int size) {
                        return new GoodsAttrValueEntity[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes three strings in the order value_id, value_name, available, which
                 * GoodsAttrValueEntity(Parcel) reads back in that same order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.value_id);
                    dest.writeString(this.value_name);
                    dest.writeString(this.available);
                }

                public GoodsAttrValueEntity(){}

                public GoodsAttrValueEntity(Parcel dest){
                    this.value_id=dest.readString();
                    this.value_name=dest.readString();
                    this.available=dest.readString();
                }

            }
        }
    }
}
