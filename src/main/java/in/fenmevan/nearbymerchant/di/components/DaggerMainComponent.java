/*
 * Builds the main screen's presenters, mappers and caches on demand and writes them into
 * MainActivity and its fragments. The inputs are an ApplicationComponent, which supplies app-wide
 * services such as context, executors, spUtil and the repositories, and an ActivityModule, which
 * supplies the file downloader. A caller gets an instance from Builder, which requires both
 * inputs, and then calls the inject overload for the screen object's class. Each overload forwards
 * to an injectXxx2 helper. The helper calls a getXxx method to assemble that screen's presenter
 * and stores it through a MembersInjector. Objects built here are not cached, so every getter call
 * assembles a new object tree, and no two screens share a mapper, cache or presenter created in
 * this class.
 */
package in.fenmevan.nearbymerchant.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;
import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntityCache;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule_ProvideFileDownLoaderFactory;
import in.fenmevan.nearbymerchant.di.modules.MainModule;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.ReceiptLogoModelMapper;
import in.fenmevan.nearbymerchant.model.ReceiptLogoModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.TabCache;
import in.fenmevan.nearbymerchant.model.TabCache_Factory;
import in.fenmevan.nearbymerchant.model.TabModelMapper;
import in.fenmevan.nearbymerchant.model.TabModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModelMapper_MembersInjector;
import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CouponTemplateModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CouponsModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomersModelMapper;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeMapper;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsMapper;
import in.fenmevan.nearbymerchant.model.home.HomeConfigModelMapper;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardMapper;
import in.fenmevan.nearbymerchant.model.home.MchtAdviceModelMapper;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModelMapper;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrdersMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemListModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.presenter.ActivityEditPresenter;
import in.fenmevan.nearbymerchant.presenter.ActivityEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ActivityManagePresenter;
import in.fenmevan.nearbymerchant.presenter.ActivityManagePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ContactUsPresenter;
import in.fenmevan.nearbymerchant.presenter.ContactUsPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;
import in.fenmevan.nearbymerchant.presenter.DownloadQrcodePresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsChoosePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.GoodsEditPresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.GoodsManagePresenter;
import in.fenmevan.nearbymerchant.presenter.HomePresenter;
import in.fenmevan.nearbymerchant.presenter.HomePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.HomeServicePresenter;
import in.fenmevan.nearbymerchant.presenter.MainPresenter;
import in.fenmevan.nearbymerchant.presenter.MainPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.MePresenter;
import in.fenmevan.nearbymerchant.presenter.MePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.PrintTradeSumPresenter;
import in.fenmevan.nearbymerchant.presenter.PrintTradeSumPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ResetPwdPresenter;
import in.fenmevan.nearbymerchant.presenter.ResetPwdPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.SpecialSaleRedeemPresenter;
import in.fenmevan.nearbymerchant.presenter.SpecialSaleRedeemPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.WebLogicPresenter;
import in.fenmevan.nearbymerchant.presenter.WebLogicPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponActivityListPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponActivityListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter_MembersInjector;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreatePresenter_MembersInjector;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponDetailInfoPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponDetailInfoPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponPreviewPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponPreviewPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponPreviewPresenter_MembersInjector;
import in.fenmevan.nearbymerchant.presenter.coupon.NewCustomersPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.NewCustomersPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.coupon.NewCustomersPresenter_MembersInjector;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsPresenter;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypeChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypePresenter;
import in.fenmevan.nearbymerchant.presenter.goods.NewGoodsEditPresenter;
import in.fenmevan.nearbymerchant.presenter.login.LoginLogicPresenter;
import in.fenmevan.nearbymerchant.presenter.login.LoginLogicPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.login.LoginStrategyFactory;
import in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter_MembersInjector;
import in.fenmevan.nearbymerchant.presenter.member.MemberRedeemPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRedeemPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberRedeemPresenter_MembersInjector;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightPrePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightPrePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;
import in.fenmevan.nearbymerchant.presenter.message.DataMsgListPresenterImpl;
import in.fenmevan.nearbymerchant.presenter.message.DataMsgListPresenterImpl_Factory;
import in.fenmevan.nearbymerchant.presenter.message.SystemMsgListPresenterImpl;
import in.fenmevan.nearbymerchant.presenter.message.SystemMsgListPresenterImpl_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.AddOpPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.ChangeAccountPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.ChangeAccountPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.operator.OpDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.OpEditPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.OpListPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.ShiftClassPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.ShiftClassPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopListPresenter;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticePrePresenter;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticePrePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleListPresenter;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSalePreOrDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSalePreOrDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.fragment.AcquiringFragment;
import in.fenmevan.nearbymerchant.trade.fragment.PreAuthListFragment;
import in.fenmevan.nearbymerchant.trade.fragment.PrintTradeSumFragment;
import in.fenmevan.nearbymerchant.trade.fragment.TradeListContainerFragment;
import in.fenmevan.nearbymerchant.trade.fragment.TradeListFragment;
import in.fenmevan.nearbymerchant.trade.fragment.card.CardTradeListFragment;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModelMapper;
import in.fenmevan.nearbymerchant.trade.model.FilterModelMapper;
import in.fenmevan.nearbymerchant.trade.model.FilterModelMapper_Factory;
import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeListModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeListModelMapper_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.AcquiringPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.AcquiringPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthListPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthListPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.TradeListContainerPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.TradeListPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.TradeListPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.card.CardTradeListPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractorFactory;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity_MembersInjector;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityManageFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ContactUsFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsManageFragment;
import in.fenmevan.nearbymerchant.ui.fragment.HomeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.HomeServiceFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ResetPwdFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SpecialSaleRedeemFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SpecialSaleRedeemScanFragment;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponActivityListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponCreateFormFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponDetailInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponPreviewFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.NewCustomersFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsTypeChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsTypeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.NewGoodsEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberExchangeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberExchangeScanFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRedeemFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightPreFragment;
import in.fenmevan.nearbymerchant.ui.fragment.message.DataMsgListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.message.SystemMsgListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.AddOpFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.ChangeAccountFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.ShiftClassFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ShopDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ShopListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticePreFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleListFragment_MembersInjector;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSalePreOrDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSalePreOrDetailFragment_MembersInjector;

/**
 * Its only fields are the two inputs set at construction. One component can therefore serve any
 * number of inject calls, for example each time a fragment is recreated, and each call hands out
 * newly assembled presenters.
 */
@DaggerGenerated
public final class DaggerMainComponent implements MainComponent {
  /**
   * Supplies app-wide dependencies. Every value read from it is wrapped in
   * checkNotNullFromComponent, which throws NullPointerException when a provision method returns
   * null, so a missing dependency fails during injection instead of inside a presenter later.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Read only through ActivityModule_ProvideFileDownLoaderFactory, in
   * getDownloadPromotionPresenter, getDownloadQrcodePresenter, getCouponActivityListPresenter and
   * getWebLogicPresenter. Each of those calls asks the module again, so whether they get one
   * downloader or several depends on the module.
   */
  public final ActivityModule activityModule;

  /**
   * Starting point for creating the component. Builder.build refuses to proceed unless both
   * activityModule and applicationComponent were supplied first.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds its own GoodsTypeMapper and NewGoodsMapper. These are separate from the
   * mappers that getGoodsTypePresenter and getNewGoodsEditPresenter build, so nothing held inside
   * a mapper object is visible across those screens.
   */
  public final GoodsPresenter getGoodsPresenter() {
    return new GoodsPresenter(
        Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.goodsManageRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        getGoodsTypeMapper(),
        getNewGoodsMapper());
  }

  /**
   * Wraps spUtil in a new object on every call. Consumers can share data only through whatever
   * spUtil itself holds, never through this cache instance.
   */
  public final MchtServiceTipCache getMchtServiceTipCache() {
    return new MchtServiceTipCache(Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()));
  }

  /**
   * Calls getMchtServiceTipCache itself, so the mapper holds a cache object distinct from any
   * cache passed next to it. getHomeServicePresenter, for example, ends up with two cache objects:
   * one inside this mapper and one passed directly.
   */
  public final ServiceGroupModelMapper getServiceGroupModelMapper() {
    return new ServiceGroupModelMapper(getMchtServiceTipCache());
  }

  /**
   * One call creates three objects: this mapper, a nested ServiceGroupModelMapper, and the
   * MchtServiceTipCache inside that. The context and spUtil null checks run before the nested
   * objects are built.
   */
  public final HomeConfigModelMapper getHomeConfigModelMapper() {
    return new HomeConfigModelMapper(
        Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()),
        getServiceGroupModelMapper());
  }

  /**
   * Needs only context. TradeListModelMapper, TradeListPresenter and AcquiringPresenter each
   * receive a separately built instance.
   */
  public final AppConfigModelCache getAppConfigModelCache() {
    return new AppConfigModelCache(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Goes through the factory's static newInstance with the checked context, the same pattern every
   * _Factory.newInstance call in this class follows. MainPresenter, CouponCreatePresenter and
   * CouponCreateFormPresenter each receive their own copy from here.
   */
  public final AppConfigModelMapper getAppConfigModelMapper() {
    return AppConfigModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * The eleven arguments follow the order HomePresenter_Factory.newInstance declares, and Java
   * evaluates them left to right, so a null context fails before anything else is built. Counting
   * nested objects, one call creates two ServiceGroupModelMapper instances (one directly, one
   * inside HomeConfigModelMapper) and three MchtServiceTipCache instances (one in each of those
   * mappers, plus the one passed directly). HomeDataCardMapper and MchtAdviceModelMapper are built
   * with no-argument constructors.
   */
  public final HomePresenter getHomePresenter() {
    return HomePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.environmentDataRepository()),
        getHomeConfigModelMapper(),
        new HomeDataCardMapper(),
        getServiceGroupModelMapper(),
        new MchtAdviceModelMapper(),
        getMchtServiceTipCache(),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()),
        getAppConfigModelMapper());
  }

  /**
   * Combines context and executors with the downloader from activityModule. The only caller is
   * getCouponDetailInfoPresenter, which nests it inside the coupon detail presenter.
   */
  public final DownloadPromotionPresenter getDownloadPromotionPresenter() {
    return new DownloadPromotionPresenter(
        Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        ActivityModule_ProvideFileDownLoaderFactory.provideFileDownLoader(activityModule));
  }

  /**
   * Unlike the promotion variant, it receives no executors. Its only consumer is
   * getShopDetailPresenter, so every shop detail screen carries its own instance.
   */
  public final DownloadQrcodePresenter getDownloadQrcodePresenter() {
    return new DownloadQrcodePresenter(
        Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        ActivityModule_ProvideFileDownLoaderFactory.provideFileDownLoader(activityModule));
  }

  /**
   * Needs context and userDataRepository. Its only consumer is getLoginLogicPresenter, so each
   * login logic presenter owns a separate strategy factory.
   */
  public final LoginStrategyFactory getLoginStrategyFactory() {
    return new LoginStrategyFactory(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()));
  }

  /**
   * Besides being a standalone presenter, it is nested into getResetPwdPresenter and
   * getChangeAccountPresenter. Each of those gets its own instance, along with its own
   * LoginStrategyFactory.
   */
  public final LoginLogicPresenter getLoginLogicPresenter() {
    return LoginLogicPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.printerDataRepository()),
        getLoginStrategyFactory(),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * The context, executors and userDataRepository checks run before the nested LoginLogicPresenter
   * is built. That nested build then calls context and userDataRepository again, so a null from
   * userDataRepository surfaces at the third argument here before any nested object exists.
   */
  public final ResetPwdPresenter getResetPwdPresenter() {
    return ResetPwdPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()),
        getLoginLogicPresenter());
  }

  /**
   * Wraps a new AppConfigModelCache. Together with the cache that getTradeListPresenter and
   * getCardTradeListPresenter pass or nest, one presenter can hold more than one
   * AppConfigModelCache object.
   */
  public final TradeListModelMapper getTradeListModelMapper() {
    return TradeListModelMapper_Factory.newInstance(getAppConfigModelCache());
  }

  /**
   * Needs only context. Only getTradeListPresenter uses it; the card and pre-auth list presenters
   * do without a filter mapper.
   */
  public final FilterModelMapper getFilterModelMapper() {
    return FilterModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Seven arguments. The qposPayDataRepository feeds the list, getTradeListModelMapper and
   * getFilterModelMapper shape it, and a second AppConfigModelCache is passed beside the one
   * already inside the list mapper.
   */
  public final TradeListPresenter getTradeListPresenter() {
    return TradeListPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()),
        getTradeListModelMapper(),
        getFilterModelMapper(),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        getAppConfigModelCache(),
        Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()));
  }

  /**
   * Built from qposPayDataRepository and spUtil. The card trade list, Me and acquiring presenters
   * each receive a fresh factory, so any state it keeps is per presenter.
   */
  public final SwipingCardInteractorFactory getSwipingCardInteractorFactory() {
    return new SwipingCardInteractorFactory(Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()));
  }

  /**
   * Constructed directly rather than through a _Factory. Its argument order (context, interactor
   * factory, list mapper, spUtil, executors) must match the CardTradeListPresenter constructor
   * exactly.
   */
  public final CardTradeListPresenter getCardTradeListPresenter() {
    return new CardTradeListPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        getSwipingCardInteractorFactory(),
        getTradeListModelMapper(),
        Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Needs only context. It is used only by getMePresenter.
   */
  public final MemberTimeExtendModelMapper getMemberTimeExtendModelMapper() {
    return new MemberTimeExtendModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Built through MeTabMapper_Factory from context and spUtil. Its only consumer is
   * getMePresenter.
   */
  public final MeTabMapper getMeTabMapper() {
    return MeTabMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()));
  }

  /**
   * Seven arguments, built in order. Three of them are assembled here
   * (MemberTimeExtendModelMapper, SwipingCardInteractorFactory, MeTabMapper); the rest come from
   * applicationComponent after a null check.
   */
  public final MePresenter getMePresenter() {
    return MePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        getMemberTimeExtendModelMapper(),
        Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()),
        getSwipingCardInteractorFactory(),
        getMeTabMapper());
  }

  /**
   * Needs only context. Its only consumer is getShopNoticePrePresenter.
   */
  public final ShopNoticeModelMapper getShopNoticeModelMapper() {
    return ShopNoticeModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Also receives outreachActCreateListenerManager, the same provision that the special sale
   * presenter and the special sale fragments read. Those readers share one manager only if that
   * provision method returns one.
   */
  public final ShopNoticePrePresenter getShopNoticePrePresenter() {
    return ShopNoticePrePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.memberNotifyRepo()),
        getShopNoticeModelMapper(),
        Preconditions.checkNotNullFromComponent(applicationComponent.outreachActCreateListenerManager()));
  }

  /**
   * Needs only context. PrintTradeSumPresenter and ShiftClassPresenter each get a separate
   * instance.
   */
  public final PrintTradeSumModelMapper getPrintTradeSumModelMapper() {
    return new PrintTradeSumModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Draws on userDataRepository and tradeSumPrintHelper. The print helper is also given to
   * ShiftClassPresenter.
   */
  public final PrintTradeSumPresenter getPrintTradeSumPresenter() {
    return PrintTradeSumPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()),
        getPrintTradeSumModelMapper(),
        Preconditions.checkNotNullFromComponent(applicationComponent.tradeSumPrintHelper()));
  }

  /**
   * Needs only context. Separate instances go to ChangeAccountPresenter, OpListPresenter and
   * OpDetailPresenter.
   */
  public final OperatorModelMapper getOperatorModelMapper() {
    return OperatorModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Shares the PrintTradeSumModelMapper type and tradeSumPrintHelper with the print summary
   * screen, but reads from operatorDataRepo instead of userDataRepository.
   */
  public final ShiftClassPresenter getShiftClassPresenter() {
    return ShiftClassPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.operatorDataRepo()),
        getPrintTradeSumModelMapper(),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        Preconditions.checkNotNullFromComponent(applicationComponent.tradeSumPrintHelper()));
  }

  /**
   * Takes both userDataRepository and operatorDataRepo, plus a nested LoginLogicPresenter. One
   * call therefore also builds a LoginStrategyFactory and runs the context and userDataRepository
   * checks a second time.
   */
  public final ChangeAccountPresenter getChangeAccountPresenter() {
    return ChangeAccountPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()),
        getLoginLogicPresenter(), Preconditions.checkNotNullFromComponent(applicationComponent.operatorDataRepo()),
        getOperatorModelMapper(),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Built directly with new. It shares its three inputs and their order (context, executors,
   * operatorDataRepo) with getOpEditPresenter.
   */
  public final AddOpPresenter getAddOpPresenter() {
    return new AddOpPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        Preconditions.checkNotNullFromComponent(applicationComponent.operatorDataRepo()));
  }

  /**
   * The operator list gets its own OperatorModelMapper. Note that the argument order here is
   * context, operatorDataRepo, mapper, executors, which differs from the operator add and edit
   * presenters.
   */
  public final OpListPresenter getOpListPresenter() {
    return new OpListPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.operatorDataRepo()),
        getOperatorModelMapper(),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final OpEditPresenter getOpEditPresenter() {
    return new OpEditPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        Preconditions.checkNotNullFromComponent(applicationComponent.operatorDataRepo()));
  }

  /**
   * The only operator presenter that also reads userDataRepository. Its five arguments are checked
   * in order, starting with context.
   */
  public final OpDetailPresenter getOpDetailPresenter() {
    return new OpDetailPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        getOperatorModelMapper(),
        Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.operatorDataRepo()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Built from context and spUtil. Its only consumer is getMainPresenter.
   */
  public final TabCache getTabCache() {
    return TabCache_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()));
  }

  /**
   * Needs only context. Its only consumer is getMainPresenter.
   */
  public final TabModelMapper getTabModelMapper() {
    return TabModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Needs only spUtil, no context. Its only consumer is getMainPresenter.
   */
  public final ReceiptLogoModelMapper getReceiptLogoModelMapper() {
    return ReceiptLogoModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()));
  }

  /**
   * Eleven arguments, in the order MainPresenter_Factory.newInstance declares. Four objects are
   * assembled here (tab mapper, tab cache, app config mapper, receipt logo mapper); the other
   * seven inputs come from applicationComponent. Only injectMainActivity2 uses this presenter.
   */
  public final MainPresenter getMainPresenter() {
    return MainPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        Preconditions.checkNotNullFromComponent(applicationComponent.environmentDataRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.messageDataRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.printerDataRepository()),
        getTabModelMapper(),
        getTabCache(),
        Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()),
        getAppConfigModelMapper(),
        Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()),
        getReceiptLogoModelMapper());
  }

  /**
   * Unlike most presenters here, messageDataRepository comes first and context second. The data
   * message presenter below takes the same three inputs in the same order.
   */
  public final SystemMsgListPresenterImpl getSystemMsgListPresenterImpl() {
    return SystemMsgListPresenterImpl_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.messageDataRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()));
  }

  public final DataMsgListPresenterImpl getDataMsgListPresenterImpl() {
    return DataMsgListPresenterImpl_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.messageDataRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()));
  }

  /**
   * Needs context, userDataRepository and executors only. No mapper is built for it.
   */
  public final ContactUsPresenter getContactUsPresenter() {
    return ContactUsPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Constructed directly. It receives a ServiceGroupModelMapper and, separately, a
   * MchtServiceTipCache, so one call creates two distinct cache objects.
   */
  public final HomeServicePresenter getHomeServicePresenter() {
    return new HomeServicePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()),
        getServiceGroupModelMapper(),
        getMchtServiceTipCache(),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Needs only context. Its only consumer is getAcquiringPresenter.
   */
  public final AcquirePayConfigEntityCache getAcquirePayConfigEntityCache() {
    return new AcquirePayConfigEntityCache(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Takes spUtil before context, the reverse of most constructors in this class. Swapping the
   * arguments would not compile only if the parameter types differ.
   */
  public final AcquirePayModelMapper getAcquirePayModelMapper() {
    return new AcquirePayModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()),
        Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Eight arguments. Four are assembled here: AppConfigModelCache, AcquirePayModelMapper,
   * SwipingCardInteractorFactory and AcquirePayConfigEntityCache.
   */
  public final AcquiringPresenter getAcquiringPresenter() {
    return AcquiringPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()),
        getAppConfigModelCache(),
        Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        getAcquirePayModelMapper(),
        getSwipingCardInteractorFactory(),
        getAcquirePayConfigEntityCache());
  }

  /**
   * Reuses the trade list mapper type with qposPayDataRepository but takes no filter mapper or
   * AppConfigModelCache beyond the one inside the mapper.
   */
  public final PreAuthListPresenter getPreAuthListPresenter() {
    return PreAuthListPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()),
        getTradeListModelMapper(),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Needs only context and spUtil. It is constructed directly with new.
   */
  public final TradeListContainerPresenter getTradeListContainerPresenter() {
    return new TradeListContainerPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()));
  }

  /**
   * Stores both inputs without null checks. Builder.build is the path that guarantees they are
   * set, and every getter dereferences them without checking again.
   */
  public DaggerMainComponent(ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.activityModule = activityModuleParam;
  }

  /**
   * Each inject overload only forwards to its injectXxx2 helper. Java picks the overload at
   * compile time from the declared type of the argument, so the fragment must be passed with its
   * own class type to reach the right helper.
   */
  @Override
  public void inject(GoodsEditFragment goodsEditFragment) {
    injectGoodsEditFragment2(goodsEditFragment);
  }

  @Override
  public void inject(ActivityManageFragment activityManageFragment) {
    injectActivityManageFragment2(activityManageFragment);
  }

  @Override
  public void inject(GoodsChooseFragment goodsChooseFragment) {
    injectGoodsChooseFragment2(goodsChooseFragment);
  }

  @Override
  public void inject(GoodsManageFragment goodsManageFragment) {
    injectGoodsManageFragment2(goodsManageFragment);
  }

  @Override
  public void inject(ActivityEditFragment activityEditFragment) {
    injectActivityEditFragment2(activityEditFragment);
  }

  /**
   * Takes no executors, unlike the pre/detail presenter. Both receive separate
   * SpecialSaleModelMapper instances built from context.
   */
  public final SpecialSaleListPresenter getSpecialSaleListPresenter() {
    return SpecialSaleListPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.memberNotifyRepo()),
        getSpecialSaleModelMapper());
  }

  /**
   * Reads manageDataREpository, not memberNotifyRepo, and adds SsRedeemOrdersMapper and spUtil.
   * The redeem fragment and the redeem scan fragment each receive a separate instance.
   */
  public final SpecialSaleRedeemPresenter getSpecialSaleRedeemPresenter() {
    return SpecialSaleRedeemPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.manageDataREpository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        getSsRedeemOrdersMapper(),
        Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()));
  }

  /**
   * Five arguments, including outreachActCreateListenerManager.
   * injectSpecialSalePreOrDetailFragment2 also hands that manager directly to the fragment.
   */
  public final SpecialSalePreOrDetailPresenter getSpecialSalePreOrDetailPresenter() {
    return SpecialSalePreOrDetailPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.memberNotifyRepo()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        getSpecialSaleModelMapper(),
        Preconditions.checkNotNullFromComponent(applicationComponent.outreachActCreateListenerManager()));
  }

  @Override
  public void inject(
      SpecialSalePreOrDetailFragment specialSalePreOrDetailFragment) {
    injectSpecialSalePreOrDetailFragment2(specialSalePreOrDetailFragment);
  }

  @Override
  public void inject(GoodsFragment goodsFragment) {
    injectGoodsFragment2(goodsFragment);
  }

  @Override
  public void inject(NewGoodsEditFragment newGoodsEditFragment) {
    injectNewGoodsEditFragment2(newGoodsEditFragment);
  }

  @Override
  public void inject(GoodsTypeFragment goodsTypeFragment) {
    injectGoodsTypeFragment2(goodsTypeFragment);
  }

  @Override
  public void inject(GoodsTypeChooseFragment goodsTypeChooseFragment) {
    injectGoodsTypeChooseFragment2(goodsTypeChooseFragment);
  }

  /**
   * SpecialSaleRedeemFragment and SpecialSaleRedeemScanFragment are both given a
   * SpecialSaleRedeemPresenter, but each injection builds its own, so the two screens do not share
   * presenter state.
   */
  @Override
  public void inject(SpecialSaleRedeemFragment specialSaleRedeemFragment) {
    injectSpecialSaleRedeemFragment2(specialSaleRedeemFragment);
  }

  @Override
  public void inject(
      SpecialSaleRedeemScanFragment specialSaleRedeemScanFragment) {
    injectSpecialSaleRedeemScanFragment2(specialSaleRedeemScanFragment);
  }

  @Override
  public void inject(SpecialSaleListFragment specialSaleListFragment) {
    injectSpecialSaleListFragment2(specialSaleListFragment);
  }

  @Override
  public void inject(OpListFragment opListFragment) {
    injectOpListFragment2(opListFragment);
  }

  @Override
  public void inject(AddOpFragment addOpFragment) {
    injectAddOpFragment2(addOpFragment);
  }

  @Override
  public void inject(OpEditFragment opEditFragment) {
    injectOpEditFragment2(opEditFragment);
  }

  @Override
  public void inject(OpDetailFragment opDetailFragment) {
    injectOpDetailFragment2(opDetailFragment);
  }

  @Override
  public void inject(ShopListFragment shopListFragment) {
    injectShopListFragment2(shopListFragment);
  }

  @Override
  public void inject(ShopDetailFragment shopDetailFragment) {
    injectShopDetailFragment2(shopDetailFragment);
  }

  @Override
  public void inject(ShiftClassFragment shiftClassFragment) {
    injectShiftClassFragment2(shiftClassFragment);
  }

  @Override
  public void inject(ChangeAccountFragment changeAccountFragment) {
    injectChangeAccountFragment2(changeAccountFragment);
  }

  /**
   * Unlike the fragments, the activity has two members injected: merchantEnvironment and its
   * presenter.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity2(mainActivity);
  }

  @Override
  public void inject(AcquiringFragment acquiringFragment) {
    injectAcquiringFragment2(acquiringFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment2(homeFragment);
  }

  @Override
  public void inject(SystemMsgListFragment systemMsgListFragment) {
    injectSystemMsgListFragment2(systemMsgListFragment);
  }

  @Override
  public void inject(MeFragment meFragment) {
    injectMeFragment2(meFragment);
  }

  @Override
  public void inject(DataMsgListFragment dataMsgListFragment) {
    injectDataMsgListFragment2(dataMsgListFragment);
  }

  @Override
  public void inject(ContactUsFragment contactUsFragment) {
    injectContactUsFragment2(contactUsFragment);
  }

  @Override
  public void inject(HomeServiceFragment homeServiceFragment) {
    injectHomeServiceFragment2(homeServiceFragment);
  }

  @Override
  public void inject(TradeListFragment tradeListFragment) {
    injectTradeListFragment2(tradeListFragment);
  }

  @Override
  public void inject(PrintTradeSumFragment printTradeSumFragment) {
    injectPrintTradeSumFragment2(printTradeSumFragment);
  }

  @Override
  public void inject(ResetPwdFragment resetPwdFragment) {
    injectResetPwdFragment2(resetPwdFragment);
  }

  @Override
  public void inject(PreAuthListFragment preAuthListFragment) {
    injectPreAuthListFragment2(preAuthListFragment);
  }

  @Override
  public void inject(
      TradeListContainerFragment tradeListContainerFragment) {
    injectTradeListContainerFragment2(tradeListContainerFragment);
  }

  @Override
  public void inject(WebLogicFragment webLogicFragment) {
    injectWebLogicFragment2(webLogicFragment);
  }

  @Override
  public void inject(
      CouponActivityListFragment couponActivityListFragment) {
    injectCouponActivityListFragment2(couponActivityListFragment);
  }

  @Override
  public void inject(CouponCreateFormFragment couponCreateFormFragment) {
    injectCouponCreateFormFragment2(couponCreateFormFragment);
  }

  @Override
  public void inject(NewCustomersFragment newCustomersFragment) {
    injectNewCustomersFragment2(newCustomersFragment);
  }

  @Override
  public void inject(CouponPreviewFragment couponPreviewFragment) {
    injectCouponPreviewFragment2(couponPreviewFragment);
  }

  @Override
  public void inject(CouponDetailInfoFragment couponDetailInfoFragment) {
    injectCouponDetailInfoFragment2(couponDetailInfoFragment);
  }

  @Override
  public void inject(CouponCreateFragment couponCreateFragment) {
    injectCouponCreateFragment2(couponCreateFragment);
  }

  @Override
  public void inject(MemberRedeemFragment memberRedeemFragment) {
    injectMemberRedeemFragment2(memberRedeemFragment);
  }

  /**
   * MemberExchangeFragment and MemberExchangeScanFragment both receive a MemberExchangePresenter.
   * Each injection builds a new one with its own member-injected repo and mapper.
   */
  @Override
  public void inject(MemberExchangeFragment memberExchangeFragment) {
    injectMemberExchangeFragment2(memberExchangeFragment);
  }

  @Override
  public void inject(
      MemberExchangeScanFragment memberExchangeScanFragment) {
    injectMemberExchangeScanFragment2(memberExchangeScanFragment);
  }

  @Override
  public void inject(CardTradeListFragment cardTradeListFragment) {
    injectCardTradeListFragment2(cardTradeListFragment);
  }

  @Override
  public void inject(MemberRightPreFragment memberRightPreFragment) {
    injectMemberRightPreFragment2(memberRightPreFragment);
  }

  @Override
  public void inject(ShopNoticePreFragment shopNoticePreFragment) {
    injectShopNoticePreFragment2(shopNoticePreFragment);
  }

  /**
   * Members injection runs after the presenter's constructor has finished, so the preview mapper
   * is not yet set while the constructor runs. The same instance is returned, which lets
   * getCouponPreviewPresenter wrap the factory call in a single expression.
   */
  @CanIgnoreReturnValue
  public final CouponPreviewPresenter injectCouponPreviewPresenter(
      CouponPreviewPresenter instance) {
    CouponPreviewPresenter_MembersInjector.injectCouponPreviewModelMapper(instance, getCouponPreviewModelMapper());
    return instance;
  }

  /**
   * Sets a new NewCustomersModelMapper on an already-constructed detail mapper.
   * getCouponDetailModelMapper is the only caller, so every detail mapper handed out here has this
   * member set.
   */
  @CanIgnoreReturnValue
  public final CouponDetailModelMapper injectCouponDetailModelMapper(
      CouponDetailModelMapper instance) {
    CouponDetailModelMapper_MembersInjector.injectNewCustomersViewModelMapper(instance, getNewCustomersModelMapper());
    return instance;
  }

  /**
   * memberManagerDataRepo reaches this presenter twice: through the constructor in
   * getMemberRedeemPresenter and through this member. Each is a separate call to the provision
   * method, so they are the same object only if that method returns one.
   */
  @CanIgnoreReturnValue
  public final MemberRedeemPresenter injectMemberRedeemPresenter(
      MemberRedeemPresenter instance) {
    MemberRedeemPresenter_MembersInjector.injectManagerDataRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()));
    // MemberRedeemListModelMapper has a no-argument constructor, so it is created inline rather
    // than through a getter.
    MemberRedeemPresenter_MembersInjector.injectMMapper(instance, new MemberRedeemListModelMapper());
    return instance;
  }

  /**
   * Same two-step pattern as the redeem presenter: the constructor receives context, the repo and
   * executors, then the repo and a MemberExchangeListModelMapper are set again as members.
   */
  @CanIgnoreReturnValue
  public final MemberExchangePresenter injectMemberExchangePresenter(
      MemberExchangePresenter instance) {
    MemberExchangePresenter_MembersInjector.injectManagerDataRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()));
    MemberExchangePresenter_MembersInjector.injectMMapper(instance, getMemberExchangeListModelMapper());
    return instance;
  }

  /**
   * Two members are set, in order: an AppConfigModelMapper as the init mapper, then a
   * CouponTemplateModelMapper. Both are built fresh for each presenter.
   */
  @CanIgnoreReturnValue
  public final CouponCreatePresenter injectCouponCreatePresenter(
      CouponCreatePresenter instance) {
    CouponCreatePresenter_MembersInjector.injectInitViewModelMapper(instance, getAppConfigModelMapper());
    CouponCreatePresenter_MembersInjector.injectCouponTemplateModelMapper(instance, getCouponTemplateModelMapper());
    return instance;
  }

  /**
   * Only the init mapper is set here. The form presenter's constructor takes context alone, so
   * this AppConfigModelMapper reaches it solely through members injection.
   */
  @CanIgnoreReturnValue
  public final CouponCreateFormPresenter injectCouponCreateFormPresenter(
      CouponCreateFormPresenter instance) {
    CouponCreateFormPresenter_MembersInjector.injectInitViewModelMapper(instance, getAppConfigModelMapper());
    return instance;
  }

  /**
   * Needs only context. Separate instances feed the special sale list and pre/detail presenters.
   */
  public final SpecialSaleModelMapper getSpecialSaleModelMapper() {
    return new SpecialSaleModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Sets the NewCustomersModelMapper member after getNewCustomersPresenter has constructed the
   * presenter from context and couponActivityRepository.
   */
  @CanIgnoreReturnValue
  public final NewCustomersPresenter injectNewCustomersPresenter(
      NewCustomersPresenter instance) {
    NewCustomersPresenter_MembersInjector.injectMapper(instance, getNewCustomersModelMapper());
    return instance;
  }

  /**
   * NearFragment_MembersInjector sets the presenter member declared on the shared NearFragment
   * base. Every fragment helper below follows this shape, building a new presenter on each
   * injection and returning the fragment.
   */
  @CanIgnoreReturnValue
  public final GoodsFragment injectGoodsFragment2(GoodsFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getGoodsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final NewGoodsEditFragment injectNewGoodsEditFragment2(
      NewGoodsEditFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getNewGoodsEditPresenter());
    return instance;
  }

  /**
   * Uses a NewGoodsMapper separate from the one inside getGoodsPresenter. Its argument order is
   * context, mapper, goodsManageRepository, executors.
   */
  public final NewGoodsEditPresenter getNewGoodsEditPresenter() {
    return new NewGoodsEditPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        getNewGoodsMapper(),
        Preconditions.checkNotNullFromComponent(applicationComponent.goodsManageRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final NewGoodsMapper getNewGoodsMapper() {
    return new NewGoodsMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @CanIgnoreReturnValue
  public final GoodsTypeFragment injectGoodsTypeFragment2(GoodsTypeFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getGoodsTypePresenter());
    return instance;
  }

  /**
   * Receives its own GoodsTypeMapper. The argument order differs from getGoodsTypeChoosePresenter,
   * which begins with goodsManageRepository and ends with context.
   */
  public final GoodsTypePresenter getGoodsTypePresenter() {
    return new GoodsTypePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.goodsManageRepository()),
        getGoodsTypeMapper(),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final GoodsTypeMapper getGoodsTypeMapper() {
    return new GoodsTypeMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @CanIgnoreReturnValue
  public final GoodsTypeChooseFragment injectGoodsTypeChooseFragment2(
      GoodsTypeChooseFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getGoodsTypeChoosePresenter());
    return instance;
  }

  /**
   * goodsManageRepository comes first and context last here, the reverse of the other goods
   * presenters.
   */
  public final GoodsTypeChoosePresenter getGoodsTypeChoosePresenter() {
    return new GoodsTypeChoosePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.goodsManageRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        getGoodsTypeMapper(),
        Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Needs only context. Its only consumer is getSpecialSaleRedeemPresenter.
   */
  public final SsRedeemOrdersMapper getSsRedeemOrdersMapper() {
    return new SsRedeemOrdersMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @CanIgnoreReturnValue
  public final SpecialSaleRedeemFragment injectSpecialSaleRedeemFragment2(
      SpecialSaleRedeemFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getSpecialSaleRedeemPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final SpecialSaleRedeemScanFragment injectSpecialSaleRedeemScanFragment2(
      SpecialSaleRedeemScanFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getSpecialSaleRedeemPresenter());
    return instance;
  }

  /**
   * Two injectors run in order: the base NearFragment injector for the presenter, then
   * SpecialSaleListFragment's own injector for the listener manager field. Removing either leaves
   * that member unset.
   */
  @CanIgnoreReturnValue
  public final SpecialSaleListFragment injectSpecialSaleListFragment2(
      SpecialSaleListFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getSpecialSaleListPresenter());
    SpecialSaleListFragment_MembersInjector.injectChangeListenerManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.outreachActCreateListenerManager()));
    return instance;
  }

  /**
   * Mirrors the list fragment's helper. The fragment gets outreachActCreateListenerManager
   * directly, and its presenter also gets that provision through
   * getSpecialSalePreOrDetailPresenter.
   */
  @CanIgnoreReturnValue
  public final SpecialSalePreOrDetailFragment injectSpecialSalePreOrDetailFragment2(
      SpecialSalePreOrDetailFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getSpecialSalePreOrDetailPresenter());
    SpecialSalePreOrDetailFragment_MembersInjector.injectChangeListenerManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.outreachActCreateListenerManager()));
    return instance;
  }

  @CanIgnoreReturnValue
  public final OpListFragment injectOpListFragment2(OpListFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getOpListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final AddOpFragment injectAddOpFragment2(AddOpFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getAddOpPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final OpEditFragment injectOpEditFragment2(OpEditFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getOpEditPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final OpDetailFragment injectOpDetailFragment2(OpDetailFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getOpDetailPresenter());
    return instance;
  }

  /**
   * Builds a new ShopModelMapper with its no-argument constructor. Unlike the detail presenter, it
   * takes no executors.
   */
  public final ShopListPresenter getShopListPresenter() {
    return new ShopListPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()),
        new ShopModelMapper());
  }

  @CanIgnoreReturnValue
  public final ShopListFragment injectShopListFragment2(ShopListFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getShopListPresenter());
    return instance;
  }

  /**
   * Nests a DownloadQrcodePresenter, so each shop detail screen also asks activityModule for a
   * file downloader.
   */
  public final ShopDetailPresenter getShopDetailPresenter() {
    return new ShopDetailPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        new ShopModelMapper(),
        getDownloadQrcodePresenter());
  }

  @CanIgnoreReturnValue
  public final ShopDetailFragment injectShopDetailFragment2(ShopDetailFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getShopDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ShiftClassFragment injectShiftClassFragment2(ShiftClassFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getShiftClassPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ChangeAccountFragment injectChangeAccountFragment2(ChangeAccountFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getChangeAccountPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final GoodsEditFragment injectGoodsEditFragment2(GoodsEditFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getGoodsEditPresenter());
    return instance;
  }

  /**
   * Built from manageDataREpository and context only, with manageDataREpository first.
   * GoodsChoosePresenter, GoodsManagePresenter, ActivityEditPresenter and ActivityManagePresenter
   * use the same order.
   */
  public final GoodsEditPresenter getGoodsEditPresenter() {
    return GoodsEditPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.manageDataREpository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * merchantEnvironment is set before the presenter, and both are checked for null first. A null
   * merchantEnvironment therefore stops injection before getMainPresenter builds anything.
   */
  @CanIgnoreReturnValue
  public final MainActivity injectMainActivity2(MainActivity instance) {
    MainActivity_MembersInjector.injectMerchantEnvironment(instance, Preconditions.checkNotNullFromComponent(applicationComponent.merchantEnvironment()));
    MainActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final AcquiringFragment injectAcquiringFragment2(AcquiringFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getAcquiringPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final HomeFragment injectHomeFragment2(HomeFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getHomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final SystemMsgListFragment injectSystemMsgListFragment2(
      SystemMsgListFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getSystemMsgListPresenterImpl());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MeFragment injectMeFragment2(MeFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getMePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final DataMsgListFragment injectDataMsgListFragment2(DataMsgListFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getDataMsgListPresenterImpl());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ContactUsFragment injectContactUsFragment2(ContactUsFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getContactUsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final HomeServiceFragment injectHomeServiceFragment2(HomeServiceFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getHomeServicePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final TradeListFragment injectTradeListFragment2(TradeListFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getTradeListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final PrintTradeSumFragment injectPrintTradeSumFragment2(
      PrintTradeSumFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getPrintTradeSumPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ResetPwdFragment injectResetPwdFragment2(ResetPwdFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getResetPwdPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final PreAuthListFragment injectPreAuthListFragment2(PreAuthListFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getPreAuthListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final TradeListContainerFragment injectTradeListContainerFragment2(
      TradeListContainerFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getTradeListContainerPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final GoodsChooseFragment injectGoodsChooseFragment2(GoodsChooseFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getGoodsChoosePresenter());
    return instance;
  }

  public final GoodsChoosePresenter getGoodsChoosePresenter() {
    return GoodsChoosePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.manageDataREpository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @CanIgnoreReturnValue
  public final GoodsManageFragment injectGoodsManageFragment2(GoodsManageFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getGoodsManagePresenter());
    return instance;
  }

  public final GoodsManagePresenter getGoodsManagePresenter() {
    return new GoodsManagePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.manageDataREpository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @CanIgnoreReturnValue
  public final ActivityEditFragment injectActivityEditFragment2(ActivityEditFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getActivityEditPresenter());
    return instance;
  }

  public final ActivityEditPresenter getActivityEditPresenter() {
    return ActivityEditPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.manageDataREpository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @CanIgnoreReturnValue
  public final ActivityManageFragment injectActivityManageFragment2(
      ActivityManageFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getActivityManagePresenter());
    return instance;
  }

  public final ActivityManagePresenter getActivityManagePresenter() {
    return ActivityManagePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.manageDataREpository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @CanIgnoreReturnValue
  public final CouponActivityListFragment injectCouponActivityListFragment2(
      CouponActivityListFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getCouponActivityListPresenter());
    return instance;
  }

  /**
   * Needs only context. One CouponActivityListPresenter graph holds two instances: one passed
   * directly and one inside its ServiceExpireTipPresenter.
   */
  public final AccountPayStateModelMapper getAccountPayStateModelMapper() {
    return new AccountPayStateModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Nested only inside getCouponActivityListPresenter. It has no inject helper of its own.
   */
  public final ServiceExpireTipPresenter getServiceExpireTipPresenter() {
    return new ServiceExpireTipPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()),
        getAccountPayStateModelMapper());
  }

  /**
   * Nine arguments, the largest graph in the coupon area: a coupons mapper, the downloader from
   * activityModule, an AccountPayStateModelMapper, and a ServiceExpireTipPresenter with another
   * AccountPayStateModelMapper inside it.
   */
  public final CouponActivityListPresenter getCouponActivityListPresenter() {
    return CouponActivityListPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.couponActivityRepository()),
        Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()),
        getCouponsModelMapper(),
        ActivityModule_ProvideFileDownLoaderFactory.provideFileDownLoader(activityModule),
        getAccountPayStateModelMapper(),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()),
        Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()),
        getServiceExpireTipPresenter());
  }

  public final CouponsModelMapper getCouponsModelMapper() {
    return new CouponsModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Constructs the mapper from context, then passes it through injectCouponDetailModelMapper, so
   * callers always get a mapper whose NewCustomersModelMapper member is already set.
   */
  public final CouponDetailModelMapper getCouponDetailModelMapper() {
    return injectCouponDetailModelMapper(CouponDetailModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context())));
  }

  /**
   * Needs only context. It is used by injectCouponDetailModelMapper and
   * injectNewCustomersPresenter; each gets its own instance.
   */
  public final NewCustomersModelMapper getNewCustomersModelMapper() {
    return new NewCustomersModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @CanIgnoreReturnValue
  public final CouponDetailInfoFragment injectCouponDetailInfoFragment2(
      CouponDetailInfoFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getCouponDetailInfoPresenter());
    return instance;
  }

  /**
   * Combines couponActivityRepository with the member-injected detail mapper and a nested
   * DownloadPromotionPresenter. One call therefore asks activityModule for a downloader once.
   */
  public final CouponDetailInfoPresenter getCouponDetailInfoPresenter() {
    return CouponDetailInfoPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.couponActivityRepository()),
        getCouponDetailModelMapper(),
        getDownloadPromotionPresenter());
  }

  @CanIgnoreReturnValue
  public final CouponCreateFormFragment injectCouponCreateFormFragment2(
      CouponCreateFormFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getCouponCreateFormPresenter());
    return instance;
  }

  /**
   * The factory builds the presenter from context alone; the init mapper is set afterwards, so it
   * is unavailable inside the constructor.
   */
  public final CouponCreateFormPresenter getCouponCreateFormPresenter() {
    return injectCouponCreateFormPresenter(CouponCreateFormPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context())));
  }

  @CanIgnoreReturnValue
  public final NewCustomersFragment injectNewCustomersFragment2(NewCustomersFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getNewCustomersPresenter());
    return instance;
  }

  /**
   * Construct-then-inject: the factory receives context and couponActivityRepository, then
   * injectNewCustomersPresenter sets the mapper before the presenter is returned.
   */
  public final NewCustomersPresenter getNewCustomersPresenter() {
    return injectNewCustomersPresenter(NewCustomersPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.couponActivityRepository())));
  }

  @CanIgnoreReturnValue
  public final CouponPreviewFragment injectCouponPreviewFragment2(
      CouponPreviewFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getCouponPreviewPresenter());
    return instance;
  }

  /**
   * The preview mapper arrives only through members injection, after the factory has built the
   * presenter from context and couponActivityRepository.
   */
  public final CouponPreviewPresenter getCouponPreviewPresenter() {
    return injectCouponPreviewPresenter(CouponPreviewPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.couponActivityRepository())));
  }

  public final CouponPreviewModelMapper getCouponPreviewModelMapper() {
    return new CouponPreviewModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Reads hybridUpdateDataRepo, which no other presenter here uses, and asks activityModule for a
   * downloader.
   */
  public final WebLogicPresenter getWebLogicPresenter() {
    return WebLogicPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.hybridUpdateDataRepo()),
        ActivityModule_ProvideFileDownLoaderFactory.provideFileDownLoader(activityModule));
  }

  @CanIgnoreReturnValue
  public final WebLogicFragment injectWebLogicFragment2(WebLogicFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getWebLogicPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ShopNoticePreFragment injectShopNoticePreFragment2(
      ShopNoticePreFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getShopNoticePrePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final CouponCreateFragment injectCouponCreateFragment2(CouponCreateFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getCouponCreatePresenter());
    return instance;
  }

  public final CouponCreatePresenter getCouponCreatePresenter() {
    // The factory call supplies context and couponActivityRepository. injectCouponCreatePresenter
    // then sets both mappers, so a caller never sees the presenter before those members are set.
    return injectCouponCreatePresenter(CouponCreatePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.couponActivityRepository())));
  }

  public final CouponTemplateModelMapper getCouponTemplateModelMapper() {
    return new CouponTemplateModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @CanIgnoreReturnValue
  public final MemberRedeemFragment injectMemberRedeemFragment2(MemberRedeemFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getMemberRedeemPresenter());
    return instance;
  }

  public final MemberRedeemPresenter getMemberRedeemPresenter() {
    // Here the repo comes before context, the reverse of the exchange presenter's factory call.
    // The repo is injected again as a member right after construction.
    return injectMemberRedeemPresenter(MemberRedeemPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()),
        Preconditions.checkNotNullFromComponent(applicationComponent.context())));
  }

  @CanIgnoreReturnValue
  public final MemberExchangeFragment injectMemberExchangeFragment2(
      MemberExchangeFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getMemberExchangePresenter());
    return instance;
  }

  public final MemberExchangePresenter getMemberExchangePresenter() {
    // Built with context, repo and executors, then passed to injectMemberExchangePresenter. Both
    // exchange fragments rely on this method, so each gets a fully injected presenter.
    return injectMemberExchangePresenter(MemberExchangePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors())));
  }

  /**
   * Needs only context. Its only consumer is injectMemberExchangePresenter.
   */
  public final MemberExchangeListModelMapper getMemberExchangeListModelMapper() {
    return new MemberExchangeListModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @CanIgnoreReturnValue
  public final MemberExchangeScanFragment injectMemberExchangeScanFragment2(
      MemberExchangeScanFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getMemberExchangePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final CardTradeListFragment injectCardTradeListFragment2(CardTradeListFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getCardTradeListPresenter());
    return instance;
  }

  /**
   * Three constructor inputs (context, memberManagerDataRepo, executors) and no members injection,
   * unlike the redeem and exchange presenters.
   */
  public final MemberRightPrePresenter getMemberRightPrePresenter() {
    return MemberRightPrePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()),
        Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()),
        Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  @CanIgnoreReturnValue
  public final MemberRightPreFragment injectMemberRightPreFragment2(
      MemberRightPreFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getMemberRightPrePresenter());
    return instance;
  }

  /**
   * A builder for the {@link MainComponent}.
   */
  public static final class Builder {
    /**
     * Remains null until activityModule(...) is called; build checks it.
     */
    public ActivityModule activityModule;

    /**
     * Remains null until applicationComponent(...) is called; build checks it.
     */
    public ApplicationComponent applicationComponent;

    public Builder() {
    }

    /**
     * checkNotNull throws NullPointerException right away, so a null module fails at this setter
     * rather than at build. Calling the setter again replaces the earlier value.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same contract as the module setter: null throws at once, and a repeated call overwrites the
     * previous component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder mainModule(MainModule mainModule) {
      // A null argument still throws NullPointerException even though the module is otherwise
      // ignored.
      Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class when a setter
     * was skipped. The module is checked first, so with neither set the error names
     * ActivityModule. Each build returns a new component holding the same two inputs.
     */
    public MainComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMainComponent(activityModule, applicationComponent);
    }
  }
}
