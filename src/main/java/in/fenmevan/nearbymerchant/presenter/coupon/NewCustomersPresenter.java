/*
 * Backs a paged customer list for one coupon activity. initFragmentArguments reads the activity id
 * and sets the title, and generateRequestObservable fetches a page from the repository and maps it
 * to NewCustomerListModel. onRefreshLoad or onLoadMore then rebuild or extend the shared customers
 * list before handing it to the view. The view must be set before initFragmentArguments, which
 * must run before any request so that activityId is populated.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;
import android.os.Bundle;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomersEntity;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomerListModel;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomerModel;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomersModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.coupon.NewCustomersView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class NewCustomersPresenter extends BaseListPresenter<NewCustomersView,
                NewCustomerListModel> {
    public NewCustomersView view;

    @Inject
    public NewCustomersModelMapper mapper;
    public CouponActivityDataRepo activityDataRepo;
    public Context context;
    public String activityId;
    /**
     * One list instance is kept for the presenter's life and passed to the view each time, so
     * refresh clears it in place rather than replacing it.
     */
    public List<NewCustomerModel> customers = new ArrayList<>();

    @Inject
    public NewCustomersPresenter(Context context,CouponActivityDataRepo activityDataRepo) {
        super(context);
        this.context = context;
        this.activityDataRepo = activityDataRepo;
    }
    public void initFragmentArguments(Bundle arguments) {
        activityId = arguments.getString("coupon_activity_id");
        String type = arguments.getString("coupon_type");
        // "20" sets the old-customers title and "21" the new-customers title; a missing or other
        // type keeps the current title.
        if (type != null) {
            switch (type) {
                case "20":
                    view.setTitle(context.getString(R.string.coupon_my_old_customers));
                    break;
                case "21":
                    view.setTitle(context.getString(R.string.coupon_my_new_customers));
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public int provideListDataSize() {
        return  customers.size();
    }

    /**
     * Appends without removing duplicates, so a page fetched twice shows its customers twice.
     */
    @Override
    public void onLoadMore(NewCustomerListModel m) {
        customers.addAll(m.getNewCustomerViewModels());
        view.renderListView(customers);
    }

    @Override
    public void onRefreshLoad(NewCustomerListModel m) {
        customers.clear();
        customers.addAll(m.getNewCustomerViewModels());
        view.renderListView(customers);
    }

    /**
     * The paging values are passed straight to the repository; mapping runs when the observable
     * emits, through the injected mapper.
     */
    @Override
    public Observable<NewCustomerListModel> generateRequestObservable(int mCurrentCount, int offset) {

        return activityDataRepo.getCustomerList(activityId, mCurrentCount, offset)
                        .map(customersEntity -> mapEntity(customersEntity));
    }
    @Override
    public NewCustomersView onGetLogicView() {
        return view;
    }

    @Override
    public void setView(NewCustomersView view) {
        this.view = view;
    }

    private NewCustomerListModel mapEntity(CustomersEntity customersEntity) {

        return mapper.map(customersEntity);
    }

}
