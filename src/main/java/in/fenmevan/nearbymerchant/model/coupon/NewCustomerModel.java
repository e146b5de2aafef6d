/*
 * Plain holder for one customer row: an id string, a display name and the avatar as a parsed Uri,
 * all filled by NewCustomersModelMapper through the setters without checks.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.net.Uri;

public class NewCustomerModel {

    public String id;

    public Uri customerAvatar;

    public String customerName;

    public void setCustomerAvatar(Uri customerAvatar) {
        this.customerAvatar = customerAvatar;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Uri getCustomerAvatar() {
        return customerAvatar;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getId() {
        return id;
    }
}
