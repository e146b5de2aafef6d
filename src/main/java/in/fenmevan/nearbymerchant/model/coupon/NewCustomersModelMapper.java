/*
 * Converts a customers response entity into a list model, mapping each customer entry to an id,
 * nickname and parsed avatar Uri. The list map wraps the whole walk and turns any failure into a
 * ParamsMappingException; the per-customer map has no such guard when called on its own.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;
import android.net.Uri;

import in.fenmevan.nearbymerchant.data.entity.coupon.CustomerEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomersEntity;
import in.fenmevan.nearbymerchant.data.exception.ParamsMappingException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewCustomersModelMapper {

    public Context mContext;

    @Inject
    public NewCustomersModelMapper(Context context) {
        mContext = context;
    }

    public NewCustomerListModel map(CustomersEntity customersEntity) {
        NewCustomerListModel newCustomerListModel = new NewCustomerListModel();


        // Any exception, such as one from a null customer_info list, is replaced by
        // ParamsMappingException without logging the cause.
        try {
            newCustomerListModel.setCutomerCount(String.valueOf(customersEntity.customer_num));
            List<NewCustomerModel> newCustomerModels = new ArrayList<NewCustomerModel>();

            // The output list keeps the order of customer_info, one model per entry.
            for (CustomerEntity customerEntity : customersEntity.customer_info) {
                NewCustomerModel newCustomerModel = map(customerEntity);
                newCustomerModels.add(newCustomerModel);
            }

            newCustomerListModel.setNewCustomerViewModels(newCustomerModels);
        } catch (Exception e) {
            throw new ParamsMappingException(mContext);
        }

        return newCustomerListModel;
    }

    public NewCustomerModel map(CustomerEntity customerEntity) {
        NewCustomerModel newCustomerModel = new NewCustomerModel();
        newCustomerModel.setId(customerEntity.id);
        newCustomerModel.setCustomerName(customerEntity.nickname);
        newCustomerModel.setCustomerAvatar(Uri.parse(customerEntity.avatar));
        return newCustomerModel;
    }
}
