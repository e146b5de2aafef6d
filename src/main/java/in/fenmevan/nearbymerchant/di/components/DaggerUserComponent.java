/*
 * Wires presenters, mappers and caches into screen fragments and one activity, drawing every
 * shared dependency (context, repositories, executors, preference helper, listener manager) from
 * an ApplicationComponent. A Builder takes that component and build() hands it to
 * DaggerUserComponent. Each interface inject(...) call forwards to a matching injectX method,
 * which calls a getter and writes the result into the target through a members-injector. Getters
 * hold no state, so each call builds a new object graph. The only shared state is the
 * applicationComponent reference, which must be set before build().
 */
package in.fenmevan.nearbymerchant.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.data.cache.ShopNoticeCreateCache;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.BankCardModelMapper;
import in.fenmevan.nearbymerchant.model.SignInfoModelMapper;
import in.fenmevan.nearbymerchant.model.SignInfoModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberHeadModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.notify.NotifyModelMapper;
import in.fenmevan.nearbymerchant.model.notify.NotifyModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper_Factory;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeAccountPresenter;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeAccountPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeInfoPresenter;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeInfoPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeValidateUserPresenter;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeValidateUserPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.BankCardPresenter;
import in.fenmevan.nearbymerchant.presenter.BankCardPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.BranchBanksPresenter;
import in.fenmevan.nearbymerchant.presenter.BranchBanksPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.CascadeChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.CascadeChoosePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.HeadBanksPresenter;
import in.fenmevan.nearbymerchant.presenter.HeadBanksPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.LanguageSetPresenter;
import in.fenmevan.nearbymerchant.presenter.LanguageSetPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.LoginPresenter;
import in.fenmevan.nearbymerchant.presenter.LoginPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.MerchantQrcodePresenter;
import in.fenmevan.nearbymerchant.presenter.MerchantQrcodePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.MerchantQrcodeScanPresenter;
import in.fenmevan.nearbymerchant.presenter.MerchantQrcodeScanPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.NearProtocolPresenter;
import in.fenmevan.nearbymerchant.presenter.NearProtocolPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.SettingPresenter;
import in.fenmevan.nearbymerchant.presenter.SettingPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ShopEditPresenter;
import in.fenmevan.nearbymerchant.presenter.ShopEditPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ShopInfoUpdatePresenter;
import in.fenmevan.nearbymerchant.presenter.ShopInfoUpdatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.ShopTypePresenter;
import in.fenmevan.nearbymerchant.presenter.ShopTypePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.SignInfoPresenter;
import in.fenmevan.nearbymerchant.presenter.SignInfoPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.UserInfoPresenter;
import in.fenmevan.nearbymerchant.presenter.UserInfoPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.login.LoginLogicPresenter;
import in.fenmevan.nearbymerchant.presenter.login.LoginLogicPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.login.LoginStrategyFactory;
import in.fenmevan.nearbymerchant.presenter.member.MemberDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberListPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberListPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberScanPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberSearchPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberServicePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberServicePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.NotifyPresenter;
import in.fenmevan.nearbymerchant.presenter.member.NotifyPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;
import in.fenmevan.nearbymerchant.presenter.register.IdCardImageUploadPresenter;
import in.fenmevan.nearbymerchant.presenter.register.PhoneVerifyPresenter;
import in.fenmevan.nearbymerchant.presenter.register.PhoneVerifyPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.register.RegisterResultPresenter;
import in.fenmevan.nearbymerchant.presenter.register.RegisterResultPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.register.ShopImageUploadPresenter;
import in.fenmevan.nearbymerchant.presenter.register.ShopImageUploadPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.register.ShopInfoPresenter;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeCreatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeListPresenter;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeListPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.fragment.ShopChooseFragment;
import in.fenmevan.nearbymerchant.trade.fragment.TradeFilterFragment;
import in.fenmevan.nearbymerchant.trade.fragment.TradeStatisticsFragment;
import in.fenmevan.nearbymerchant.trade.model.FilterModelMapper;
import in.fenmevan.nearbymerchant.trade.model.FilterModelMapper_Factory;
import in.fenmevan.nearbymerchant.trade.model.TradeFilterResultModelMapper_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.ShopChoosePresenter;
import in.fenmevan.nearbymerchant.trade.presenter.TradeFilterPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.TradeFilterPresenter_Factory;
import in.fenmevan.nearbymerchant.trade.presenter.TradeStatisticsPresenter;
import in.fenmevan.nearbymerchant.trade.presenter.TradeStatisticsPresenter_Factory;
import in.fenmevan.nearbymerchant.ui.activity.me.MerchantQrcodeScanActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.MerchantQrcodeScanActivity_MembersInjector;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeAccountFragment;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeValidateUserFragment;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardFragment;
import in.fenmevan.nearbymerchant.ui.fragment.CascadeChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.LanguageSetFragment;
import in.fenmevan.nearbymerchant.ui.fragment.LoginFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MerchantQrcodeScanFragment;
import in.fenmevan.nearbymerchant.ui.fragment.NearProtocolFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SettingFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ShopEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ShopInfoUpdateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ShopTypeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SignInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberScanFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberSearchFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberServiceFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyFragment_MembersInjector;
import in.fenmevan.nearbymerchant.ui.fragment.register.BranchBanksFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.HeadBanksFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.IdCardImageUploadFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.PhoneVerifyFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.RegisterResultFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.ShopImageUploadFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.ShopInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.UserInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeCreateFragment_MembersInjector;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeListFragment_MembersInjector;

/**
 * Implements UserComponent by building each dependency on demand. The only field is the
 * application component, so there is no per-instance cache and nothing to clear. The same instance
 * can inject any number of fragments; two fragments of the same type receive two separate
 * presenter instances.
 */
@DaggerGenerated
public final class DaggerUserComponent implements UserComponent {
  /**
   * Source of every application-wide object used below. Whether repeated calls such as context()
   * or executors() return one shared object depends on ApplicationComponent, not on this class.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Stores the argument without a null check. Only Builder.build() enforces that it is present; a
   * null passed here directly would fail on the first getter call, inside
   * checkNotNullFromComponent.
   */
  public DaggerUserComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  /**
   * Entry point for creating this component: set applicationComponent on the returned Builder,
   * then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Built from the application context alone. getServiceExpireTipPresenter calls this, so every
   * service-expire presenter gets its own mapper.
   */
  public final AccountPayStateModelMapper getAccountPayStateModelMapper() {
    return new AccountPayStateModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * A new cache per call. Whatever it stores lives inside the object unless its own code persists
   * it through the context, so presenters built by separate getTradeFilterPresenter calls do not
   * share this instance.
   */
  public final AppConfigModelCache getAppConfigModelCache() {
    return new AppConfigModelCache(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Goes through the factory's static newInstance instead of a direct constructor, but it receives
   * the same single context argument. Used only by getSettingPresenter here.
   */
  public final AppInitModelMapper getAppInitModelMapper() {
    return AppInitModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Feeds getBankCardPresenter. checkNotNullFromComponent throws a NullPointerException if
   * context() returns null, so a misconfigured application component fails here rather than inside
   * the mapper.
   */
  public final BankCardModelMapper getBankCardModelMapper() {
    return new BankCardModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Consumed by getTradeFilterPresenter together with operatorModelMapper and
   * getAppConfigModelCache.
   */
  public final FilterModelMapper getFilterModelMapper() {
    return FilterModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Needs only the context, unlike most presenters below, which also take a repository and
   * executors.
   */
  public final IdCardImageUploadPresenter getIdCardImageUploadPresenter() {
    return new IdCardImageUploadPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Takes both the context and the user data repository. loginLogicPresenter calls this on each
   * invocation, so each login logic presenter has its own strategy factory.
   */
  public final LoginStrategyFactory loginStrategyFactory() {
    return new LoginStrategyFactory(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()));
  }

  /**
   * Used by getMemberListPresenter alongside memberModelMapper; the two mappers are separate
   * objects even within one presenter.
   */
  public final MemberHeadModelMapper getMemberHeadModelMapper() {
    return new MemberHeadModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Shared by getMemberDetailPresenter and getMemberListPresenter by type only. Each of those
   * calls makes its own mapper.
   */
  public final MemberModelMapper memberModelMapper() {
    return MemberModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Argument order is context, member repository, executors. It must match the presenter
   * constructor exactly, because Java picks the overload by position and type.
   */
  public final MemberScanPresenter getMemberScanPresenter() {
    return new MemberScanPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Context only. Its fragment is injected by injectMemberSearchFragment.
   */
  public final MemberSearchPresenter getMemberSearchPresenter() {
    return new MemberSearchPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Supplies getNotifyPresenter; a fresh mapper per notify presenter.
   */
  public final NotifyModelMapper notifyModelMapper() {
    return NotifyModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Operator mapper for the trade filter presenter. Built on each getTradeFilterPresenter call.
   */
  public final OperatorModelMapper operatorModelMapper() {
    return OperatorModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Composite build: context, user repository, and a newly built AccountPayStateModelMapper. Both
   * getMemberListPresenter and getNotifyPresenter call this, so a member list screen and a notify
   * screen each hold a distinct instance, not a shared one.
   */
  public final ServiceExpireTipPresenter getServiceExpireTipPresenter() {
    return new ServiceExpireTipPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), getAccountPayStateModelMapper());
  }

  /**
   * The shop mapper is built with no arguments, so it takes no context. The rest come from the
   * application component in the order context, user repository, mapper, executors.
   */
  public final ShopChoosePresenter getShopChoosePresenter() {
    return new ShopChoosePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), new ShopModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Context only. Injected into ShopInfoFragment.
   */
  public final ShopInfoPresenter getShopInfoPresenter() {
    return new ShopInfoPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Each call creates a new cache. getShopNoticeCreatePresenter passes it straight in, so one
   * create presenter and its cache are paired.
   */
  public final ShopNoticeCreateCache getShopNoticeCreateCache() {
    return new ShopNoticeCreateCache(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Feeds getShopNoticeListPresenter.
   */
  public final ShopNoticeModelMapper shopNoticeModelMapper() {
    return ShopNoticeModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * The three bank-card-change presenters below take the same dependency set: context, user
   * repository, executors. Each is built through its factory's newInstance.
   */
  public final BankCardChangeAccountPresenter getBankCardChangeAccountPresenter() {
    return BankCardChangeAccountPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final BankCardChangeInfoPresenter getBankCardChangeInfoPresenter() {
    return BankCardChangeInfoPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Same three arguments as the account and info variants, in the same order.
   */
  public final BankCardChangeValidateUserPresenter getBankCardChangeValidateUserPresenter() {
    return BankCardChangeValidateUserPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * The only bank card presenter that also takes a mapper. It is passed third, between the
   * repository and the executors, matching the factory signature.
   */
  public final BankCardPresenter getBankCardPresenter() {
    return BankCardPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), getBankCardModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Context, user repository, executors, all null-checked one by one, so the first null reports
   * its own provision method.
   */
  public final BranchBanksPresenter getBranchBanksPresenter() {
    return BranchBanksPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Repository comes before context here, unlike most getters. Swapping them would not compile,
   * because the parameter types differ.
   */
  public final CascadeChoosePresenter getCascadeChoosePresenter() {
    return CascadeChoosePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Repository then context, with no executors, unlike the branch banks presenter.
   */
  public final HeadBanksPresenter getHeadBanksPresenter() {
    return HeadBanksPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Takes the preference helper first and then the context. It is one of the few presenters fed
   * spUtil().
   */
  public final LanguageSetPresenter getLanguageSetPresenter() {
    return LanguageSetPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Builds a LoginStrategyFactory on every call, so this getter creates two objects. The printer
   * repository is only requested here and nowhere else in this class.
   */
  public final LoginLogicPresenter loginLogicPresenter() {
    return LoginLogicPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.printerDataRepository()), loginStrategyFactory(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Its last argument is a new LoginLogicPresenter. One call therefore creates three objects:
   * LoginStrategyFactory, LoginLogicPresenter and LoginPresenter. applicationComponent.context()
   * is requested three times along the way.
   */
  public final LoginPresenter getLoginPresenter() {
    return LoginPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), loginLogicPresenter());
  }

  /**
   * Context, executors, member repository, mapper: executors come before the repository here, the
   * reverse of getMemberScanPresenter.
   */
  public final MemberDetailPresenter getMemberDetailPresenter() {
    return MemberDetailPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), memberModelMapper());
  }

  /**
   * One call builds five objects: the member mapper, the head mapper, the account pay state
   * mapper, the service expire presenter that wraps it, and the list presenter itself. There are
   * no executors among its arguments.
   */
  public final MemberListPresenter getMemberListPresenter() {
    return MemberListPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), memberModelMapper(), getMemberHeadModelMapper(), getServiceExpireTipPresenter());
  }

  /**
   * Uses the qpos pay repository rather than the member repository.
   */
  public final MemberServicePresenter getMemberServicePresenter() {
    return MemberServicePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()));
  }

  /**
   * Context plus the preference helper. Only getSettingPresenter consumes it.
   */
  public final MeTabMapper getMeTabMapper() {
    return MeTabMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()));
  }

  /**
   * Supplies the activity rather than a fragment. It is injected through
   * MerchantQrcodeScanActivity's own members-injector in injectMerchantQrcodeScanActivity.
   */
  public final MerchantQrcodePresenter getMerchantQrcodePresenter() {
    return MerchantQrcodePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Context only. Distinct from getMerchantQrcodePresenter, and injected into
   * MerchantQrcodeScanFragment.
   */
  public final MerchantQrcodeScanPresenter getMerchantQrcodeScanPresenter() {
    return MerchantQrcodeScanPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Order is context, executors, user repository.
   */
  public final NearProtocolPresenter getNearProtocolPresenter() {
    return NearProtocolPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()));
  }

  /**
   * Builds its own notify mapper and its own ServiceExpireTipPresenter, so three objects plus the
   * presenter's internal AccountPayStateModelMapper make four new objects per call.
   */
  public final NotifyPresenter getNotifyPresenter() {
    return NotifyPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberNotifyRepo()), notifyModelMapper(), getServiceExpireTipPresenter());
  }

  /**
   * Repository first, then context.
   */
  public final PhoneVerifyPresenter getPhoneVerifyPresenter() {
    return PhoneVerifyPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Context only.
   */
  public final RegisterResultPresenter getRegisterResultPresenter() {
    return RegisterResultPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Needs the environment repository and two mappers built on the spot; one call creates
   * AppInitModelMapper, MeTabMapper and SettingPresenter.
   */
  public final SettingPresenter getSettingPresenter() {
    return SettingPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.environmentDataRepository()), getAppInitModelMapper(), getMeTabMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Context and user repository, with no executors.
   */
  public final ShopEditPresenter getShopEditPresenter() {
    return ShopEditPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()));
  }

  /**
   * Context only.
   */
  public final ShopImageUploadPresenter getShopImageUploadPresenter() {
    return ShopImageUploadPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Repository first, then context.
   */
  public final ShopInfoUpdatePresenter getShopInfoUpdatePresenter() {
    return ShopInfoUpdatePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Pairs a new ShopNoticeCreateCache with the notice repository. Its fragment additionally
   * receives the listener manager in injectShopNoticeCreateFragment.
   */
  public final ShopNoticeCreatePresenter getShopNoticeCreatePresenter() {
    return ShopNoticeCreatePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), getShopNoticeCreateCache(), Preconditions.checkNotNullFromComponent(applicationComponent.memberNotifyRepo()));
  }

  /**
   * Receives outreachActCreateListenerManager() directly, and its fragment receives it again
   * through a separate call. Whether both see the same manager depends on what
   * ApplicationComponent returns per call.
   */
  public final ShopNoticeListPresenter getShopNoticeListPresenter() {
    return ShopNoticeListPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberNotifyRepo()), shopNoticeModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.outreachActCreateListenerManager()));
  }

  /**
   * Repository, context, executors.
   */
  public final ShopTypePresenter getShopTypePresenter() {
    return ShopTypePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Built fresh for each getSignInfoPresenter call.
   */
  public final SignInfoModelMapper getSignInfoModelMapper() {
    return SignInfoModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Five arguments in this order: context, qpos pay repository, sign info mapper, executors,
   * preference helper.
   */
  public final SignInfoPresenter getSignInfoPresenter() {
    return SignInfoPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), getSignInfoModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()));
  }

  /**
   * The widest graph here, with seven arguments. Three of them are built per call (operator
   * mapper, filter mapper, config cache), so one call creates four objects.
   */
  public final TradeFilterPresenter getTradeFilterPresenter() {
    return TradeFilterPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.operatorDataRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.environmentDataRepository()), operatorModelMapper(), getFilterModelMapper(), getAppConfigModelCache());
  }

  /**
   * The filter result mapper comes from a no-argument newInstance(), unlike the other mappers,
   * which all take the context.
   */
  public final TradeStatisticsPresenter getTradeStatisticsPresenter() {
    return TradeStatisticsPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.qposPayDataRepository()), TradeFilterResultModelMapper_Factory.newInstance(), Preconditions.checkNotNullFromComponent(applicationComponent.tradeStatPrintHelper()));
  }

  /**
   * Like getLoginPresenter, it builds its own LoginLogicPresenter and LoginStrategyFactory, so the
   * login logic instance here is not shared with the login screen.
   */
  public final UserInfoPresenter getUserInfoPresenter() {
    return UserInfoPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.context()), loginLogicPresenter(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Each injectX method writes one freshly built presenter into the target and returns the same
   * instance, so callers may chain or ignore the return value.
   */
  @CanIgnoreReturnValue
  public final BankCardFragment injectBankCardFragment(BankCardFragment instance) {
    // The presenter is set through NearFragment_MembersInjector. The same injector serves every
    // fragment type here, which points to a presenter member on a shared fragment base.
    NearFragment_MembersInjector.injectPresenter(instance, getBankCardPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final BankCardChangeAccountFragment injectBankCardChangeAccountFragment(
      BankCardChangeAccountFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getBankCardChangeAccountPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final BankCardChangeInfoFragment injectBankCardChangeInfoFragment(
      BankCardChangeInfoFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getBankCardChangeInfoPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final BankCardChangeValidateUserFragment injectBankCardChangeValidateUserFragment(
      BankCardChangeValidateUserFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getBankCardChangeValidateUserPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final BranchBanksFragment injectBranchBanksFragment(BranchBanksFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getBranchBanksPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final CascadeChooseFragment injectCascadeChooseFragment(CascadeChooseFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getCascadeChoosePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final HeadBanksFragment injectHeadBanksFragment(HeadBanksFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getHeadBanksPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final IdCardImageUploadFragment injectIdCardImageUploadFragment(
      IdCardImageUploadFragment instance) {
    // IdCardImageUploadPresenter is created with a direct constructor call, not a factory, but the
    // target receives it the same way.
    NearFragment_MembersInjector.injectPresenter(instance, getIdCardImageUploadPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final LanguageSetFragment injectLanguageSetFragment(LanguageSetFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getLanguageSetPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final LoginFragment injectLoginFragment(LoginFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getLoginPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberDetailFragment injectMemberDetailFragment(MemberDetailFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getMemberDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberListFragment injectMemberListFragment(MemberListFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getMemberListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberScanFragment injectMemberScanFragment(MemberScanFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getMemberScanPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberSearchFragment injectMemberSearchFragment(MemberSearchFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getMemberSearchPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberServiceFragment injectMemberServiceFragment(MemberServiceFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getMemberServicePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MerchantQrcodeScanFragment injectMerchantQrcodeScanFragment(
      MerchantQrcodeScanFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getMerchantQrcodeScanPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final NearProtocolFragment injectNearProtocolFragment(NearProtocolFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getNearProtocolPresenter());
    return instance;
  }

  /**
   * NotifyFragment gets two members. The presenter goes first, then the listener manager through
   * the fragment's own members-injector.
   */
  @CanIgnoreReturnValue
  public final NotifyFragment injectNotifyFragment(NotifyFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getNotifyPresenter());
    // The listener manager is fetched and null-checked here separately from any copy the presenter
    // holds.
    NotifyFragment_MembersInjector.injectChangeListenerManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.outreachActCreateListenerManager()));
    return instance;
  }

  @CanIgnoreReturnValue
  public final PhoneVerifyFragment injectPhoneVerifyFragment(PhoneVerifyFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getPhoneVerifyPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final RegisterResultFragment injectRegisterResultFragment(RegisterResultFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getRegisterResultPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final SettingFragment injectSettingFragment(SettingFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getSettingPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ShopChooseFragment injectShopChooseFragment(ShopChooseFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getShopChoosePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ShopEditFragment injectShopEditFragment(ShopEditFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getShopEditPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ShopImageUploadFragment injectShopImageUploadFragment(ShopImageUploadFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getShopImageUploadPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ShopInfoFragment injectShopInfoFragment(ShopInfoFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getShopInfoPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final ShopInfoUpdateFragment injectShopInfoUpdateFragment(ShopInfoUpdateFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getShopInfoUpdatePresenter());
    return instance;
  }

  /**
   * Same two-step injection as NotifyFragment: presenter first, then the listener manager.
   */
  @CanIgnoreReturnValue
  public final ShopNoticeCreateFragment injectShopNoticeCreateFragment(
      ShopNoticeCreateFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getShopNoticeCreatePresenter());
    ShopNoticeCreateFragment_MembersInjector.injectChangeListenerManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.outreachActCreateListenerManager()));
    return instance;
  }

  /**
   * The list presenter already received the listener manager as an argument; the fragment receives
   * it again here from a second outreachActCreateListenerManager() call.
   */
  @CanIgnoreReturnValue
  public final ShopNoticeListFragment injectShopNoticeListFragment(ShopNoticeListFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getShopNoticeListPresenter());
    ShopNoticeListFragment_MembersInjector.injectChangeListenerManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.outreachActCreateListenerManager()));
    return instance;
  }

  @CanIgnoreReturnValue
  public final ShopTypeFragment injectShopTypeFragment(ShopTypeFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getShopTypePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final SignInfoFragment injectSignInfoFragment(SignInfoFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getSignInfoPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final TradeFilterFragment injectTradeFilterFragment(TradeFilterFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getTradeFilterPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final TradeStatisticsFragment injectTradeStatisticsFragment(TradeStatisticsFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getTradeStatisticsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final UserInfoFragment injectUserInfoFragment(UserInfoFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, getUserInfoPresenter());
    return instance;
  }

  /**
   * The activity uses its own members-injector, and the member set is the one named mPresenter in
   * that injector.
   */
  @CanIgnoreReturnValue
  public final MerchantQrcodeScanActivity injectMerchantQrcodeScanActivity(
      MerchantQrcodeScanActivity instance) {
    MerchantQrcodeScanActivity_MembersInjector.injectMPresenter(instance, getMerchantQrcodePresenter());
    return instance;
  }

  /**
   * Each interface inject override delegates to the matching injectX method and drops the returned
   * instance. Adding a screen means adding the interface method, an injectX method and a presenter
   * getter together.
   */
  @Override
  public void inject(BankCardFragment fragment) {
    injectBankCardFragment(fragment);
  }

  @Override
  public void inject(BankCardChangeAccountFragment fragment) {
    injectBankCardChangeAccountFragment(fragment);
  }

  @Override
  public void inject(BankCardChangeInfoFragment fragment) {
    injectBankCardChangeInfoFragment(fragment);
  }

  @Override
  public void inject(BankCardChangeValidateUserFragment fragment) {
    injectBankCardChangeValidateUserFragment(fragment);
  }

  @Override
  public void inject(BranchBanksFragment fragment) {
    injectBranchBanksFragment(fragment);
  }

  @Override
  public void inject(CascadeChooseFragment fragment) {
    injectCascadeChooseFragment(fragment);
  }

  @Override
  public void inject(HeadBanksFragment fragment) {
    injectHeadBanksFragment(fragment);
  }

  @Override
  public void inject(IdCardImageUploadFragment fragment) {
    injectIdCardImageUploadFragment(fragment);
  }

  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  @Override
  public void inject(MemberDetailFragment fragment) {
    injectMemberDetailFragment(fragment);
  }

  @Override
  public void inject(MemberListFragment fragment) {
    injectMemberListFragment(fragment);
  }

  @Override
  public void inject(MemberScanFragment fragment) {
    injectMemberScanFragment(fragment);
  }

  @Override
  public void inject(MemberSearchFragment fragment) {
    injectMemberSearchFragment(fragment);
  }

  @Override
  public void inject(MemberServiceFragment fragment) {
    injectMemberServiceFragment(fragment);
  }

  @Override
  public void inject(MerchantQrcodeScanFragment fragment) {
    injectMerchantQrcodeScanFragment(fragment);
  }

  @Override
  public void inject(NearProtocolFragment fragment) {
    injectNearProtocolFragment(fragment);
  }

  @Override
  public void inject(NotifyFragment fragment) {
    injectNotifyFragment(fragment);
  }

  @Override
  public void inject(PhoneVerifyFragment fragment) {
    injectPhoneVerifyFragment(fragment);
  }

  @Override
  public void inject(RegisterResultFragment fragment) {
    injectRegisterResultFragment(fragment);
  }

  @Override
  public void inject(SettingFragment fragment) {
    injectSettingFragment(fragment);
  }

  @Override
  public void inject(ShopChooseFragment fragment) {
    injectShopChooseFragment(fragment);
  }

  @Override
  public void inject(ShopEditFragment fragment) {
    injectShopEditFragment(fragment);
  }

  @Override
  public void inject(ShopImageUploadFragment fragment) {
    injectShopImageUploadFragment(fragment);
  }

  @Override
  public void inject(ShopInfoFragment fragment) {
    injectShopInfoFragment(fragment);
  }

  @Override
  public void inject(ShopInfoUpdateFragment fragment) {
    injectShopInfoUpdateFragment(fragment);
  }

  @Override
  public void inject(ShopNoticeCreateFragment fragment) {
    injectShopNoticeCreateFragment(fragment);
  }

  @Override
  public void inject(ShopNoticeListFragment fragment) {
    injectShopNoticeListFragment(fragment);
  }

  @Override
  public void inject(ShopTypeFragment fragment) {
    injectShopTypeFragment(fragment);
  }

  @Override
  public void inject(SignInfoFragment fragment) {
    injectSignInfoFragment(fragment);
  }

  @Override
  public void inject(TradeFilterFragment fragment) {
    injectTradeFilterFragment(fragment);
  }

  @Override
  public void inject(TradeStatisticsFragment fragment) {
    injectTradeStatisticsFragment(fragment);
  }

  @Override
  public void inject(UserInfoFragment fragment) {
    injectUserInfoFragment(fragment);
  }

  /**
   * Routes to injectLanguageSetFragment, which builds a LanguageSetPresenter from the preference
   * helper and the context.
   */
  @Override
  public void inject(LanguageSetFragment fragment) {
    injectLanguageSetFragment(fragment);
  }

  /**
   * The single activity target; everything else injected here is a fragment.
   */
  @Override
  public void inject(MerchantQrcodeScanActivity activity) {
    injectMerchantQrcodeScanActivity(activity);
  }

  /**
   * Collects the one required input before build(). It can be reused, but each build() call
   * returns a new component around whatever applicationComponent currently holds.
   */
  public static final class Builder {
    /**
     * Stays null until applicationComponent(...) is called; build() rejects a null value.
     */
    public ApplicationComponent applicationComponent;

    public Builder() {
    }

    /**
     * Rejects a null argument with a NullPointerException, then discards it. The component keeps
     * no ActivityModule, so this call has no further effect.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * A null argument throws immediately, so a later build() sees either a real component or the
     * unset null.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is no-op.
     */
    @Deprecated
    public Builder userModule(UserModule userModule) {
      // Only the null check runs; the value is not stored.
      Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Must come after applicationComponent(...).
     */
    public UserComponent build() {
      // Throws IllegalStateException naming ApplicationComponent if it was never set, before any
      // component is created.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The public constructor is reached here only after the requirement check.
      return new DaggerUserComponent(applicationComponent);
    }
  }
}
