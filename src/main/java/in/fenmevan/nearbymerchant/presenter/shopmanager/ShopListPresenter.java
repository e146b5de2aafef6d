/*
 * Backs the paged shop list: the base list presenter requests pages through
 * generateRequestObservable, and results arrive in onRefreshLoad, which replaces the list, or
 * onLoadMore, which appends to it, before the whole list is pushed to the view. Item taps open the
 * detail screen for a result, and a RESULT_OK return starts a new refresh. The shops list is the
 * source for both the view data and the bounds of item clicks, and the view must be set before
 * init.
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.shopmanager.ShopDetailActivity;
import in.fenmevan.nearbymerchant.view.shopmanager.ShopListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class ShopListPresenter extends BaseListPresenter<ShopListView, List<ShopModel>> {

    public List<ShopModel> shops = new ArrayList<>();

    /**
     * Index of the last opened item; -1 means no item has been opened through clickItem, so an
     * activity result is then ignored.
     */
    public int selectedPosition = -1;
    public UserDataRepository repository;
    public ShopModelMapper mapper;
    public ShopListView view;
    public Context context;

    @Inject
    public ShopListPresenter(Context context,
                             UserDataRepository repository,
                             ShopModelMapper mapper) {
        super(context);
        this.context = context;
        this.repository = repository;
        this.mapper = mapper;
    }

    @Override
    public ShopListView onGetLogicView() {
        return view;
    }

    @Override
    public int provideListDataSize() {
        return shops == null ? 0 : shops.size();
    }

    @Override
    public Observable<List<ShopModel>> generateRequestObservable(int page, int pageSize) {
        return repository.getShops("", pageSize, page)
                .map(this::mapToModels);
    }

    @Override
    public void onLoadMore(List<ShopModel> models) {
        // Appends the page, so with 20 shops loaded and a second page of 20, the view receives all
        // 40.
        shops.addAll(models);
        view.setData(shops);
    }

    @Override
    public void onRefreshLoad(List<ShopModel> models) {
        shops.clear();
        shops.addAll(models);
        view.setData(shops);
    }

    @Override
    public void setView(ShopListView v) {
        view = v;
    }

    private List<ShopModel> mapToModels(List<ShopEntity> entities) {
        return mapper.map(entities);
    }

    public void init() {
        view.startRefresh();
        refresh();
    }

    public void clickQuestionBtn() {
        NearStatistic.onSdkEvent(context, "SHOP_MANAGEMENT_QA");
        interaction.startNearActivity(WebActivity.getIntent(context, "https://wx.merchant-help.example/near-v2/branchshop-qa.html", "", true));
    }

    public void clickContactServiceBtn() {
        interaction.startNearActivity(WebActivity.getIntent(context, " http://short-link.example/wkY5uG", "", true));
    }

    /**
     * Rejects taps outside the current list: with 3 shops, positions 0 to 2 are valid and 3 is
     * logged and ignored. Items without a shop id are skipped silently.
     */
    public void clickItem(int position) {

        Timber.d("click shop list position is %s", position);
        if (position < 0 || position >= shops.size()) {
            Timber.e("some error happened, the click position is out of range!");
            return;
        }

        this.selectedPosition = position;
        ShopModel model = shops.get(position);
        if (model != null && model.getShopId() != null) {
            NearStatistic.onSdkEvent(context, "SHOP_INFORMATION");
            Intent intent = ShopDetailActivity.getCallingIntent(context, model.getShopId());
            // Request code 0 is not checked on return; handleActivityResult looks only at the
            // result code.
            interaction.startNearActivityForResult(intent, 0);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (selectedPosition != -1) {
                view.startRefresh();
                refresh();
            }
        }
    }

    @Override
    public boolean clickErrorView() {
        view.startRefresh();
        refresh();
        return super.clickErrorView();
    }

}
