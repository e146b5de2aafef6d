/*
 * Holds one operator row for a list adapter: its identity, mobile, status and the text shown for
 * that status, the mobile of the owning account, a remote-pay permission flag, and the selection
 * state and position that the adapter base type reads through type() and originPos().
 * OperatorModelMapper fills it from an Operator entity. The Parcelable part carries only id, name,
 * mobile, belongAccountMobile, status and statusDesc, so selected, originPos and hasRemotePayPerm
 * come back at their defaults after a parcel round trip.
 */
package in.fenmevan.nearbymerchant.model.operator;

import android.os.Parcel;
import android.os.Parcelable;

import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolderModel;

public class OperatorModel extends BaseViewHolderModel implements Parcelable {

    public boolean selected;
    public String id;
    public String name;
    public String mobile;

    /**
     * The mapper sets this to the logged-in user's mobile, not to a value from the entity.
     */
    public String belongAccountMobile;

    /**
     * Position in the list the mapper builds: 0 for the leading entry, 1 upward for mapped
     * operators, -1 for a padding entry.
     */
    public int originPos;
    public int status;
    public String statusDesc;
    public boolean hasRemotePayPerm = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    @Override
    public int type() {
        // Every operator row returns the same fixed view type, padding rows included.
        return 5;
    }

    public void setOriginPos(int originPos) {
        this.originPos = originPos;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int originPos() {
        return originPos;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getStatus() {
        return status;
    }

    public String getBelongAccountMobile() {
        return belongAccountMobile;
    }

    public void setBelongAccountMobile(String belongAccountMobile) {
        this.belongAccountMobile = belongAccountMobile;
    }

    public boolean isHasRemotePayPerm() {
        return hasRemotePayPerm;
    }

    public void setHasRemotePayPerm(boolean hasRemotePayPerm) {
        this.hasRemotePayPerm = hasRemotePayPerm;
    }

    public boolean isActive() {
        // Only status 1 is active; any other value, including the default 0, is inactive.
        return status == 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // selected, originPos and hasRemotePayPerm are left out of this text.
        return "OperatorModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", belongAccountMobile='" + belongAccountMobile + '\'' +
                ", status=" + status +
                ", statusDesc='" + statusDesc + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these fields back in this same order, so adding or moving a
        // field means changing both methods together.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(belongAccountMobile);
        dest.writeInt(status);
        dest.writeString(statusDesc);
    }

    public static final Parcelable.Creator<OperatorModel> CREATOR = new Parcelable.Creator<OperatorModel>() {
        @Override
        public OperatorModel createFromParcel(Parcel in) {
            return new OperatorModel(in);
        }

        @Override
        public OperatorModel[] newArray(int size) {
            return new OperatorModel[size];
        }
    };

    /**
     * Reads in the exact order writeToParcel wrote; selected, originPos and hasRemotePayPerm are
     * not in the parcel and stay false, 0 and false.
     */
    public OperatorModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.belongAccountMobile = in.readString();
        this.status = in.readInt();
        this.statusDesc = in.readString();
    }

    /**
     * Used by the mapper; every field starts at its Java default until a setter runs.
     */
    public OperatorModel() {
    }
}
