/*
 * Supplies the card-payment interactor for this device, or null when the device cannot swipe
 * cards. The first supported call reads the stored pay type and builds the matching implementation
 * with the shared repository. It keeps that object in a field, so later calls return it without
 * reading the setting again.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card;

import androidx.annotation.Nullable;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.BeaSwipingCardInteractor;
import in.fenmevan.nearbymerchant.trade.presenter.card.firstdata.FdSwipingCardInteractor;
import in.fenmevan.nearbymerchant.trade.presenter.card.globalpay.GpSwipingCardInteractor;

import javax.inject.Inject;

public class SwipingCardInteractorFactory {
    public PayDataRepository payDataRepository;
    /**
     * Cached result. Once it is set, a changed pay-type setting has no effect on this factory
     * instance.
     */
    public SwipingCardInteractor interactor = null;
    public SpManager spManager;

    @Inject
    public SwipingCardInteractorFactory(PayDataRepository payDataRepository, SpManager cacheManager) {
        this.payDataRepository = payDataRepository;
        this.spManager = cacheManager;
    }

    /**
     * 根据平台参数和设备型号，返回对应{@code SwipeCardImpl}，如果不支持刷卡，返回{@code null}。
     */
    @Nullable
    public SwipingCardInteractor getSwipeCardImpl() {

        // The device check runs on every call, ahead of the cache.
        if (!DeviceUtil.isSupportSwipeCard()) {
            return null;
        }

        if (interactor != null) {
            return interactor;
        }

        // A missing key falls back to "card". An unrecognised value matches no case and leaves the
        // field null, so null is returned and the switch runs again on the next call.
        switch (spManager.getString("string_card_pay_type", "card")) {
            case "card":
                interactor = new GpSwipingCardInteractor(payDataRepository);
                break;
            case "card_fd":
                interactor = new FdSwipingCardInteractor(payDataRepository);
                break;
            case "card_bea":
                interactor = new BeaSwipingCardInteractor();
        }
        return interactor;
    }
}
