/*
 * Carries what the UI shows about a paying consumer: an avatar Uri, a payment-type logo Uri and a
 * display name. All three are set in the public constructor, and the class has only getters.
 * writeToParcel and the Parcel constructor both handle the fields in the order userIcon,
 * payTypeLogo, userName.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ConsumerInfo implements Parcelable {

    /**
     * 用户头像
     */
    private Uri userIcon;
    /**
     * 支付类型logo
     */
    private Uri payTypeLogo;
    /**
     * 用户名称
     */
    private String userName;

    public Uri getPayTypeLogo() {
        return payTypeLogo;
    }

    public Uri getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userIcon, flags);
        dest.writeParcelable(this.payTypeLogo, flags);
        dest.writeString(this.userName);
    }

    public ConsumerInfo(Uri userIcon, Uri payTypeLogo, String userName) {
        this.userIcon = userIcon;
        this.payTypeLogo = payTypeLogo;
        this.userName = userName;
    }

    /**
     * Private, so only CREATOR rebuilds an instance from a Parcel. Passing Uri's class loader lets
     * readParcelable resolve the Uri class that was written.
     */
    private ConsumerInfo(Parcel in) {
        this.userIcon = in.readParcelable(Uri.class.getClassLoader());
        this.payTypeLogo = in.readParcelable(Uri.class.getClassLoader());
        this.userName = in.readString();
    }

    public static final Creator<ConsumerInfo> CREATOR = new Creator<ConsumerInfo>() {
        @Override
        public ConsumerInfo createFromParcel(Parcel source) {
            return new ConsumerInfo(source);
        }

        @Override
        public ConsumerInfo[] newArray(int size) {
            return new ConsumerInfo[size];
        }
    };
}
