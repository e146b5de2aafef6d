/*
 * Declares the Dagger graph for payment, refund, pre-authorisation, card, crypto and external-API
 * trade screens. It is built from ActivityModule and PayModule over the provision methods
 * ApplicationComponent exposes. Each inject method fills the @Inject members of the object passed
 * in: fragments, the ThirdApiManagerActivity, and two custom views that Dagger cannot construct
 * itself. @PerActivity bindings are shared among all targets injected by one component object.
 * None of these targets is declared by the other shown components, so PayModule, ActivityModule
 * and ApplicationComponent must supply everything they request.
 */
package in.fenmevan.nearbymerchant.di.components;

import com.cyrabex.essential.di.PerActivity;
import dagger.Component;
import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntityCache;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.presenter.PoskeyPresenter;
import in.fenmevan.nearbymerchant.trade.fragment.AllinPayCardTradeResultFragment;
import in.fenmevan.nearbymerchant.trade.fragment.OutSideRefundConfirmFragment;
import in.fenmevan.nearbymerchant.trade.fragment.PayDetailFragment;
import in.fenmevan.nearbymerchant.trade.fragment.PayResultFragment;
import in.fenmevan.nearbymerchant.trade.fragment.PreAuthConfirmFragment;
import in.fenmevan.nearbymerchant.trade.fragment.PreAuthDetailFragment;
import in.fenmevan.nearbymerchant.trade.fragment.PreAuthResultFragment;
import in.fenmevan.nearbymerchant.trade.fragment.RefundConfirmFragment;
import in.fenmevan.nearbymerchant.trade.fragment.RefundHistoryFragment;
import in.fenmevan.nearbymerchant.trade.fragment.RefundResultFragment;
import in.fenmevan.nearbymerchant.trade.fragment.ScanAndQrCodeFragment;
import in.fenmevan.nearbymerchant.trade.fragment.SearchTradeFragment;
import in.fenmevan.nearbymerchant.trade.fragment.SwipeCardTradeFragment;
import in.fenmevan.nearbymerchant.trade.fragment.TradeDetailMemoFragment;
import in.fenmevan.nearbymerchant.trade.fragment.card.CardTradeAdjustFragment;
import in.fenmevan.nearbymerchant.trade.fragment.card.CardTradeDetailFragment;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoChooseCoinFragment;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoPayResultFragment;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoQrcodePayFragment;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoRefundHistoryFragment;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoTradeDetailFragment;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoTradeListFragment;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModelMapper;
import in.fenmevan.nearbymerchant.trade.model.PayResultModelMapper;
import in.fenmevan.nearbymerchant.trade.model.RefundHistoryModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeListModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeModelMapper;
import in.fenmevan.nearbymerchant.trade.openapi.ThirdApiManagerActivity;
import in.fenmevan.nearbymerchant.trade.openapi.ThirdApiManagerPresenter;
import in.fenmevan.nearbymerchant.trade.openapi.collection.CollectionFragment;
import in.fenmevan.nearbymerchant.trade.openapi.collection.CollectionPresenter;
import in.fenmevan.nearbymerchant.trade.openapi.collection.CollectionResultFragment;
import in.fenmevan.nearbymerchant.trade.openapi.collection.CollectionResultPresenter;
import in.fenmevan.nearbymerchant.trade.openapi.collection.octopus.OctopusTradeFragment;
import in.fenmevan.nearbymerchant.trade.openapi.collection.octopus.OctopusTradePresenter;
import in.fenmevan.nearbymerchant.trade.openapi.collection.payme.PayMeTradeFragment;
import in.fenmevan.nearbymerchant.trade.openapi.refund.ConfirmFragment;
import in.fenmevan.nearbymerchant.trade.openapi.refund.ConfirmPresenter;
import in.fenmevan.nearbymerchant.trade.openapi.refund.ResultFragment;
import in.fenmevan.nearbymerchant.trade.openapi.refund.ResultPresenter;
import in.fenmevan.nearbymerchant.trade.openapi.swipecard.SwipeCardModelMapper;
import in.fenmevan.nearbymerchant.trade.openapi.swipecard.SwipeCardPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.AllinPayTradeResultPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.OutSideRefundConfirmPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.PayDetailPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.PayResultPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthConfirmPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthDetailPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthResultPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.QrcodePresenter;
import in.fenmevan.nearbymerchant.trade.presenter.RefundConfirmPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.RefundHistoryPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.RefundResultPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.ScanAndQrCodePresenter;
import in.fenmevan.nearbymerchant.trade.presenter.ScanPayPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.SearchTradePresenter;
import in.fenmevan.nearbymerchant.trade.presenter.SwipeCardTradePresenter;
import in.fenmevan.nearbymerchant.trade.presenter.TradeDetailMemoPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.card.CardTradeAdjustPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.card.CardTradeDetailPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoCoinListPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoPayResultPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoQrcodePayPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoRefundHistoryPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoTradeDetailPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoTradeListPresenter;
import in.fenmevan.nearbymerchant.ui.fragment.PosKeyFragment;
import in.fenmevan.nearbymerchant.widget.QrcodePayView;
import in.fenmevan.nearbymerchant.widget.ScanPayView;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, PayModule.class})
public interface PayComponent {
    // Fields stay null until this call returns.
    void inject(PayDetailFragment fragment);

    // Refund screens share @PerActivity objects only through one component instance.
    void inject(RefundConfirmFragment fragment);

    // The overload is chosen by the argument's static type.
    void inject(RefundResultFragment fragment);

    // Injected fields must not be private, because generated code assigns them.
    void inject(PayResultFragment fragment);

    // A View is constructed by its inflater or caller, not by Dagger, so this has to be called
    // explicitly before the view uses its injected members.
    void inject(ScanPayView view);

    // Same rule as ScanPayView: members are null until the view is passed here.
    void inject(QrcodePayView view);

    // Unscoped dependencies are created fresh per call.
    void inject(RefundHistoryFragment fragment);

    // Fields are filled supertype first, then @Inject methods run.
    void inject(TradeDetailMemoFragment fragment);

    // Pre-auth screens reach the same scoped objects through one component object.
    void inject(PreAuthConfirmFragment fragment);

    // A missing binding fails the build, not the run.
    void inject(PreAuthResultFragment fragment);

    // The argument must be non-null, because generated injectors check it.
    void inject(PreAuthDetailFragment fragment);

    // Card-trade screens share @PerActivity objects per component instance.
    void inject(CardTradeDetailFragment fragment);

    // Calling again reassigns all members; scoped ones keep their instance.
    void inject(CardTradeAdjustFragment fragment);

    // The one activity target here; fragments injected by the same component object receive the
    // same scoped instances it does.
    void inject(ThirdApiManagerActivity activity);

    // Collection screens resolve from PayModule in this graph.
    void inject(CollectionFragment fragment);

    // A subclass passed here gets only CollectionResultFragment's and its supertypes' members.
    void inject(CollectionResultFragment fragment);

    // The overload is chosen by declared type, not by the parameter name.
    void inject(ConfirmFragment fragment);

    // Injected fields are null until this runs.
    void inject(ResultFragment fragment);

    // Crypto screens share scoped bindings through one component object.
    void inject(CryptoChooseCoinFragment fragment);

    // Unscoped dependencies are new for each injection.
    void inject(CryptoQrcodePayFragment fragment);

    // Each @Inject member must resolve in this graph.
    void inject(CryptoPayResultFragment fragment);

    // The overload is picked by the argument's static type.
    void inject(CryptoTradeListFragment fragment);

    // Fields are assigned before @Inject methods.
    void inject(CryptoTradeDetailFragment fragment);

    // A missing binding is a compile error.
    void inject(CryptoRefundHistoryFragment fragment);

    // Resolved from PayModule, ActivityModule or ApplicationComponent.
    void inject(SearchTradeFragment fragment);

    // Needs its own overload because Dagger injects exactly the declared type.
    void inject(PayMeTradeFragment fragment);

    // Injected fields must not be private.
    void inject(OctopusTradeFragment fragment);

    // Fields stay null until this call.
    void inject(SwipeCardTradeFragment fragment);

    // Shares @PerActivity objects with the swipe-card screen when the same component object
    // injects both.
    void inject(AllinPayCardTradeResultFragment fragment);

    // The argument must be non-null.
    void inject(ScanAndQrCodeFragment fragment);

    // PosKeyFragment is injected from this pay graph.
    void inject(PosKeyFragment fragment);

    // The last target; both refund-confirm screens get their members from this graph.
    void inject(OutSideRefundConfirmFragment fragment);
}
