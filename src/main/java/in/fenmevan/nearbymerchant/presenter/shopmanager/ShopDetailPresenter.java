/*
 * Drives a shop detail screen: it reads a shop id from the launch arguments, loads the shop
 * through the repository, maps the entity to a ShopModel and hands it to the view. It also handles
 * sign-info navigation, QR code download and password-guarded deletion. Every request runs through
 * the injected ExecutorTransformer and is registered with addSubscription, and each
 * DefaultSubscriber switches the view's loading state on the way out. The view must be set with
 * setView before init, since init and every request call into it. The loaded shop and its id are
 * kept in fields that later actions check before doing anything.
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.DownloadQrcodePresenter;
import in.fenmevan.nearbymerchant.ui.activity.me.SignInfoActivity;
import in.fenmevan.nearbymerchant.view.shopmanager.ShopDetailView;

import javax.inject.Inject;

public class ShopDetailPresenter extends BasePresenter {

    /**
     * Bundle key under which init expects the shop id string; a missing or empty value ends the
     * screen instead of loading.
     */
    public static final String ARG_SHOP_ID = "arg_shop_id";

    public UserDataRepository repository;
    public ExecutorTransformer transformer;
    public ShopModelMapper mapper;
    public DownloadQrcodePresenter qrcodePresenter;
    public Context context;
    public ShopDetailView view;
    /**
     * Last shop delivered by loadShopDetail; stays null until the first successful load, and
     * downloadQrcode does nothing while it is null.
     */
    public ShopModel shop;
    /**
     * Id read from the launch bundle in init and reused by every later request, by the sign-info
     * link and by error-page retries.
     */
    public String shopId;

    /**
     * Only stores the collaborators; no view exists yet, so no request can start until setView and
     * then init are called.
     */
    @Inject
    public ShopDetailPresenter(Context context,
                               UserDataRepository repository,
                               ExecutorTransformer transformer,
                               ShopModelMapper mapper,
                               DownloadQrcodePresenter qrcodePresenter) {
        this.context = context;
        this.repository = repository;
        this.transformer = transformer;
        this.mapper = mapper;
        this.qrcodePresenter = qrcodePresenter;
    }

    /**
     * Gives the QR code presenter the same view, so its download and image generation report to
     * this screen.
     */
    public void setView(ShopDetailView v) {
        view = v;
        qrcodePresenter.setView(v);
    }

    /**
     * An absent key makes getString return null, and TextUtils.isEmpty treats null and an empty
     * value alike, so both show the parameter error toast and finish the activity without any
     * request.
     */
    public void init(Bundle b) {
        shopId = b.getString(ARG_SHOP_ID);
        if (TextUtils.isEmpty(shopId)) {
            view.showToast(context.getString(R.string.param_error));
            interaction.finishActivity();
            return;
        }
        loadShopDetail(shopId);
    }

    /**
     * Shows loading, fetches the shop entity and maps it to a ShopModel before the transformer is
     * applied; the result is cached in shop and rendered. clickErrorView calls this again to retry
     * with the same id.
     */
    public final void loadShopDetail(String shopId) {
        view.showLoading();
        addSubscription(repository.getShopDetail(shopId)
                .map(this::mapToModel)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber<ShopModel>(context) {

                    @Override
                    public void onNext(ShopModel detail) {
                        super.onNext(detail);
                        shop = detail;
                        view.renderShopData(detail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                        view.setErrorPageVisible(false);
                    }
                }));
    }

    private ShopModel mapToModel(ShopEntity entity) {
        return mapper.map(entity);
    }

    /**
     * Does nothing until init has stored an id; otherwise it records the statistic event and opens
     * the sign-info screen for this shop.
     */
    public void clickShopSignInfo() {
        if (shopId != null) {
            NearStatistic.onSdkEvent(context, "SHOP_INFORMATION_SIGNED");
            interaction.startNearActivity(SignInfoActivity.getCallingIntent(context, shopId));
        }
    }

    public void downloadQrcode() {
        // Requires a completed detail load: while shop is still null, before a load or after a
        // failed one, the tap is ignored without feedback.
        if (shop == null) {
            return;
        }

        NearStatistic.onSdkEvent(context, "SHOP_INFORMATION_QRCODE");
        view.showLoading(context.getString(R.string.common_downloading_please_waite));
        // The request uses shopId, and the returned QR entity is handed to the QR code presenter
        // for download and image generation; this presenter only manages the loading dialog and
        // the error toast.
        addSubscription(repository.getChileShopQrcode(shopId)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber<UserQrcodeEntity>(context) {

                    @Override
                    public void onNext(UserQrcodeEntity userQrcodeEntity) {
                        super.onNext(userQrcodeEntity);
                        qrcodePresenter.downloadAndGen(userQrcodeEntity);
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
     * First step of deletion: an empty password is rejected locally, otherwise the repository
     * checks it and only a true answer moves on to deleteShop. The loading dialog shown here stays
     * up on that path and is hidden by deleteShop when its request ends; on a false answer or an
     * error it is hidden here.
     */
    public void validatePasswd(String passwd) {
        if (TextUtils.isEmpty(passwd)) {
            view.showToast(context.getString(R.string.common_please_input_login_password));
            return;
        }
        view.showLoading(context.getString(R.string.common_deleting_please_waite));
        addSubscription(repository.validatePassword(passwd, null)
                .compose(transformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean yes) {
                        super.onNext(yes);
                        if (yes) {
                            deleteShop();
                        } else {
                            view.hideLoading();
                            view.showToast(context.getString(R.string.password_error_retry));
                        }
                    }
                }));
    }

    // Called once the password is confirmed; closes the screen with RESULT_OK on success
    public final void deleteShop() {
        // Deletes by the stored id; the RESULT_OK set on success is what
        // ShopListPresenter.handleActivityResult checks before reloading its list.
        addSubscription(repository.delShop(shopId)
                .compose(transformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        view.hideDelConfirmDialog();
                        view.showToast(context.getString(R.string.common_delete_suc));
                        interaction.setActivityResult(Activity.RESULT_OK, null);
                        interaction.finishActivity();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Retries the detail load with the id kept from init and returns true.
     */
    @Override
    public boolean clickErrorView() {
        loadShopDetail(shopId);
        return true;
    }

    /**
     * Also destroys the injected QR code presenter so its work ends with this screen; the null
     * check covers a presenter built without one.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (qrcodePresenter != null) {
            qrcodePresenter.destroy();
        }
    }

}
