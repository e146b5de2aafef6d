/*
 * Wires presenters and view-model mappers into the management screens: each fragment's presenter,
 * plus the mappers and helper presenters it needs, is built on demand and handed to the fragment.
 * Each inject call goes to a matching inject method. That method builds the presenter through a
 * create method and assigns it with NearFragment_MembersInjector.injectPresenter. Dependencies
 * come from two places. App-wide objects come from the ApplicationComponent, and each read is
 * null-checked. The file downloader comes from the ActivityModule. Nothing built here is cached,
 * so every create call makes a new object graph. The component must be assembled through Builder
 * with both dependencies before any injection.
 */
package in.fenmevan.nearbymerchant.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule_ProvideFileDownLoaderFactory;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper_Factory;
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
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrdersMapper;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemListModelMapper;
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
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;
import in.fenmevan.nearbymerchant.presenter.DownloadQrcodePresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsChoosePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.GoodsEditPresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.GoodsManagePresenter;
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
import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumModelMapper;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityManageFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsManageFragment;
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
 * Implements ManageComponent holding only the two dependencies given to its constructor. Every
 * presenter and mapper it returns is built fresh from them, so two injections never share an
 * object created here, though they may share whatever the ApplicationComponent accessors return.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerManageComponent implements ManageComponent {
  // Source of the context, repositories, executors and other app-wide objects. Every read is
  // wrapped in Preconditions.checkNotNullFromComponent, so an accessor returning null throws
  // NullPointerException at the moment a presenter or mapper is being built, not later when it is
  // used.
  public final ApplicationComponent applicationComponent;

  // Read only to obtain the file downloader through ActivityModule_ProvideFileDownLoaderFactory.
  // It feeds DownloadPromotionPresenter, DownloadQrcodePresenter, WebLogicPresenter and
  // CouponActivityListPresenter, so those objects are tied to the module this component was built
  // with.
  public final ActivityModule activityModule;

  // Stores both arguments without checking them. The null checks live in Builder.build, so going
  // through builder() is what ensures both fields are non-null before any create method reads
  // them.
  public DaggerManageComponent(ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.activityModule = activityModuleParam;
  }

  // Returns an empty Builder. Set activityModule and applicationComponent on it, then call build
  // to get the ManageComponent.
  public static Builder builder() {
    return new Builder();
  }

  // Each inject override forwards to the matching inject method, which builds a new presenter and
  // assigns it. Calling inject again on the same fragment hands it a second, separate presenter
  // instance.
  @Override
  public void inject(ActivityManageFragment activityManageFragment) {
    injectActivityManageFragment(activityManageFragment);
  }

  @Override
  public void inject(GoodsChooseFragment goodsChooseFragment) {
    injectGoodsChooseFragment(goodsChooseFragment);
  }

  @Override
  public void inject(GoodsManageFragment goodsManageFragment) {
    injectGoodsManageFragment(goodsManageFragment);
  }

  @Override
  public void inject(ActivityEditFragment activityEditFragment) {
    injectActivityEditFragment(activityEditFragment);
  }

  @Override
  public void inject(CouponActivityListFragment couponActivityListFragment) {
    injectCouponActivityListFragment(couponActivityListFragment);
  }

  @Override
  public void inject(CouponDetailInfoFragment couponDetailInfoFragment) {
    injectCouponDetailInfoFragment(couponDetailInfoFragment);
  }

  // The parameter is named couponCreateFragment but its type is CouponCreateFormFragment. It is
  // routed to injectCouponCreateFormFragment. CouponCreateFragment has its own override further
  // down, which uses injectCouponCreateFragment.
  @Override
  public void inject(CouponCreateFormFragment couponCreateFragment) {
    injectCouponCreateFormFragment(couponCreateFragment);
  }

  @Override
  public void inject(NewCustomersFragment newCustomersFragment) {
    injectNewCustomersFragment(newCustomersFragment);
  }

  @Override
  public void inject(CouponPreviewFragment couponPreviewFragment) {
    injectCouponPreviewFragment(couponPreviewFragment);
  }

  @Override
  public void inject(WebLogicFragment webLogicFragment) {
    injectWebLogicFragment(webLogicFragment);
  }

  @Override
  public void inject(GoodsEditFragment goodsEditFragment) {
    injectGoodsEditFragment(goodsEditFragment);
  }

  // The ShopNoticePreFragment presenter receives the outreach listener manager through its
  // factory, not through a fragment member.
  @Override
  public void inject(ShopNoticePreFragment noticeFragment) {
    injectShopNoticePreFragment(noticeFragment);
  }

  @Override
  public void inject(CouponCreateFragment couponCreateFragment) {
    injectCouponCreateFragment(couponCreateFragment);
  }

  @Override
  public void inject(MemberRedeemFragment memberRedeemFragment) {
    injectMemberRedeemFragment(memberRedeemFragment);
  }

  @Override
  public void inject(MemberExchangeFragment memberExchangeFragment) {
    injectMemberExchangeFragment(memberExchangeFragment);
  }

  // The scan fragment shares its presenter type with MemberExchangeFragment, and both go through
  // createMemberExchangePresenter. Each injection still builds its own MemberExchangePresenter, so
  // the two fragments never hold the same instance.
  @Override
  public void inject(MemberExchangeScanFragment memberExchangeScanFragment) {
    injectMemberExchangeScanFragment(memberExchangeScanFragment);
  }

  // The fragment routed here and SpecialSaleListFragment are the only two that receive a member
  // besides the presenter, namely a change listener manager.
  @Override
  public void inject(SpecialSalePreOrDetailFragment specialSaleFragment) {
    injectSpecialSalePreOrDetailFragment(specialSaleFragment);
  }

  @Override
  public void inject(GoodsFragment goodsFragment) {
    injectGoodsFragment(goodsFragment);
  }

  @Override
  public void inject(NewGoodsEditFragment newGoodsEditFragment) {
    injectNewGoodsEditFragment(newGoodsEditFragment);
  }

  @Override
  public void inject(GoodsTypeFragment goodsTypeFragment) {
    injectGoodsTypeFragment(goodsTypeFragment);
  }

  @Override
  public void inject(GoodsTypeChooseFragment goodsTypeChooseFragment) {
    injectGoodsTypeChooseFragment(goodsTypeChooseFragment);
  }

  @Override
  public void inject(SpecialSaleRedeemFragment specialSaleRedeemFragment) {
    injectSpecialSaleRedeemFragment(specialSaleRedeemFragment);
  }

  // Same pairing as the member exchange screens: the scan fragment and SpecialSaleRedeemFragment
  // both use createSpecialSaleRedeemPresenter, but each gets a separate instance.
  @Override
  public void inject(SpecialSaleRedeemScanFragment specialSaleRedeemScanFragment) {
    injectSpecialSaleRedeemScanFragment(specialSaleRedeemScanFragment);
  }

  // Presenter first, then the listener manager; see injectSpecialSaleListFragment.
  @Override
  public void inject(SpecialSaleListFragment specialSaleListFragment) {
    injectSpecialSaleListFragment(specialSaleListFragment);
  }

  @Override
  public void inject(MemberRightPreFragment memberRightPreFragment) {
    injectMemberRightPreFragment(memberRightPreFragment);
  }

  @Override
  public void inject(OpListFragment opListFragment) {
    injectOpListFragment(opListFragment);
  }

  @Override
  public void inject(AddOpFragment addOpFragment) {
    injectAddOpFragment(addOpFragment);
  }

  @Override
  public void inject(OpEditFragment opEditFragment) {
    injectOpEditFragment(opEditFragment);
  }

  @Override
  public void inject(OpDetailFragment opDetailFragment) {
    injectOpDetailFragment(opDetailFragment);
  }

  @Override
  public void inject(ShopListFragment shopListFragment) {
    injectShopListFragment(shopListFragment);
  }

  @Override
  public void inject(ShopDetailFragment shopDetailFragment) {
    injectShopDetailFragment(shopDetailFragment);
  }

  @Override
  public void inject(ShiftClassFragment shiftClassFragment) {
    injectShiftClassFragment(shiftClassFragment);
  }

  @Override
  public void inject(ChangeAccountFragment changeAccountFragment) {
    injectChangeAccountFragment(changeAccountFragment);
  }

  // Common shape of the fragment inject methods: build the presenter completely, assign it, and
  // return the same instance. @CanIgnoreReturnValue lets callers such as inject drop the return
  // value without a warning.
  @CanIgnoreReturnValue
  public final SpecialSaleRedeemFragment injectSpecialSaleRedeemFragment(
      SpecialSaleRedeemFragment instance) {
    // createSpecialSaleRedeemPresenter runs in full before injectPresenter is called. If any
    // accessor yields null, the NullPointerException propagates and the fragment is left without a
    // presenter from this call.
    NearFragment_MembersInjector.injectPresenter(instance, createSpecialSaleRedeemPresenter());
    return instance;
  }

  // The repository comes before the context here, as for the goods-choose, goods-manage and
  // activity presenters. Most other presenters take the context first, so argument order must
  // match each factory or constructor signature exactly.
  public final GoodsEditPresenter createGoodsEditPresenter() {
    return GoodsEditPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.manageDataREpository()), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @CanIgnoreReturnValue
  public final CouponPreviewFragment injectCouponPreviewFragment(CouponPreviewFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createCouponPreviewPresenter());
    return instance;
  }

  // Built by direct constructor with a fresh OperatorModelMapper. The op list and change-account
  // presenters each create their own mapper, so mapper state is never shared between these
  // screens.
  public final OpDetailPresenter createOpDetailPresenter() {
    return new OpDetailPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), createOperatorModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.operatorDataRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  // One call builds a small graph. Arguments are evaluated left to right: context, coupon
  // repository, a CouponDetailModelMapper (which itself gets a new NewCustomersModelMapper), then
  // a DownloadPromotionPresenter. A null context therefore fails before any mapper is constructed.
  public final CouponDetailInfoPresenter createCouponDetailInfoPresenter() {
    return CouponDetailInfoPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.couponActivityRepository()), createCouponDetailModelMapper(), createDownloadPromotionPresenter());
  }

  // Called only from createLoginLogicPresenter, so each login presenter gets its own factory built
  // from the context and the user data repository.
  public final LoginStrategyFactory createLoginStrategyFactory() {
    return new LoginStrategyFactory(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()));
  }

  // Nested inside CouponDetailInfoPresenter. It combines the context, the executors and the
  // activity-scoped file downloader.
  public final DownloadPromotionPresenter createDownloadPromotionPresenter() {
    return new DownloadPromotionPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), ActivityModule_ProvideFileDownLoaderFactory.provideFileDownLoader(activityModule));
  }

  // Runs after MemberExchangePresenter_Factory.newInstance has constructed the presenter. The
  // presenter's constructor therefore cannot rely on the repository or MMapper set here.
  // memberManagerDataRepo is read twice per presenter, once for the factory and once here.
  @CanIgnoreReturnValue
  public final MemberExchangePresenter injectMemberExchangePresenter(MemberExchangePresenter instance) {
    MemberExchangePresenter_MembersInjector.injectManagerDataRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()));
    // Each injection creates a new MemberExchangeListModelMapper from the context.
    MemberExchangePresenter_MembersInjector.injectMMapper(instance, createMemberExchangeListModelMapper());
    return instance;
  }

  @CanIgnoreReturnValue
  public final GoodsFragment injectGoodsFragment(GoodsFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createGoodsPresenter());
    return instance;
  }

  // Only consumer is createShiftClassPresenter, where it sits beside tradeSumPrintHelper.
  public final PrintTradeSumModelMapper createPrintTradeSumModelMapper() {
    return new PrintTradeSumModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @CanIgnoreReturnValue
  public final ShopNoticePreFragment injectShopNoticePreFragment(ShopNoticePreFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createShopNoticePrePresenter());
    return instance;
  }

  // Builds its own AccountPayStateModelMapper. Inside createCouponActivityListPresenter this
  // yields two separate AccountPayStateModelMapper instances per call: one for the list presenter
  // and one for this nested presenter.
  public final ServiceExpireTipPresenter createServiceExpireTipPresenter() {
    return new ServiceExpireTipPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), createAccountPayStateModelMapper());
  }

  // Like injectMemberExchangePresenter, this sets members after construction. The repository is
  // read again from the component, and the list mapper is built with no arguments, unlike the
  // exchange list mapper, which needs the context.
  @CanIgnoreReturnValue
  public final MemberRedeemPresenter injectMemberRedeemPresenter(MemberRedeemPresenter instance) {
    MemberRedeemPresenter_MembersInjector.injectManagerDataRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()));
    MemberRedeemPresenter_MembersInjector.injectMMapper(instance, new MemberRedeemListModelMapper());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ShiftClassFragment injectShiftClassFragment(ShiftClassFragment instance) {
    // The presenter built here carries the trade sum print helper and a PrintTradeSumModelMapper.
    NearFragment_MembersInjector.injectPresenter(instance, createShiftClassPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final GoodsManageFragment injectGoodsManageFragment(GoodsManageFragment instance) {
    // GoodsManagePresenter is created with a plain constructor rather than a factory; the wiring
    // is otherwise the same as the other fragments.
    NearFragment_MembersInjector.injectPresenter(instance, createGoodsManagePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final CouponDetailInfoFragment injectCouponDetailInfoFragment(
      CouponDetailInfoFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createCouponDetailInfoPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberExchangeFragment injectMemberExchangeFragment(MemberExchangeFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createMemberExchangePresenter());
    return instance;
  }

  // outreachActCreateListenerManager is read from the same accessor that also feeds the special
  // sale list and pre-or-detail screens. Whether they share one object depends on what that
  // accessor returns.
  public final ShopNoticePrePresenter createShopNoticePrePresenter() {
    return ShopNoticePrePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberNotifyRepo()), createShopNoticeModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.outreachActCreateListenerManager()));
  }

  // Adds the NewCustomersModelMapper after CouponDetailModelMapper_Factory.newInstance has
  // returned. createCouponDetailModelMapper is the only caller shown, and it always chains the two
  // steps.
  @CanIgnoreReturnValue
  public final CouponDetailModelMapper injectCouponDetailModelMapper(
      CouponDetailModelMapper instance) {
    CouponDetailModelMapper_MembersInjector.injectNewCustomersViewModelMapper(instance, createNewCustomersModelMapper());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberExchangeScanFragment injectMemberExchangeScanFragment(
      MemberExchangeScanFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createMemberExchangePresenter());
    return instance;
  }

  public final CouponDetailModelMapper createCouponDetailModelMapper() {
    // Two steps in one expression: construct with the context, then inject the nested mapper. The
    // object returned is the same one passed through injectCouponDetailModelMapper.
    return injectCouponDetailModelMapper(CouponDetailModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context())));
  }

  public final DownloadQrcodePresenter createDownloadQrcodePresenter() {
    // Nested in ShopDetailPresenter. Unlike DownloadPromotionPresenter it is given no executors,
    // only the context and the downloader.
    return new DownloadQrcodePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), ActivityModule_ProvideFileDownLoaderFactory.provideFileDownLoader(activityModule));
  }

  @CanIgnoreReturnValue
  public final AddOpFragment injectAddOpFragment(AddOpFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createAddOpPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final GoodsEditFragment injectGoodsEditFragment(GoodsEditFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createGoodsEditPresenter());
    // GoodsEditFragment receives a GoodsEditPresenter, while NewGoodsEditFragment below receives a
    // NewGoodsEditPresenter built from different dependencies.
    return instance;
  }

  @CanIgnoreReturnValue
  public final CouponCreateFragment injectCouponCreateFragment(CouponCreateFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createCouponCreatePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final NewGoodsEditFragment injectNewGoodsEditFragment(NewGoodsEditFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createNewGoodsEditPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final CouponActivityListFragment injectCouponActivityListFragment(
      CouponActivityListFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createCouponActivityListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberRightPreFragment injectMemberRightPreFragment(MemberRightPreFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createMemberRightPrePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final GoodsChooseFragment injectGoodsChooseFragment(GoodsChooseFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createGoodsChoosePresenter());
    return instance;
  }

  public final GoodsChoosePresenter createGoodsChoosePresenter() {
    return GoodsChoosePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.manageDataREpository()), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final NewCustomersModelMapper createNewCustomersModelMapper() {
    // Reached from two paths, CouponDetailModelMapper injection and NewCustomersPresenter
    // injection. Each call makes a separate instance.
    return new NewCustomersModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  // The only member set is the init view model mapper, a new AppConfigModelMapper.
  // CouponCreatePresenter receives the same kind of mapper plus a template mapper.
  @CanIgnoreReturnValue
  public final CouponCreateFormPresenter injectCouponCreateFormPresenter(
      CouponCreateFormPresenter instance) {
    CouponCreateFormPresenter_MembersInjector.injectInitViewModelMapper(instance, createAppConfigModelMapper());
    return instance;
  }

  @CanIgnoreReturnValue
  public final OpListFragment injectOpListFragment(OpListFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createOpListPresenter());
    return instance;
  }

  public final ShopNoticeModelMapper createShopNoticeModelMapper() {
    // Context-only mapper used solely by ShopNoticePrePresenter.
    return ShopNoticeModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @CanIgnoreReturnValue
  public final ChangeAccountFragment injectChangeAccountFragment(ChangeAccountFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createChangeAccountPresenter());
    return instance;
  }

  // Sets two members in order, AppConfigModelMapper then CouponTemplateModelMapper. Both are new
  // on every call, and both are set after the factory has run the constructor.
  @CanIgnoreReturnValue
  public final CouponCreatePresenter injectCouponCreatePresenter(CouponCreatePresenter instance) {
    CouponCreatePresenter_MembersInjector.injectInitViewModelMapper(instance, createAppConfigModelMapper());
    CouponCreatePresenter_MembersInjector.injectCouponTemplateModelMapper(instance, createCouponTemplateModelMapper());
    return instance;
  }

  public final OperatorModelMapper createOperatorModelMapper() {
    // Shared by the op list, op detail and change-account presenters, but every call returns a new
    // mapper.
    return OperatorModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final CouponsModelMapper createCouponsModelMapper() {
    return new CouponsModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final ShopListPresenter createShopListPresenter() {
    // ShopModelMapper takes no arguments and is created inline. ShopDetailPresenter does the same,
    // so the two shop screens never share a mapper.
    return new ShopListPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), new ShopModelMapper());
  }

  public final LoginLogicPresenter createLoginLogicPresenter() {
    // Nested in ChangeAccountPresenter. It reads context, userDataRepository,
    // printerDataRepository and executors, and its LoginStrategyFactory reads context and
    // userDataRepository again.
    return LoginLogicPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.printerDataRepository()), createLoginStrategyFactory(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  @CanIgnoreReturnValue
  public final CouponPreviewPresenter injectCouponPreviewPresenter(CouponPreviewPresenter instance) {
    // Sets the preview mapper after CouponPreviewPresenter_Factory.newInstance has constructed the
    // presenter.
    CouponPreviewPresenter_MembersInjector.injectCouponPreviewModelMapper(instance, createCouponPreviewModelMapper());
    return instance;
  }

  public final ActivityEditPresenter createActivityEditPresenter() {
    return ActivityEditPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.manageDataREpository()), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @CanIgnoreReturnValue
  public final OpEditFragment injectOpEditFragment(OpEditFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createOpEditPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ShopDetailFragment injectShopDetailFragment(ShopDetailFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createShopDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberRedeemFragment injectMemberRedeemFragment(MemberRedeemFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createMemberRedeemPresenter());
    return instance;
  }

  public final CouponTemplateModelMapper createCouponTemplateModelMapper() {
    return new CouponTemplateModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final WebLogicPresenter createWebLogicPresenter() {
    // WebLogicPresenter takes hybridUpdateDataRepo and the activity's file downloader, but no
    // executors.
    return WebLogicPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.hybridUpdateDataRepo()), ActivityModule_ProvideFileDownLoaderFactory.provideFileDownLoader(activityModule));
  }

  @CanIgnoreReturnValue
  public final WebLogicFragment injectWebLogicFragment(WebLogicFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createWebLogicPresenter());
    return instance;
  }

  public final OpListPresenter createOpListPresenter() {
    // Argument order is context, operatorDataRepo, mapper, executors. OpDetailPresenter puts the
    // mapper second and adds userDataRepository, so follow each constructor separately.
    return new OpListPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.operatorDataRepo()), createOperatorModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  @CanIgnoreReturnValue
  public final CouponCreateFormFragment injectCouponCreateFormFragment(
      CouponCreateFormFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createCouponCreateFormPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final SpecialSaleRedeemScanFragment injectSpecialSaleRedeemScanFragment(
      SpecialSaleRedeemScanFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createSpecialSaleRedeemPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ActivityEditFragment injectActivityEditFragment(ActivityEditFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createActivityEditPresenter());
    return instance;
  }

  public final ActivityManagePresenter createActivityManagePresenter() {
    return ActivityManagePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.manageDataREpository()), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @CanIgnoreReturnValue
  public final ActivityManageFragment injectActivityManageFragment(ActivityManageFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createActivityManagePresenter());
    return instance;
  }

  public final GoodsTypeMapper createGoodsTypeMapper() {
    return new GoodsTypeMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final AddOpPresenter createAddOpPresenter() {
    // AddOpPresenter and OpEditPresenter take the same three values in the same order: context,
    // executors, operatorDataRepo.
    return new AddOpPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.operatorDataRepo()));
  }

  @CanIgnoreReturnValue
  public final SpecialSalePreOrDetailFragment injectSpecialSalePreOrDetailFragment(
      SpecialSalePreOrDetailFragment instance) {
    // The presenter is assigned first, then the listener manager.
    // createSpecialSalePreOrDetailPresenter also passes outreachActCreateListenerManager into the
    // presenter, so that accessor is read twice per injection.
    NearFragment_MembersInjector.injectPresenter(instance, createSpecialSalePreOrDetailPresenter());
    SpecialSalePreOrDetailFragment_MembersInjector.injectChangeListenerManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.outreachActCreateListenerManager()));
    return instance;
  }

  @CanIgnoreReturnValue
  public final NewCustomersFragment injectNewCustomersFragment(NewCustomersFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createNewCustomersPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ShopListFragment injectShopListFragment(ShopListFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createShopListPresenter());
    return instance;
  }

  public final ChangeAccountPresenter createChangeAccountPresenter() {
    // Worked trace for one call: it creates a ChangeAccountPresenter, a LoginLogicPresenter, a
    // LoginStrategyFactory and an OperatorModelMapper, four new objects. It reads context four
    // times, userDataRepository three times, executors twice, and printerDataRepository and
    // operatorDataRepo once each.
    return ChangeAccountPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), createLoginLogicPresenter(), Preconditions.checkNotNullFromComponent(applicationComponent.operatorDataRepo()), createOperatorModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  @CanIgnoreReturnValue
  public final GoodsTypeChooseFragment injectGoodsTypeChooseFragment(GoodsTypeChooseFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createGoodsTypeChoosePresenter());
    return instance;
  }

  public final CouponCreatePresenter createCouponCreatePresenter() {
    // The factory constructs the presenter from the context and couponActivityRepository.
    // injectCouponCreatePresenter then adds both mappers, so the presenter is complete only after
    // this line returns.
    return injectCouponCreatePresenter(CouponCreatePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.couponActivityRepository())));
  }

  @CanIgnoreReturnValue
  public final OpDetailFragment injectOpDetailFragment(OpDetailFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createOpDetailPresenter());
    return instance;
  }

  public final NewGoodsEditPresenter createNewGoodsEditPresenter() {
    // NewGoodsEditPresenter and GoodsPresenter each receive their own NewGoodsMapper from
    // createNewGoodsMapper.
    return new NewGoodsEditPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), createNewGoodsMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.goodsManageRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final SpecialSaleRedeemPresenter createSpecialSaleRedeemPresenter() {
    // Five arguments in factory order: context, manageDataREpository, executors, a new
    // SsRedeemOrdersMapper, then spUtil. spUtil is also handed to CouponActivityListPresenter.
    return SpecialSaleRedeemPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.manageDataREpository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), createSsRedeemOrdersMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()));
  }

  public final ShiftClassPresenter createShiftClassPresenter() {
    // Combines the operator repository with a PrintTradeSumModelMapper and tradeSumPrintHelper;
    // executors come fourth in this factory's order.
    return ShiftClassPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.operatorDataRepo()), createPrintTradeSumModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.tradeSumPrintHelper()));
  }

  @CanIgnoreReturnValue
  public final GoodsTypeFragment injectGoodsTypeFragment(GoodsTypeFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createGoodsTypePresenter());
    return instance;
  }

  public final GoodsTypePresenter createGoodsTypePresenter() {
    // GoodsTypePresenter takes the context first. GoodsTypeChoosePresenter below takes the same
    // four kinds of value with the context last.
    return new GoodsTypePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.goodsManageRepository()), createGoodsTypeMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final SsRedeemOrdersMapper createSsRedeemOrdersMapper() {
    return new SsRedeemOrdersMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final GoodsTypeChoosePresenter createGoodsTypeChoosePresenter() {
    // Order here is repository, executors, mapper, context. Swapping it to match
    // GoodsTypePresenter would not match this constructor.
    return new GoodsTypeChoosePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.goodsManageRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), createGoodsTypeMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final AppConfigModelMapper createAppConfigModelMapper() {
    // Shared by the coupon create and create-form presenters. Each call yields a new
    // AppConfigModelMapper.
    return AppConfigModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final CouponPreviewPresenter createCouponPreviewPresenter() {
    return injectCouponPreviewPresenter(CouponPreviewPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.couponActivityRepository())));
  }

  public final NewCustomersPresenter createNewCustomersPresenter() {
    // The factory constructs the presenter, then injectNewCustomersPresenter sets a fresh
    // NewCustomersModelMapper.
    return injectNewCustomersPresenter(NewCustomersPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.couponActivityRepository())));
  }

  public final MemberRightPrePresenter createMemberRightPrePresenter() {
    return MemberRightPrePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final AccountPayStateModelMapper createAccountPayStateModelMapper() {
    return new AccountPayStateModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final CouponCreateFormPresenter createCouponCreateFormPresenter() {
    // The factory takes only the context; the AppConfigModelMapper is added afterwards by member
    // injection.
    return injectCouponCreateFormPresenter(CouponCreateFormPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context())));
  }

  public final MemberRedeemPresenter createMemberRedeemPresenter() {
    // This factory takes memberManagerDataRepo before the context. injectMemberRedeemPresenter
    // then reads the same repository again and adds the list mapper.
    return injectMemberRedeemPresenter(MemberRedeemPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.context())));
  }

  public final GoodsManagePresenter createGoodsManagePresenter() {
    return new GoodsManagePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.manageDataREpository()), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final MemberExchangePresenter createMemberExchangePresenter() {
    // The factory receives context, memberManagerDataRepo and executors. Member injection then
    // sets the repository and MMapper a second time.
    return injectMemberExchangePresenter(MemberExchangePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.executors())));
  }

  @CanIgnoreReturnValue
  public final NewCustomersPresenter injectNewCustomersPresenter(NewCustomersPresenter instance) {
    NewCustomersPresenter_MembersInjector.injectMapper(instance, createNewCustomersModelMapper());
    return instance;
  }

  @CanIgnoreReturnValue
  public final SpecialSaleListFragment injectSpecialSaleListFragment(SpecialSaleListFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createSpecialSaleListPresenter());
    // Same order as the pre-or-detail fragment: presenter first, then the listener manager. This
    // presenter itself is not given the listener manager.
    SpecialSaleListFragment_MembersInjector.injectChangeListenerManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.outreachActCreateListenerManager()));
    return instance;
  }

  public final MemberExchangeListModelMapper createMemberExchangeListModelMapper() {
    return new MemberExchangeListModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final ShopDetailPresenter createShopDetailPresenter() {
    // Five arguments: context, userDataRepository, executors, an inline ShopModelMapper and a
    // nested DownloadQrcodePresenter. The nested presenter reads the context again and also takes
    // the file downloader.
    return new ShopDetailPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), new ShopModelMapper(), createDownloadQrcodePresenter());
  }

  public final OpEditPresenter createOpEditPresenter() {
    return new OpEditPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.operatorDataRepo()));
  }

  public final SpecialSaleListPresenter createSpecialSaleListPresenter() {
    // Gets memberNotifyRepo and a new SpecialSaleModelMapper, but no executors or listener
    // manager. The fragment receives the manager directly instead.
    return SpecialSaleListPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberNotifyRepo()), createSpecialSaleModelMapper());
  }

  public final CouponActivityListPresenter createCouponActivityListPresenter() {
    // Worked trace with nine arguments: context, couponActivityRepository, userDataRepository, a
    // new CouponsModelMapper, the file downloader, a new AccountPayStateModelMapper, executors,
    // spUtil and a new ServiceExpireTipPresenter. That nested presenter builds a second
    // AccountPayStateModelMapper, giving at least four new objects besides the presenter itself.
    return CouponActivityListPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.couponActivityRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), createCouponsModelMapper(), ActivityModule_ProvideFileDownLoaderFactory.provideFileDownLoader(activityModule), createAccountPayStateModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()), createServiceExpireTipPresenter());
  }

  public final SpecialSalePreOrDetailPresenter createSpecialSalePreOrDetailPresenter() {
    // The listener manager is passed into the presenter here. injectSpecialSalePreOrDetailFragment
    // hands it to the fragment as well, from the same accessor.
    return SpecialSalePreOrDetailPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberNotifyRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), createSpecialSaleModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.outreachActCreateListenerManager()));
  }

  public final GoodsPresenter createGoodsPresenter() {
    // Takes two mappers built fresh per call, GoodsTypeMapper then NewGoodsMapper, after the
    // context, repository and executors.
    return new GoodsPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.goodsManageRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), createGoodsTypeMapper(), createNewGoodsMapper());
  }

  public final CouponPreviewModelMapper createCouponPreviewModelMapper() {
    return new CouponPreviewModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final SpecialSaleModelMapper createSpecialSaleModelMapper() {
    // Used by both special sale presenters. Each call returns a separate mapper, so the list and
    // detail screens never share one.
    return new SpecialSaleModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final NewGoodsMapper createNewGoodsMapper() {
    return new NewGoodsMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  // Collects the two required dependencies. Setters return this so calls can be chained before
  // build.
  public static final class Builder {
    /**
     * Null until activityModule(...) is called; build throws IllegalStateException while it is
     * still null.
     */
    public ActivityModule activityModule;

    /**
     * Null until applicationComponent(...) is called; checked in build after activityModule.
     */
    public ApplicationComponent applicationComponent;

    public Builder() {
    }

    @Deprecated
    public Builder manageModule(ManageModule manageModule) {
      Preconditions.checkNotNull(manageModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null immediately with NullPointerException, so a bad value fails at the setter
      // rather than at build. A second call replaces the earlier module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same rule as activityModule: null is rejected at once, and a later call overwrites the
      // stored component.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks activityModule first, then applicationComponent. If both are missing, the exception
     * names ActivityModule. Each build returns a new component, and components built from one
     * Builder share the same module and application component.
     */
    public ManageComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerManageComponent(activityModule, applicationComponent);
    }
  }
}
