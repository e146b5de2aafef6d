/*
 * Carries an amount string and an AcquirePayModel between Android components as a Parcelable.
 */
package in.fenmevan.nearbymerchant.outsidetrade;

import android.os.Parcel;
import android.os.Parcelable;

import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;

public class OutsideTradePayModel implements Parcelable {
    private String amount;
    private AcquirePayModel model;

    public OutsideTradePayModel(String amount, AcquirePayModel model) {
        this.amount = amount;
        this.model = model;
    }

    public String getAmount() {
        return amount;
    }

    public AcquirePayModel getModel() {
        return model;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setModel(AcquirePayModel model) {
        this.model = model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order, amount then model, must match the read order in the Parcel constructor, or
     * the parcel is misread. A null model is written as a null marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeParcelable(model,flags);
    }

    public OutsideTradePayModel(Parcel in) {
        amount = in.readString();
        // Passing the AcquirePayModel class loader lets the nested Parcelable's class be found
        // while unparcelling.
        model = in.readParcelable(AcquirePayModel.class.getClassLoader());
    }

    public static final Creator<OutsideTradePayModel> CREATOR = new Creator<OutsideTradePayModel>() {
        @Override
        public OutsideTradePayModel createFromParcel(Parcel in) {
            return new OutsideTradePayModel(in);
        }

        @Override
        public OutsideTradePayModel[] newArray(int size) {
            return new OutsideTradePayModel[size];
        }
    };
}
