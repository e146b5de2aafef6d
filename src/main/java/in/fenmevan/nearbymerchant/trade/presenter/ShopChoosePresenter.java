/*
 * Drives a shop picker: it loads all shops, sorts them by pinyin, tracks one selection and reports
 * the choice through TradeFilterInteraction. selectedIndex -1 means all shops, shown by a separate
 * view flag rather than a list entry; other indices point into shopList, whose entries carry their
 * own selected flag. init selects all shops and starts the load; choosing all shops or a list item
 * notifies the interaction and hides the picker. setView and setInteraction must be called first,
 * because both are used without checks. A failed load shows an error page, and clicking it reruns
 * loadShops.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.view.ShopChooseView;
import in.fenmevan.nearbymerchant.trade.view.TradeFilterView;
import in.fenmevan.nearbymerchant.utils.PinYin2Abbreviation;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class ShopChoosePresenter extends BasePresenter {

    public Context            context;
    public UserDataRepository repository;
    public ShopModelMapper    mapper;
    public ExecutorTransformer transformer;

    public ShopChooseView     view;
    /**
     * -1 stands for the all-shops option; 0 and above index into the sorted shopList.
     */
    public int selectedIndex = -1;

    /**
     * Null until the first load succeeds and replaced by each reload, so indices always refer to
     * the sorted order on screen.
     */
    public List<ShopModel> shopList;

    /**
     * Receives the chosen shop, or null for all shops, and closes the picker.
     */
    public TradeFilterView.TradeFilterInteraction interaction;

    @Inject
    public ShopChoosePresenter(Context context, UserDataRepository repository,
                               ShopModelMapper mapper, ExecutorTransformer transformer) {
        this.context = context;
        this.repository = repository;
        this.mapper = mapper;
        this.transformer = transformer;
    }

    public void setInteraction(TradeFilterView.TradeFilterInteraction interaction) {
        this.interaction = interaction;
    }

    public void setView(ShopChooseView view) {
        this.view = view;
    }

    public void init(Bundle data) {
        // Marks all shops as the default choice before any data arrives.
        setShopSelected(-1, true);
        loadShops();
    }

    public void clickAllShop() {
        Timber.d("choose all shop ");
        // Clears the old choice first. If selectedIndex is 3, shop 3 is unflagged. If it is
        // already -1, the all-shops view is cleared and then set again two lines below.
        setShopSelected(selectedIndex, false);
        selectedIndex = -1;
        setShopSelected(-1, true);
        view.notifyListDataChanged();
        // Null tells the listener that no single shop is chosen.
        interaction.onChooseShop(null);
        interaction.hideChooseShopFragment();
    }

    public void clickBackBtn() {
        interaction.hideChooseShopFragment();
    }

    public void clickShopListItem(int position) {

        // Taps before the list has loaded, or at a position at or past its size, are ignored.
        if (shopList != null && shopList.size() > position) {

            // Tapping the shop that is already selected skips the flag update and refresh. For
            // example, with selectedIndex 2, tapping 2 still reports shop 2 and closes the picker.
            if (position != selectedIndex) {
                // 取消之前的选中
                setShopSelected(selectedIndex, false);

                // 设置新的选中设置
                setShopSelected(position, true);

                selectedIndex = position;
                view.notifyListDataChanged();
            }

            ShopModel model = shopList.get(position);
            Timber.d("choose shop is %s", model);
            interaction.onChooseShop(model);
            interaction.hideChooseShopFragment();
        }
    }

    // -------------------------
    // 网络请求相关
    // -------------------------
    public final void loadShops() {
        view.showLoading();

        // The sort runs in the stream after mapping and reorders the mapper's list in place.
        addSubscription(repository.getAllShop()
                .map(this::mapShops)
                .map(this::sortShops)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber<List<ShopModel>>(context) {

                    @Override
                    public void onNext(List<ShopModel> shopModelList) {
                        super.onNext(shopModelList);
                        shopList = shopModelList;

                        view.setErrorPageVisible(false);
                        view.setData(shopModelList);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Shows the retry text; clickErrorView reruns this load.
                        view.setErrorPageVisible(true, context.getString(R.string.common_net_error_retry));
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();

                        view.hideLoading();
                    }
                }));
    }

    @Override
    public boolean clickErrorView() {
        loadShops();
        return true;
    }

    // --------------------
    // util
    // --------------------
    private List<ShopModel> mapShops(List modelList) {
        return mapper.map(modelList);
    }

    private List<ShopModel> sortShops(List<ShopModel> shopModelList) {
        // Collections.sort is stable, so shops with equal keys keep the mapper's order.
        Collections.sort(shopModelList, new PinyinComparator());
        return shopModelList;
    }

    public final void setShopSelected(int index, boolean isSelected) {
        if (index == -1) {
            view.setAllShopViewSelected(isSelected);
            return;
        }
        // Any index other than -1 reads shopList, so it relies on a finished load; indices out of
        // range are skipped.
        if (0 <= index && index < shopList.size()) {
            shopList.get(index).setSelected(isSelected);
        }
    }

    /**
     * The comparator is typed on IndexDataInterface, so ShopModel has to implement it for the sort
     * to compile.
     */
    public class PinyinComparator implements Comparator<LetterClassifyAndIndexGroupView.IndexDataInterface> {
        @Override
        public int compare(LetterClassifyAndIndexGroupView.IndexDataInterface lhs, LetterClassifyAndIndexGroupView.IndexDataInterface rhs) {
            // Each index string goes through PinYin2Abbreviation.cn2py, and the results are
            // ordered by a Locale.CHINA Collator fetched anew on every comparison.
            return Collator.getInstance(Locale.CHINA).compare(PinYin2Abbreviation.cn2py(lhs.getIndexString()), PinYin2Abbreviation.cn2py(rhs.getIndexString()));
        }
    }
}
