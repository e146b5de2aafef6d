/*
 * Builds a new presenter for each fragment, view or activity this component supports and hands it
 * to that screen through the screen's members injector. A caller gets the component from Builder,
 * which requires an ApplicationComponent, then calls the inject overload for its screen. That
 * overload forwards to an inject helper, which calls a create method and passes the result to the
 * injector. Each create method reads context, repositories, executors, print helpers and the
 * preferences utility from the stored ApplicationComponent at call time, and builds its own
 * mappers and caches with new, so no mapper or cache made here is shared between injections or
 * between arguments of one presenter. A null from any ApplicationComponent provision method stops
 * construction with a NullPointerException from checkNotNullFromComponent.
 */
package in.fenmevan.nearbymerchant.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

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
import in.fenmevan.nearbymerchant.trade.model.PayResultModelMapper_Factory;
import in.fenmevan.nearbymerchant.trade.model.PreAuthModelMapper_Factory;
import in.fenmevan.nearbymerchant.trade.model.RefundHistoryModelMapper;
import in.fenmevan.nearbymerchant.trade.model.RefundHistoryModelMapper_Factory;
import in.fenmevan.nearbymerchant.trade.model.RefundResultModelMapper_Factory;
import in.fenmevan.nearbymerchant.trade.model.ScanOrderCloseModelMapper_Factory;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeListModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeListModelMapper_Factory;
import in.fenmevan.nearbymerchant.trade.model.TradeModelMapper;
import in.fenmevan.nearbymerchant.trade.openapi.ThirdApiManagerActivity;
import in.fenmevan.nearbymerchant.trade.openapi.ThirdApiManagerActivity_MembersInjector;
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
import in.fenmevan.nearbymerchant.trade.openapi.refund.ConfirmPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.openapi.refund.ResultFragment;
import in.fenmevan.nearbymerchant.trade.openapi.refund.ResultPresenter;
import in.fenmevan.nearbymerchant.trade.openapi.refund.ResultPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.openapi.swipecard.SwipeCardModelMapper;
import in.fenmevan.nearbymerchant.trade.openapi.swipecard.SwipeCardPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.AllinPayTradeResultPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.OutSideRefundConfirmPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.OutSideRefundConfirmPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.PayDetailPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.PayDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.PayResultPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.PayResultPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthConfirmPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthConfirmPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthDetailPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthResultPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthResultPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.QrcodePresenter;
import in.fenmevan.nearbymerchant.trade.presenter.QrcodePresenter_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.RefundConfirmPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.RefundConfirmPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.RefundHistoryPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.RefundHistoryPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.RefundResultPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.RefundResultPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.ScanAndQrCodePresenter;
import in.fenmevan.nearbymerchant.trade.presenter.ScanPayPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.ScanPayPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.SearchTradePresenter;
import in.fenmevan.nearbymerchant.trade.presenter.SwipeCardTradePresenter;
import in.fenmevan.nearbymerchant.trade.presenter.TradeDetailMemoPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.TradeDetailMemoPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.card.CardTradeAdjustPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.card.CardTradeDetailPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractorFactory;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoCoinListPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoPayResultPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoQrcodePayPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoRefundHistoryPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoRefundHistoryPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoTradeDetailPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoTradeListPresenter;
import in.fenmevan.nearbymerchant.ui.fragment.PosKeyFragment;
import in.fenmevan.nearbymerchant.widget.QrcodePayView;
import in.fenmevan.nearbymerchant.widget.QrcodePayView_MembersInjector;
import in.fenmevan.nearbymerchant.widget.ScanPayView;
import in.fenmevan.nearbymerchant.widget.ScanPayView_MembersInjector;

/**
 * Implements PayComponent without scoped providers: it keeps only the parent component and builds
 * every object on demand. Each injection therefore pays for the presenter's full object tree, and
 * two injections of the same screen get two unrelated presenters.
 */
@DaggerGenerated
public final class DaggerPayComponent implements PayComponent {
  /**
   * The only source of shared dependencies below. It is read at each create call rather than
   * copied into fields, so a new presenter receives whatever the parent component returns at that
   * moment.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Stores the argument without a null check; the Builder is what rejects a missing parent. A null
   * passed here directly fails later, as a NullPointerException in the first create method that
   * reads a provision from it.
   */
  public DaggerPayComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;

  }

  /**
   * Starts the checked way to obtain this component: set applicationComponent on the returned
   * Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each inject overload only selects the helper for its argument type. Java picks the overload
   * from the argument's declared type, so callers must pass the concrete screen type for the
   * matching presenter to be built.
   */
  @Override
  public void inject(PayDetailFragment fragment) {
    injectPayDetailFragment(fragment);
  }

  @Override
  public void inject(RefundConfirmFragment fragment) {
    injectRefundConfirmFragment(fragment);
  }

  @Override
  public void inject(RefundResultFragment fragment) {
    injectRefundResultFragment(fragment);
  }

  @Override
  public void inject(PayResultFragment fragment) {
    injectPayResultFragment(fragment);
  }

  /**
   * Views take the same route as fragments, but through ScanPayView_MembersInjector rather than
   * the shared fragment injector.
   */
  @Override
  public void inject(ScanPayView view) {
    injectScanPayView(view);
  }

  @Override
  public void inject(QrcodePayView view) {
    injectQrcodePayView(view);
  }

  @Override
  public void inject(RefundHistoryFragment fragment) {
    injectRefundHistoryFragment(fragment);
  }

  @Override
  public void inject(TradeDetailMemoFragment fragment) {
    injectTradeDetailMemoFragment(fragment);
  }

  @Override
  public void inject(PreAuthConfirmFragment fragment) {
    injectPreAuthConfirmFragment(fragment);
  }

  @Override
  public void inject(PreAuthResultFragment fragment) {
    injectPreAuthResultFragment(fragment);
  }

  /**
   * Pre-auth detail and result screens both depend on preAuthPrintHelper from the parent, which a
   * null check there can reject before either presenter is made.
   */
  @Override
  public void inject(PreAuthDetailFragment fragment) {
    injectPreAuthDetailFragment(fragment);
  }

  @Override
  public void inject(CardTradeDetailFragment fragment) {
    injectCardTradeDetailFragment(fragment);
  }

  @Override
  public void inject(CardTradeAdjustFragment fragment) {
    injectCardTradeAdjustFragment(fragment);
  }

  /**
   * The activity is the one target whose presenter goes in through injectMPresenter, and that
   * presenter has the deepest dependency tree in this component.
   */
  @Override
  public void inject(ThirdApiManagerActivity activity) {
    injectThirdApiManagerActivity(activity);
  }

  @Override
  public void inject(CollectionFragment fragment) {
    injectCollectionFragment(fragment);
  }

  @Override
  public void inject(CollectionResultFragment fragment) {
    injectCollectionResultFragment(fragment);
  }

  @Override
  public void inject(ConfirmFragment fragment) {
    injectConfirmFragment(fragment);
  }

  @Override
  public void inject(ResultFragment fragment) {
    injectResultFragment(fragment);
  }

  @Override
  public void inject(CryptoChooseCoinFragment fragment) {
    injectCryptoChooseCoinFragment(fragment);
  }

  @Override
  public void inject(CryptoQrcodePayFragment fragment) {
    injectCryptoQrcodePayFragment(fragment);
  }

  @Override
  public void inject(CryptoPayResultFragment fragment) {
    injectCryptoPayResultFragment(fragment);
  }

  @Override
  public void inject(CryptoTradeListFragment fragment) {
    injectCryptoTradeListFragment(fragment);
  }

  @Override
  public void inject(CryptoTradeDetailFragment fragment) {
    injectCryptoTradeDetailFragment(fragment);
  }

  @Override
  public void inject(CryptoRefundHistoryFragment fragment) {
    injectCryptoRefundHistoryFragment(fragment);
  }

  @Override
  public void inject(SearchTradeFragment fragment) {
    injectSearchTradeFragment(fragment);
  }

  /**
   * Uses createCollectionPresenter, the same recipe as CollectionFragment, so this fragment
   * receives a CollectionPresenter built anew for it.
   */
  @Override
  public void inject(PayMeTradeFragment fragment) {
    injectPayMeTradeFragment(fragment);
  }

  @Override
  public void inject(OctopusTradeFragment fragment) {
    injectOctopusTradeFragment(fragment);
  }

  @Override
  public void inject(SwipeCardTradeFragment fragment) {
    injectSwipeCardTradeFragment(fragment);
  }

  @Override
  public void inject(AllinPayCardTradeResultFragment fragment) {
    injectAllinPayCardTradeResultFragment(fragment);
  }

  @Override
  public void inject(ScanAndQrCodeFragment fragment) {
    injectScanAndQrCodeFragment(fragment);
  }

  @Override
  public void inject(PosKeyFragment fragment) {
    injectPosKeyFragment(fragment);
  }

  @Override
  public void inject(OutSideRefundConfirmFragment fragment) {
    injectOutSideRefundConfirmFragment(fragment);
  }

  @CanIgnoreReturnValue
  public final CryptoTradeListFragment injectCryptoTradeListFragment(CryptoTradeListFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createCryptoTradeListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final OctopusTradeFragment injectOctopusTradeFragment(OctopusTradeFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createOctopusTradePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final OutSideRefundConfirmFragment injectOutSideRefundConfirmFragment(
      OutSideRefundConfirmFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createOutSideRefundConfirmPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final PayDetailFragment injectPayDetailFragment(PayDetailFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createPayDetailPresenter());
    return instance;
  }

  /**
   * Shares createCollectionPresenter with injectCollectionFragment, so a change to that create
   * method changes what both screens receive.
   */
  @CanIgnoreReturnValue
  public final PayMeTradeFragment injectPayMeTradeFragment(PayMeTradeFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createCollectionPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final PayResultFragment injectPayResultFragment(PayResultFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createPayResultPresenter());
    return instance;
  }

  /**
   * This screen's presenter is the only one here built with environmentDataRepository from the
   * parent.
   */
  @CanIgnoreReturnValue
  public final PosKeyFragment injectPosKeyFragment(PosKeyFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createPoskeyPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final PreAuthConfirmFragment injectPreAuthConfirmFragment(PreAuthConfirmFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createPreAuthConfirmPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final PreAuthDetailFragment injectPreAuthDetailFragment(PreAuthDetailFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createPreAuthDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final PreAuthResultFragment injectPreAuthResultFragment(PreAuthResultFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createPreAuthResultPresenter());
    return instance;
  }

  /**
   * Passes a QrcodePresenter through QrcodePayView_MembersInjector. This call is where the view
   * gets its presenter, so the view has none from this component until inject has run.
   */
  @CanIgnoreReturnValue
  public final QrcodePayView injectQrcodePayView(QrcodePayView instance) {
    QrcodePayView_MembersInjector.injectPresenter(instance, createQrcodePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final RefundConfirmFragment injectRefundConfirmFragment(RefundConfirmFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createRefundConfirmPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final RefundHistoryFragment injectRefundHistoryFragment(RefundHistoryFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createRefundHistoryPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final RefundResultFragment injectRefundResultFragment(RefundResultFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createRefundResultPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ResultFragment injectResultFragment(ResultFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createResultPresenter());
    return instance;
  }

  /**
   * Cheapest injection here: the presenter needs only the context, so one call builds a single
   * object.
   */
  @CanIgnoreReturnValue
  public final ScanAndQrCodeFragment injectScanAndQrCodeFragment(ScanAndQrCodeFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createScanAndQrCodePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ScanPayView injectScanPayView(ScanPayView instance) {
    ScanPayView_MembersInjector.injectPresenter(instance, createScanPayPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final SearchTradeFragment injectSearchTradeFragment(SearchTradeFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createSearchTradePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final SwipeCardTradeFragment injectSwipeCardTradeFragment(SwipeCardTradeFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createSwipeCardTradePresenter());
    return instance;
  }

  /**
   * Sets the activity's presenter through injectMPresenter. One call builds the whole tree traced
   * in createThirdApiManagerPresenter.
   */
  @CanIgnoreReturnValue
  public final ThirdApiManagerActivity injectThirdApiManagerActivity(ThirdApiManagerActivity instance) {
    ThirdApiManagerActivity_MembersInjector.injectMPresenter(instance, createThirdApiManagerPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final TradeDetailMemoFragment injectTradeDetailMemoFragment(TradeDetailMemoFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createTradeDetailMemoPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final AllinPayCardTradeResultFragment injectAllinPayCardTradeResultFragment(
      AllinPayCardTradeResultFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createAllinPayTradeResultPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final CardTradeAdjustFragment injectCardTradeAdjustFragment(CardTradeAdjustFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createCardTradeAdjustPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final CardTradeDetailFragment injectCardTradeDetailFragment(CardTradeDetailFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createCardTradeDetailPresenter());
    return instance;
  }

  /**
   * Any other screen routed to createCollectionPresenter gets a separate instance from this one,
   * never a shared one.
   */
  @CanIgnoreReturnValue
  public final CollectionFragment injectCollectionFragment(CollectionFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createCollectionPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final CollectionResultFragment injectCollectionResultFragment(
      CollectionResultFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createCollectionResultPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ConfirmFragment injectConfirmFragment(ConfirmFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createConfirmPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final CryptoChooseCoinFragment injectCryptoChooseCoinFragment(
      CryptoChooseCoinFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createCryptoCoinListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final CryptoPayResultFragment injectCryptoPayResultFragment(CryptoPayResultFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createCryptoPayResultPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final CryptoQrcodePayFragment injectCryptoQrcodePayFragment(CryptoQrcodePayFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createCryptoQrcodePayPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final CryptoRefundHistoryFragment injectCryptoRefundHistoryFragment(
      CryptoRefundHistoryFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createCryptoRefundHistoryPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final CryptoTradeDetailFragment injectCryptoTradeDetailFragment(
      CryptoTradeDetailFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createCryptoTradeDetailPresenter());
    return instance;
  }

  /**
   * Context, payment repository, a new TradeModelMapper (with its own AppConfigModelCache) and
   * executors. Java evaluates the arguments left to right, so a null context fails before
   * qposPayDataRepository is read or the mapper is built.
   */
  public final OctopusTradePresenter createOctopusTradePresenter() {
    return new OctopusTradePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), createTradeModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Takes the same seven dependencies, in the same order, as createRefundConfirmPresenter and
   * createConfirmPresenter; a constructor change on any of the three presenters needs its own
   * matching edit. RefundResultModelMapper comes from its factory with no arguments, so each
   * presenter gets a new mapper with no dependencies.
   */
  public final OutSideRefundConfirmPresenter createOutSideRefundConfirmPresenter() {
    return OutSideRefundConfirmPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), createAppConfigModelCache(), RefundResultModelMapper_Factory.newInstance(), Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * The TradeDetailModelMapper is new per call and carries its own new AppConfigModelCache;
   * tradePrintHelper and the two repositories come from the parent.
   */
  public final PayDetailPresenter createPayDetailPresenter() {
    return PayDetailPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), createTradeDetailModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.tradePrintHelper()));
  }

  /**
   * The only helper made here from the context alone; only createPayResultPresenter calls it.
   */
  public final PayResultModelMapper createPayResultModelMapper() {
    return PayResultModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Worked count for one call: the presenter, a PayResultModelMapper, a TradeDetailModelMapper and
   * that mapper's AppConfigModelCache, four new objects in all. Context, userDataRepository,
   * executors, tradePrintHelper and qposPayDataRepository come from the parent.
   */
  public final PayResultPresenter createPayResultPresenter() {
    return PayResultPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), createPayResultModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.tradePrintHelper()), Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), createTradeDetailModelMapper());
  }

  /**
   * Only createThirdApiManagerPresenter calls this; it builds a new cache object per call from the
   * context alone.
   */
  public final AcquirePayConfigEntityCache createAcquirePayConfigEntityCache() {
    return new AcquirePayConfigEntityCache(Preconditions.checkNotNullFromComponent(
        applicationComponent.context()));
  }

  /**
   * Four parent dependencies and no mapper. The context is checked first, so a null context fails
   * before the repositories are read.
   */
  public final PoskeyPresenter createPoskeyPresenter() {
    return new PoskeyPresenter(Preconditions.checkNotNullFromComponent(
            applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.environmentDataRepository()));
  }

  /**
   * Only createThirdApiManagerPresenter calls this. The arguments go spUtil first, then context,
   * so keep this order matched to the constructor when editing.
   */
  public final AcquirePayModelMapper createAcquirePayModelMapper() {
    return new AcquirePayModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Receives two mappers: a dependency-free pre-auth mapper from its factory and a new
   * TradeModelMapper. The context comes last here, while the pre-auth detail and result presenters
   * take it first.
   */
  public final PreAuthConfirmPresenter createPreAuthConfirmPresenter() {
    return PreAuthConfirmPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), PreAuthModelMapper_Factory.newInstance(), createTradeModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * The only presenter here given both swipeCardTradeRepository and qposPayDataRepository. Its
   * TradeDetailModelMapper, like every one built here, brings its own AppConfigModelCache.
   */
  public final AllinPayTradeResultPresenter createAllinPayTradeResultPresenter() {
    return new AllinPayTradeResultPresenter(Preconditions.checkNotNullFromComponent(
            applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.swipeCardTradeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), createTradeDetailModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Uses preAuthPrintHelper rather than tradePrintHelper; createPreAuthResultPresenter is the only
   * other create method that reads it.
   */
  public final PreAuthDetailPresenter createPreAuthDetailPresenter() {
    return PreAuthDetailPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), createTradeDetailModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.preAuthPrintHelper()));
  }

  /**
   * Called directly by several create methods and indirectly through the mapper create methods,
   * and each call returns a separate instance. For example, createRefundConfirmPresenter gets one,
   * while createThirdApiManagerPresenter ends up with two: one direct and one inside its
   * TradeDetailModelMapper.
   */
  public final AppConfigModelCache createAppConfigModelCache() {
    return new AppConfigModelCache(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Needs no repository and no mapper: context, the pre-auth print helper and executors are its
   * only inputs.
   */
  public final PreAuthResultPresenter createPreAuthResultPresenter() {
    return PreAuthResultPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.preAuthPrintHelper()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Gets its own SwipingCardInteractorFactory. The card detail presenter and SwipeCardPresenter
   * each receive a separate one from their own calls.
   */
  public final CardTradeAdjustPresenter createCardTradeAdjustPresenter() {
    return new CardTradeAdjustPresenter(Preconditions.checkNotNullFromComponent(
            applicationComponent.context()), createSwipingCardInteractorFactory(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Three parent dependencies plus a new TradeModelMapper, built through the factory's newInstance
   * rather than a direct constructor call. The argument order must follow that factory's
   * parameters.
   */
  public final QrcodePresenter createQrcodePresenter() {
    return QrcodePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), createTradeModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final CardTradeDetailPresenter createCardTradeDetailPresenter() {
    return new CardTradeDetailPresenter(Preconditions.checkNotNullFromComponent(
            applicationComponent.context()), createSwipingCardInteractorFactory(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Same argument list as createOutSideRefundConfirmPresenter. Its AppConfigModelCache and
   * RefundResultModelMapper are new on each call.
   */
  public final RefundConfirmPresenter createRefundConfirmPresenter() {
    return RefundConfirmPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), createAppConfigModelCache(), RefundResultModelMapper_Factory.newInstance(), Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Serves two fragment types. The argument order is payment repository, executors, context,
   * spUtil, then a new TradeModelMapper, which differs from the context-first order of the nearby
   * presenters.
   */
  public final CollectionPresenter createCollectionPresenter() {
    return new CollectionPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()), createTradeModelMapper());
  }

  /**
   * Shared recipe for createRefundHistoryPresenter and createCryptoRefundHistoryPresenter. Each of
   * those calls builds its own mapper wrapping its own AppConfigModelCache.
   */
  public final RefundHistoryModelMapper createRefundHistoryModelMapper() {
    return RefundHistoryModelMapper_Factory.newInstance(createAppConfigModelCache());
  }

  public final CollectionResultPresenter createCollectionResultPresenter() {
    return new CollectionResultPresenter(Preconditions.checkNotNullFromComponent(
            applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.tradePrintHelper()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Differs from createCryptoRefundHistoryPresenter only in the presenter type. Both take context,
   * payment repository, executors and a new RefundHistoryModelMapper, in that order.
   */
  public final RefundHistoryPresenter createRefundHistoryPresenter() {
    return RefundHistoryPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), createRefundHistoryModelMapper());
  }

  /**
   * Third use of the refund-confirm argument shape; see createOutSideRefundConfirmPresenter for
   * the shared list and the no-argument RefundResultModelMapper.
   */
  public final ConfirmPresenter createConfirmPresenter() {
    return ConfirmPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), createAppConfigModelCache(), RefundResultModelMapper_Factory.newInstance(), Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Same six dependencies as createPayDetailPresenter, but ordered context, user repository,
   * executors, payment repository, mapper, print helper. The factory's parameter order decides
   * this, so reorder only together with the presenter's constructor.
   */
  public final RefundResultPresenter createRefundResultPresenter() {
    return RefundResultPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), createTradeDetailModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.tradePrintHelper()));
  }

  /**
   * Reads three parent dependencies and builds no mapper, so each call creates only the presenter.
   */
  public final CryptoCoinListPresenter createCryptoCoinListPresenter() {
    return new CryptoCoinListPresenter(Preconditions.checkNotNullFromComponent(
            applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final ResultPresenter createResultPresenter() {
    return ResultPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.tradePrintHelper()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * userCache is read from the parent only by the crypto result, detail and list presenters, and
   * cryptoPrintHelper only by the result and detail ones.
   */
  public final CryptoPayResultPresenter createCryptoPayResultPresenter() {
    return new CryptoPayResultPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userCache()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.cryptoPrintHelper()));
  }

  /**
   * The only presenter here with a single input, and one of the two that receive no executors.
   */
  public final ScanAndQrCodePresenter createScanAndQrCodePresenter() {
    return new ScanAndQrCodePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * The arguments go spUtil, then executors. The mapper is a TradeDetailModelMapper with its own
   * AppConfigModelCache.
   */
  public final CryptoQrcodePayPresenter createCryptoQrcodePayPresenter() {
    return new CryptoQrcodePayPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), createTradeDetailModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * ScanOrderCloseModelMapper comes from its factory with no arguments. Together with the new
   * TradeModelMapper and that mapper's AppConfigModelCache, one call creates four objects
   * including the presenter.
   */
  public final ScanPayPresenter createScanPayPresenter() {
    return ScanPayPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.context()), ScanOrderCloseModelMapper_Factory.newInstance(), createTradeModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final CryptoRefundHistoryPresenter createCryptoRefundHistoryPresenter() {
    return CryptoRefundHistoryPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), createRefundHistoryModelMapper());
  }

  /**
   * The TradeDetailModelMapper goes between the repository and executors here, so a reordering of
   * the constructor needs a matching change to this line.
   */
  public final SearchTradePresenter createSearchTradePresenter() {
    return new SearchTradePresenter(Preconditions.checkNotNullFromComponent(
        applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), createTradeDetailModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Eight arguments. Three objects are built here: a RefundResultModelMapper, a
   * TradeDetailModelMapper and that mapper's AppConfigModelCache. The other five come from the
   * parent, including userCache and cryptoPrintHelper.
   */
  public final CryptoTradeDetailPresenter createCryptoTradeDetailPresenter() {
    return new CryptoTradeDetailPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.userCache()), RefundResultModelMapper_Factory.newInstance(), createTradeDetailModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.cryptoPrintHelper()));
  }

  /**
   * No inject method uses this directly; only createThirdApiManagerPresenter calls it.
   * SwipeCardModelMapper is built with no arguments, and the interactor factory is new on each
   * call.
   */
  public final SwipeCardPresenter createSwipeCardPresenter() {
    return new SwipeCardPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.context()), createSwipingCardInteractorFactory(), new SwipeCardModelMapper());
  }

  /**
   * Receives no executors, like the scan-and-QR presenter. The list mapper carries its own
   * AppConfigModelCache.
   */
  public final CryptoTradeListPresenter createCryptoTradeListPresenter() {
    return new CryptoTradeListPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.context()), createTradeListModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.userCache()));
  }

  /**
   * Card trade screen: swipeCardTradeRepository from the parent plus context and executors, with
   * no mapper.
   */
  public final SwipeCardTradePresenter createSwipeCardTradePresenter() {
    return new SwipeCardTradePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.swipeCardTradeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Each call yields an independent factory bound to the parent's payment repository and spUtil.
   * Three create methods call it, so three injections give three separate factories.
   */
  public final SwipingCardInteractorFactory createSwipingCardInteractorFactory() {
    return new SwipingCardInteractorFactory(Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()));
  }

  /**
   * Deepest tree in this component. Worked count for one call: AcquirePayConfigEntityCache,
   * AcquirePayModelMapper, TradeDetailModelMapper with its AppConfigModelCache, a direct
   * AppConfigModelCache, and SwipeCardPresenter with its SwipingCardInteractorFactory and
   * SwipeCardModelMapper make eight new objects, plus the presenter, nine in all. The two
   * AppConfigModelCache instances are distinct. Arguments evaluate left to right, so a null
   * qposPayDataRepository fails before any of them is built.
   */
  public final ThirdApiManagerPresenter createThirdApiManagerPresenter() {
    return new ThirdApiManagerPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), createAcquirePayConfigEntityCache(), createAcquirePayModelMapper(), createTradeDetailModelMapper(), createAppConfigModelCache(), Preconditions.checkNotNullFromComponent(applicationComponent.context()), createSwipeCardPresenter(), Preconditions.checkNotNullFromComponent(applicationComponent.tradePrintHelper()));
  }

  /**
   * The context comes last here and no mapper is built, so one call creates only the presenter.
   */
  public final TradeDetailMemoPresenter createTradeDetailMemoPresenter() {
    return TradeDetailMemoPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Each call builds a new AppConfigModelCache for the mapper. Several presenters call this, and
   * none of them share the mapper or its cache.
   */
  public final TradeDetailModelMapper createTradeDetailModelMapper() {
    return new TradeDetailModelMapper(createAppConfigModelCache());
  }

  /**
   * Built through its factory's newInstance and used only by createCryptoTradeListPresenter.
   */
  public final TradeListModelMapper createTradeListModelMapper() {
    return TradeListModelMapper_Factory.newInstance(createAppConfigModelCache());
  }

  /**
   * Unlike the other two trade mappers, this one also takes the context. Because arguments
   * evaluate left to right, the context's null check runs before the AppConfigModelCache is built.
   */
  public final TradeModelMapper createTradeModelMapper() {
    return new TradeModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context())
        , createAppConfigModelCache());
  }

  /**
   * Collects the one required input. The field stays null until it is set, and build() turns a
   * missing value into an error.
   */
  public static final class Builder {
    public ApplicationComponent applicationComponent;

    public Builder() {
    }

    /**
     * Throws NullPointerException on a null argument but keeps no reference, so calling it or not
     * leaves build() unchanged; callers also get a deprecation warning.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null at once with NullPointerException; a later call overwrites the earlier value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Same as activityModule: only the null check runs, and nothing is stored.
     */
    @Deprecated
    public Builder payModule(PayModule payModule) {
      Preconditions.checkNotNull(payModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming ApplicationComponent if applicationComponent was never
     * set. Otherwise it returns a new component on each call, and components built from one
     * Builder share the parent but no presenters.
     */
    public PayComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPayComponent(applicationComponent);
    }
  }
}
