/*
 * Plain holder that pairs a customer count, kept as a display string, with the per-customer models
 * built by NewCustomersModelMapper; the setters store what they are given without checks or
 * copies.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import java.util.List;

public class NewCustomerListModel {

    public String cutomerCount;

    public List<NewCustomerModel> newCustomerViewModels;

    public void setCutomerCount(String cutomerCount) {
        this.cutomerCount = cutomerCount;
    }

    public void setNewCustomerViewModels(List<NewCustomerModel> newCustomerViewModels) {
        this.newCustomerViewModels = newCustomerViewModels;
    }

    public String getCutomerCount() {
        return cutomerCount;
    }

    public List<NewCustomerModel> getNewCustomerViewModels() {
        return newCustomerViewModels;
    }
}
