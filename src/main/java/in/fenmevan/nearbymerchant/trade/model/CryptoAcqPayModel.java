/*
 * Pairs an AcquirePayModel with the fiat amount converted from a digital currency and, once the
 * user picks one, the chosen CryptoCoin, so the selection can travel between screens as a
 * Parcelable. The nested CryptoCoin class carries a coin's id, name, short name and icon Uri and
 * is Parcelable on its own, so the outer writeToParcel nests it with writeParcelable. In both
 * classes the write and read sequences must keep the same order.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import in.fenmevan.nearbymerchant.model.BaseModel;

public class CryptoAcqPayModel extends BaseModel implements Parcelable {

    private AcquirePayModel acquirePayModel;
    /**
     * 数字货币转化后的法币金额，用户选择数字货币后，详情页展示用
     */
    private String amount;
    /**
     * 数字货币信息
     */
    private CryptoCoin cryptoCoin;

    /**
     * Leaves cryptoCoin null until setCryptoCoin is called. writeParcelable and readParcelable
     * carry a null through a Parcel as null, so an instance can be parceled before a coin is
     * chosen.
     */
    public CryptoAcqPayModel(AcquirePayModel acquirePayModel, String amount) {
        this.acquirePayModel = acquirePayModel;
        this.amount = amount;
    }

    public AcquirePayModel getAcquirePayModel() {
        return acquirePayModel;
    }

    public String getAmount() {
        return amount;
    }

    public CryptoCoin getCryptoCoin() {
        return cryptoCoin;
    }

    public void setCryptoCoin(CryptoCoin cryptoCoin) {
        this.cryptoCoin = cryptoCoin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.acquirePayModel, flags);
        dest.writeString(this.amount);
        dest.writeParcelable(this.cryptoCoin, flags);
    }

    /**
     * Reads in write order: acquirePayModel, amount, then cryptoCoin. Each readParcelable gets the
     * class loader of its expected type so the class name stored in the Parcel can be resolved.
     */
    public CryptoAcqPayModel(Parcel in) {
        this.acquirePayModel = in.readParcelable(AcquirePayModel.class.getClassLoader());
        this.amount = in.readString();
        this.cryptoCoin = in.readParcelable(CryptoCoin.class.getClassLoader());
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates empty
     * slots.
     */
    public static final Creator<CryptoAcqPayModel> CREATOR = new Creator<CryptoAcqPayModel>() {
        @Override
        public CryptoAcqPayModel createFromParcel(Parcel source) {
            return new CryptoAcqPayModel(source);
        }

        @Override
        public CryptoAcqPayModel[] newArray(int size) {
            return new CryptoAcqPayModel[size];
        }
    };

    /**
     * Every field is set in a constructor and exposed only through getters, so an instance is not
     * changed after it is built.
     */
    public static class CryptoCoin implements Parcelable {
        private int id;
        private String name;
        private String shortName;
        private Uri icon;

        public CryptoCoin(int id, String name, String shortName, Uri icon) {
            this.id = id;
            this.name = name;
            this.shortName = shortName;
            this.icon = icon;
        }

        public Uri getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShortName() {
            return shortName;
        }

        @Override
        public String toString() {
            return "CyptoCoin{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", shortName='" + shortName + '\'' +
                    ", icon=" + icon +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id as an int, then name and shortName, then the icon Uri. The Parcel constructor
         * below reads them in the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.shortName);
            dest.writeParcelable(this.icon, flags);
        }

        /**
         * Mirrors writeToParcel exactly. The icon is read with Uri's class loader.
         */
        public CryptoCoin(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.shortName = in.readString();
            this.icon = in.readParcelable(Uri.class.getClassLoader());
        }

        public static final Creator<CryptoCoin> CREATOR = new Creator<CryptoCoin>() {
            @Override
            public CryptoCoin createFromParcel(Parcel source) {
                return new CryptoCoin(source);
            }

            @Override
            public CryptoCoin[] newArray(int size) {
                return new CryptoCoin[size];
            }
        };
    }
}
