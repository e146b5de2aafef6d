/*
 * Groups merchant services under one module with an id, colour and name. ServiceGroupModelMapper
 * builds it, and it is Parcelable so that the group and its services can be passed between
 * components. The services list is written with writeList and read back with readList, which
 * relies on MchtServiceModel being Parcelable.
 */
package in.fenmevan.nearbymerchant.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ServiceGroupModel implements Parcelable {

    public String id;
    public String color;
    public String name;
    /**
     * Filled by the mapper with a new list; an empty list means the module has no services.
     */
    public List<MchtServiceModel> services;


    public ServiceGroupModel() {

    }

    public String getColor() {
        return color;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<MchtServiceModel> getServices() {
        return services;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServices(List<MchtServiceModel> services) {
        this.services = services;
    }

    @Override
    public String toString() {
        return "ServiceGroupModel{" +
                "id='" + id + '\'' +
                ", color='" + color + '\'' +
                ", name='" + name + '\'' +
                ", services=" + services +
                '}';
    }

    public static final Creator<ServiceGroupModel> CREATOR = new Creator<ServiceGroupModel>() {
        @Override
        public ServiceGroupModel createFromParcel(Parcel in) {
            return new ServiceGroupModel(in);
        }

        @Override
        public ServiceGroupModel[] newArray(int size) {
            return new ServiceGroupModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three strings go first and the list last, and the Parcel constructor reads them in that
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.color);
        dest.writeString(this.name);
        // writeList stores each element together with its type, so every element must be a type
        // that Parcel can write, here MchtServiceModel.
        dest.writeList(this.services);
    }

    public ServiceGroupModel(Parcel in) {
        this.id = in.readString();
        this.color = in.readString();
        this.name = in.readString();
        // readList appends into the list it is given, so the list is created first.
        this.services = new ArrayList<>();
        // The class loader lets the parcel locate MchtServiceModel's CREATOR when it rebuilds each
        // element.
        in.readList(this.services, MchtServiceModel.class.getClassLoader());
    }
}
