/*
 * Drives a merchant screen that lists redeemed special-sale orders and redeems order codes, either
 * typed in or scanned. Paged loads come from the repository, are mapped to view models, and are
 * kept in the shared orders list. Refresh replaces that list, load-more appends to it, and a
 * reload after redemption prepends to it. Manual redemption reports through the list view, while
 * scan redemption reports through a separate scan view that must be attached with setScanView
 * first. setView must be called before initParam or any redeem call, because every callback
 * dereferences the view.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrder;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrderGroup;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrderViewModel;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrdersMapper;
import in.fenmevan.nearbymerchant.trade.view.QrcodeScanView;
import in.fenmevan.nearbymerchant.ui.activity.SpecialSaleScanRedeemActivity;
import in.fenmevan.nearbymerchant.view.SpecialSaleRedeemOrdersView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SpecialSaleRedeemPresenter extends BaseListPresenter<SpecialSaleRedeemOrdersView, List<SsRedeemOrderViewModel>> {

    public Context context;

    public SpecialSaleRedeemOrdersView view;
    public QrcodeScanView scanView;

    /**
     * Backing list handed to renderList: refresh replaces its contents, load-more appends, and
     * loadFirstPage inserts new items at index 0.
     */
    public List<SsRedeemOrderViewModel> orders = new ArrayList<>();

    public ManageRepository repository;
    public ExecutorTransformer transformer;
    public SsRedeemOrdersMapper mapper;
    public SpManager spManager;

    @Inject
    public SpecialSaleRedeemPresenter(Context context, ManageRepository orderRepository, ExecutorTransformer transformer,
                                      SsRedeemOrdersMapper mapper, SpManager spManager) {
        super(context);
        this.context = context;
        this.repository = orderRepository;
        this.transformer = transformer;
        this.mapper = mapper;
        this.spManager = spManager;
        setLoadType(2);
    }

    @Override
    public Observable<List<SsRedeemOrderViewModel>> generateRequestObservable(int startIndex, int pageSize) {
        // The repository takes the page size before the start index, the reverse of this method's
        // parameters; results are mapped to view models before the shared transformer is composed
        // on.
        return repository.specialSaleRedeemOrders(pageSize, startIndex)
                .map(this::toViewModels)
                .compose(transformer.transformer());
    }

    @Override
    public void onRefreshLoad(List<SsRedeemOrderViewModel> dataList) {
        // Clearing and then adding keeps the same list instance, so anything holding this list
        // sees the refreshed contents.
        orders.clear();
        orders.addAll(dataList);
        view.renderList(orders);
    }

    @Override
    public void onLoadMore(List<SsRedeemOrderViewModel> dataList) {
        orders.addAll(dataList);
        view.renderList(orders);
    }

    @Override
    public int provideListDataSize() {
        return orders.size();
    }

    @Override
    public void setView(SpecialSaleRedeemOrdersView view) {
        this.view = view;
    }

    @Override
    public SpecialSaleRedeemOrdersView onGetLogicView() {
        return view;
    }

    /**
     * Shows the refresh indicator before starting the first load, then offers the one-time
     * explanation dialog; the view must already be set.
     */
    public void initParam() {
        view.startRefresh();
        refresh();
        showExplainDialogIfNeeded();
    }

    public final void showExplainDialogIfNeeded() {
        // A preference flag records whether the explanation dialog was acknowledged; the default
        // of false means it is offered when the flag was never saved.
        boolean hasShowed = spManager.getBoolean("has_showed_special_sale_explain_dialog", false);
        if (!hasShowed) {
            // The flag is saved only when the view invokes this callback with the dialog, not when
            // the dialog is merely shown.
            view.showExplainDialog(this::markExplainDialogShown);
        }
    }

    private void markExplainDialogShown(DialogInterface d) {
        spManager.save("has_showed_special_sale_explain_dialog", true);
    }

    private List<SsRedeemOrderViewModel> toViewModels(List<SpecialSaleOrderGroup> orders) {
        return mapper.map(orders);
    }

    /**
     * Opens the scan screen with request code 1 through the inherited interaction helper.
     */
    public void clickScanQrcodeBtn() {
        Intent intent = SpecialSaleScanRedeemActivity.getCallingIntent(context);
        interaction.startNearActivityForResult(intent, 1);
    }

    public void clickRedeemBtn(String code) {
        // Null codes, empty codes and codes shorter than 9 characters are rejected locally with a
        // toast and no request; for example, an 8-character code never reaches the repository.
        if (TextUtils.isEmpty(code) || code.length() < 9) {
            view.showToast(context.getString(R.string.common_please_input_crrect_code));
            return;
        }
        // The loading indicator shown here is hidden in onFinally, and hidden again by
        // loadFirstPage after a success.
        view.showLoading();
        addSubscription(repository.specialSaleOrderRedeem(code)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber<SpecialSaleOrder>(context) {
                    @Override
                    public void onNext(SpecialSaleOrder order) {
                        super.onNext(order);
                        // On success the list is not cleared; loadFirstPage fetches again and
                        // prepends whatever it returns.
                        view.startRefresh();
                        loadFirstPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Requests start index 1 and page size 0, which reach the repository as (0, 1). Any returned
     * items are prepended rather than replacing the list, and the view gets an insert at position
     * 0 for exactly that many rows. An empty result changes nothing, and stop-refresh and
     * hide-loading run either way.
     */
    public final void loadFirstPage() {
        addSubscription(generateRequestObservable(1, 0)
                .subscribe(new DefaultSubscriber<List<SsRedeemOrderViewModel>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.stopRefresh();
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(List<SsRedeemOrderViewModel> list) {
                        super.onNext(list);
                        if (list.size() != 0) {
                            orders.addAll(0, list);
                            view.insertItem(0, list.size());
                        }
                    }
                })
        );
    }

    /**
     * Redemption from the scan screen: all feedback goes to scanView, so setScanView must be
     * called first, and the order list is not reloaded here.
     */
    public void redeemScanResult(String code) {
        scanView.showLoading(context.getString(R.string.common_redeeming_please_waite));
        addSubscription(repository.specialSaleOrderRedeem(code)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber<SpecialSaleOrder>(context) {
                    @Override
                    public void onNext(SpecialSaleOrder order) {
                        super.onNext(order);
                        scanView.showToast(context.getString(R.string.common_redeem_suc));
                        scanView.redeemSuc();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        scanView.showToast(e.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        scanView.hideLoading();
                    }
                }));
    }

    /**
     * Reloads after a scan redemption; the loading indicator shown here is hidden by
     * loadFirstPage's onFinally.
     */
    public void redeemSuc() {
        view.showLoading();
        loadFirstPage();
    }

    public void setScanView(QrcodeScanView scanView) {
        this.scanView = scanView;
    }
}
