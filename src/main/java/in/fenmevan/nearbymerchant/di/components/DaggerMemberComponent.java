/*
 * Builds the presenters and model mappers for the member, payment, coupon-notification and
 * special-sale screens, and gives each fragment its presenter. A Builder collects an
 * ActivityModule and an ApplicationComponent, and build() passes both to the constructor; these
 * two fields are the component's only state. Each create method pulls shared services such as the
 * context, executors and repositories from the application component and null-checks them. It then
 * assembles a new object, calling other create methods for nested mappers and presenters. The
 * inject methods, reached through the MemberComponent overrides, call these factories and set the
 * result on the fragment through member injectors; nothing is cached, so every request builds a
 * fresh object graph.
 */
package in.fenmevan.nearbymerchant.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule_ProvideFileDownLoaderFactory;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberCardModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberCardModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewModeMapper;
import in.fenmevan.nearbymerchant.model.member.MemberCardStopModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper_Factory;
import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderMapper;
import in.fenmevan.nearbymerchant.model.member.MemberServiceMapper;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;
import in.fenmevan.nearbymerchant.model.member.PurchaseHistoryModelMapper;
import in.fenmevan.nearbymerchant.model.notify.CouponNotifyListModelMapper;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayDetailFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayResultFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayDetailModelMapper;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModelMapper;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayDetailPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayPresenter_Factory;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayResultPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayResultPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponOpenServiceGuidePresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponOpenServiceGuidePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberActHistoryPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberActHistoryPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreateGuidePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreateGuidePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPreviewPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardStopPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardStopPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberCheapCodePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCheapCodePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayResultPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayResultPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightCreatePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightGuidePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightGuidePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.MemberTimeExtendPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberTimeExtendPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.PurchaseHistoryPresenter;
import in.fenmevan.nearbymerchant.presenter.member.PurchaseHistoryPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponDetailPresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponListPresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponPrePresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCreateGuidePresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCreateGuidePresenter_Factory;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleEditPresenter;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleEditPresenter_Factory;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponOpenServiceGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardCreateGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardPreviewFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardStopFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCheapCodeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberHistoryActFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberPayResultFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberTimeExtendFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.PurchaseHistoryFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponPreviewFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCreateGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleEditFragment_MembersInjector;

/**
 * Implements MemberComponent by forwarding each inject(...) overload to a matching injectXxx
 * helper. Nothing here holds a scoped instance, so two fragments injected from the same component
 * never share a presenter or mapper built by this class.
 */
@DaggerGenerated
public final class DaggerMemberComponent implements MemberComponent {
  /**
   * Source of every shared service used below: context, executors, member and user repositories,
   * the notify repository and the preferences helper. Each create method asks it again on every
   * call instead of keeping the results in this class.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Read only by createDownloadPromotionPresenter, which passes it to the generated
   * file-downloader provider; no other factory uses the activity module.
   */
  public final ActivityModule activityModule;

  /**
   * Normally reached through Builder.build(), which has already rejected null for both arguments.
   * Calling the constructor directly skips that check, and a null application component then shows
   * up as a NullPointerException the first time a create method uses it.
   */
  public DaggerMemberComponent(ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.activityModule = activityModuleParam;
  }

  /**
   * Usual entry point for wiring: chain activityModule(...) and applicationComponent(...) on the
   * result before build(), because build() requires both values.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The mapper takes only the context. checkNotNullFromComponent throws a NullPointerException
   * when the application component returns null, so a missing context is reported at this call and
   * not later inside the mapper.
   */
  public final MemberActListHistoryModelMapper createMemberActListHistoryModelMapper() {
    return MemberActListHistoryModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Java evaluates arguments left to right. The repository is therefore null-checked before the
   * history mapper is built, and the context is checked last. Each call yields a new presenter
   * with its own new mapper.
   */
  public final MemberActHistoryPresenter createMemberActHistoryPresenter() {
    return MemberActHistoryPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), createMemberActListHistoryModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Takes the context, member repository and executors straight from the application component; no
   * mapper is involved.
   */
  public final MemberCardCreateGuidePresenter createMemberCardCreateGuidePresenter() {
    return MemberCardCreateGuidePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * The only factory that uses the activity module. The file downloader comes from ActivityModule
   * through its generated provider, and that provider is called once for every presenter built
   * here. The card and right-detail presenters each trigger one such call.
   */
  public final DownloadPromotionPresenter createDownloadPromotionPresenter() {
    return new DownloadPromotionPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), ActivityModule_ProvideFileDownLoaderFactory.provideFileDownLoader(activityModule));
  }

  /**
   * Context-only mapper; its one caller is createMemberCardPresenter, which receives a distinct
   * instance on every call.
   */
  public final MemberCardModelMapper createMemberCardModelMapper() {
    return MemberCardModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Builds the widest graph in this component: besides the repository, preferences helper and
   * executors, it constructs a card mapper and a complete DownloadPromotionPresenter. A single
   * call asks the application component for the context three times (presenter, mapper, download
   * presenter) and for the executors twice, and calls the downloader provider once.
   */
  public final MemberCardPresenter createMemberCardPresenter() {
    return MemberCardPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), createMemberCardModelMapper(), createDownloadPromotionPresenter(), Preconditions.checkNotNullFromComponent(applicationComponent.spUtil()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Constructed with new rather than through a generated factory; the preview presenter is its
   * only caller.
   */
  public final MemberCardPreviewModeMapper createMemberCardPreviewModeMapper() {
    return new MemberCardPreviewModeMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * The constructor order is context, mapper, repository, executors, which differs from the card
   * presenter, where the repository precedes the mapper. Each preview presenter gets its own
   * preview mapper.
   */
  public final MemberCardPreviewPresenter createMemberCardPreviewPresenter() {
    return new MemberCardPreviewPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), createMemberCardPreviewModeMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Needs only the context; no repository or executors are passed, so any data access must come
   * from elsewhere.
   */
  public final MemberCardCreatePresenter createMemberCardCreatePresenter() {
    return MemberCardCreatePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * No inject method uses this presenter directly; it is built only as a dependency of
   * createNotifyCouponListPresenter. It reads the user repository rather than the member
   * repository and pairs it with a fresh account pay-state mapper.
   */
  public final ServiceExpireTipPresenter createServiceExpireTipPresenter() {
    return new ServiceExpireTipPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), createAccountPayStateModelMapper());
  }

  public final MemberCardStopPresenter createMemberCardStopPresenter() {
    // The stop mapper has a no-argument constructor, so it is created inline as the last argument
    // instead of through a create method.
    return MemberCardStopPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), new MemberCardStopModelMapper());
  }

  public final MemberCheapCodePresenter createMemberCheapCodePresenter() {
    // Argument order here is context, executors, repository, the reverse of most member
    // presenters, which pass the repository before the executors.
    return MemberCheapCodePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()));
  }

  public final MemberPayPresenter createMemberPayPresenter() {
    // Combines both repositories, member and user, with a service mapper from
    // createMemberServiceMapper. That method is declared below this one, which does not matter in
    // Java.
    return MemberPayPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), createMemberServiceMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Context-only mapper, called only from createMemberPayPresenter.
   */
  public final MemberServiceMapper createMemberServiceMapper() {
    return new MemberServiceMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Context-only mapper that feeds createPurchaseHistoryPresenter.
   */
  public final PurchaseHistoryModelMapper createPurchaseHistoryModelMapper() {
    return new PurchaseHistoryModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final PurchaseHistoryPresenter createPurchaseHistoryPresenter() {
    // Here the repository comes first and the context last. Because of left-to-right evaluation,
    // the history mapper is built after the repository and executors pass their null checks and
    // before the context is checked.
    return PurchaseHistoryPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), createPurchaseHistoryModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final MemberPayResultPresenter createMemberPayResultPresenter() {
    // The result-screen presenter needs only the context.
    return MemberPayResultPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Context-only mapper, used only by the time-extend presenter.
   */
  public final MemberTimeExtendModelMapper createMemberTimeExtendModelMapper() {
    return new MemberTimeExtendModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final MemberTimeExtendPresenter createMemberTimeExtendPresenter() {
    // Uses the user repository, not the member repository, with executors and a new time-extend
    // mapper.
    return MemberTimeExtendPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), createMemberTimeExtendModelMapper());
  }

  public final MemberPayDetailModelMapper createMemberPayDetailModelMapper() {
    // Context-only mapper passed as the second argument of the pay-detail presenter.
    return new MemberPayDetailModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final MemberPayDetailPresenter createMemberPayDetailPresenter() {
    // Uses three mappers: one built by createMemberPayDetailModelMapper and two with no-argument
    // constructors created inline. createOldMemberPayDetailPresenter builds the same two inline
    // mapper types, but each presenter gets its own instances.
    return MemberPayDetailPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), createMemberPayDetailModelMapper(), new MemberPayTakeOrderMapper(), new MemberPayOrderStatusMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final CouponOpenServiceGuidePresenter createCouponOpenServiceGuidePresenter() {
    // Draws on the member repository, not the notify repository, even though it serves a coupon
    // screen.
    return CouponOpenServiceGuidePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  /**
   * Context-only mapper for the coupon notification list.
   */
  public final CouponNotifyListModelMapper createCouponNotifyListModelMapper() {
    return new CouponNotifyListModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final NotifyCouponListPresenter createNotifyCouponListPresenter() {
    // Worked count: one call creates four objects (the list mapper, the account pay-state mapper,
    // the service-expire tip presenter and this list presenter) and fetches the context four
    // times, once for each of them.
    return new NotifyCouponListPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberNotifyRepo()), createCouponNotifyListModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), createServiceExpireTipPresenter());
  }

  public final NotifyCouponCreatePresenter createNotifyCouponCreatePresenter() {
    // The create and preview presenters below take the same dependencies: context, notify
    // repository and executors, with no mapper.
    return new NotifyCouponCreatePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberNotifyRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final NotifyCouponPrePresenter createNotifyCouponPrePresenter() {
    // Built with new like the create presenter; only the preview fragment's injection uses it.
    return new NotifyCouponPrePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberNotifyRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final NotifyCreateGuidePresenter createNotifyCreateGuidePresenter() {
    // Takes the member repository and, unlike its notify siblings, no executors.
    return NotifyCreateGuidePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()));
  }

  public final NotifyCouponDetailPresenter createNotifyCouponDetailPresenter() {
    // The detail presenter uses the notify repository and executors through its generated factory.
    return NotifyCouponDetailPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberNotifyRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final SpecialSaleModelMapper createSpecialSaleModelMapper() {
    // Context-only mapper; createSpecialSaleEditPresenter is its only caller.
    return new SpecialSaleModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final SpecialSaleCreatePresenter createSpecialSaleCreatePresenter() {
    // Also fills the base presenter slot of SpecialSaleEditFragment, so one edit-fragment
    // injection builds one of these in addition to the edit presenter.
    return new SpecialSaleCreatePresenter(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberNotifyRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final SpecialSaleEditPresenter createSpecialSaleEditPresenter() {
    // Adds the special-sale mapper to the same three services the create presenter takes; both
    // presenters fetch those services separately.
    return SpecialSaleEditPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberNotifyRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), createSpecialSaleModelMapper());
  }

  public final AccountPayStateModelMapper createAccountPayStateModelMapper() {
    // Reached only through createServiceExpireTipPresenter, so it is built once for every notify
    // coupon list presenter.
    return new AccountPayStateModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final MemberRightDetailPresenter createMemberRightDetailPresenter() {
    // Builds its own DownloadPromotionPresenter, as the card presenter does, so each right-detail
    // presenter causes one call to the activity module's downloader provider. The executors are
    // passed before the repository here.
    return MemberRightDetailPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), createMemberModelMapper(), createDownloadPromotionPresenter());
  }

  public final MemberRightCreatePresenter createMemberRightCreatePresenter() {
    // Takes the context and member repository only.
    return MemberRightCreatePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()));
  }

  public final MemberModelMapper createMemberModelMapper() {
    // The same mapper type serves the right-detail and right-guide presenters, but each presenter
    // gets its own instance.
    return MemberModelMapper_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final MemberRightGuidePresenter createMemberRightGuidePresenter() {
    // Passes the mapper before the executors, unlike the right-detail presenter, which passes the
    // executors second.
    return MemberRightGuidePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), createMemberModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final OldMemberPayPriceModelMapper createOldMemberPayPriceModelMapper() {
    // Context-only price mapper, used only by createOldMemberPayPresenter.
    return new OldMemberPayPriceModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final OldMemberPayPresenter createOldMemberPayPresenter() {
    // Has the same shape as createMemberPayPresenter, with both repositories and the executors,
    // but takes a price mapper instead of a service mapper.
    return OldMemberPayPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.userDataRepository()), createOldMemberPayPriceModelMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final OldMemberPayDetailModelMapper createOldMemberPayDetailModelMapper() {
    // Context-only mapper feeding createOldMemberPayDetailPresenter.
    return new OldMemberPayDetailModelMapper(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  public final OldMemberPayDetailPresenter createOldMemberPayDetailPresenter() {
    // Mirrors createMemberPayDetailPresenter argument for argument, with the old detail mapper in
    // place of the current one.
    return OldMemberPayDetailPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()), createOldMemberPayDetailModelMapper(), new MemberPayTakeOrderMapper(), new MemberPayOrderStatusMapper(), Preconditions.checkNotNullFromComponent(applicationComponent.memberManagerDataRepo()), Preconditions.checkNotNullFromComponent(applicationComponent.executors()));
  }

  public final OldMemberPayResultPresenter createOldMemberPayResultPresenter() {
    // Needs only the context, like the current pay-result presenter.
    return OldMemberPayResultPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @CanIgnoreReturnValue
  public final OldMemberPayResultFragment injectOldMemberPayResultFragment(
      OldMemberPayResultFragment instance) {
    // The presenter is fully built before it is set. If any dependency lookup throws, the fragment
    // keeps whatever presenter it had, and a repeat injection gives it a fresh presenter rather
    // than reusing the old one.
    NearFragment_MembersInjector.injectPresenter(instance, createOldMemberPayResultPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final PurchaseHistoryFragment injectPurchaseHistoryFragment(PurchaseHistoryFragment instance) {
    // Builds a purchase-history presenter with its own history mapper.
    NearFragment_MembersInjector.injectPresenter(instance, createPurchaseHistoryPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final SpecialSaleCreateFragment injectSpecialSaleCreateFragment(
      SpecialSaleCreateFragment instance) {
    // The create fragment gets only the base presenter slot filled.
    NearFragment_MembersInjector.injectPresenter(instance, createSpecialSaleCreatePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final SpecialSaleEditFragment injectSpecialSaleEditFragment(SpecialSaleEditFragment instance) {
    // This fragment receives two presenters: the base slot gets a SpecialSaleCreatePresenter and
    // the edit slot gets a SpecialSaleEditPresenter. They are separate objects with separately
    // fetched services. The base slot is set first, so if building the edit presenter throws, the
    // base presenter is already in place.
    NearFragment_MembersInjector.injectPresenter(instance, createSpecialSaleCreatePresenter());
    SpecialSaleEditFragment_MembersInjector.injectEditPresenter(instance, createSpecialSaleEditPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final CouponOpenServiceGuideFragment injectCouponOpenServiceGuideFragment(
      CouponOpenServiceGuideFragment instance) {
    // Receives a presenter backed by the member repository.
    NearFragment_MembersInjector.injectPresenter(instance, createCouponOpenServiceGuidePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberCardCreateFragment injectMemberCardCreateFragment(
      MemberCardCreateFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createMemberCardCreatePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberCardCreateGuideFragment injectMemberCardCreateGuideFragment(
      MemberCardCreateGuideFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createMemberCardCreateGuidePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberCardFragment injectMemberCardFragment(MemberCardFragment instance) {
    // This injection builds the card mapper and a DownloadPromotionPresenter as well, so it calls
    // the activity module's downloader provider once.
    NearFragment_MembersInjector.injectPresenter(instance, createMemberCardPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberCardPreviewFragment injectMemberCardPreviewFragment(
      MemberCardPreviewFragment instance) {
    // Builds the preview mapper through its constructor together with the presenter.
    NearFragment_MembersInjector.injectPresenter(instance, createMemberCardPreviewPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberCardStopFragment injectMemberCardStopFragment(MemberCardStopFragment instance) {
    // Creates one inline stop mapper per injection.
    NearFragment_MembersInjector.injectPresenter(instance, createMemberCardStopPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberPayFragment injectMemberPayFragment(MemberPayFragment instance) {
    // Builds a presenter that holds both the member and user repositories.
    NearFragment_MembersInjector.injectPresenter(instance, createMemberPayPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberPayResultFragment injectMemberPayResultFragment(MemberPayResultFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createMemberPayResultPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberTimeExtendFragment injectMemberTimeExtendFragment(MemberTimeExtendFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createMemberTimeExtendPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberHistoryActFragment injectMemberHistoryActFragment(MemberHistoryActFragment instance) {
    // The history-activity fragment gets the presenter from createMemberActHistoryPresenter, whose
    // type name orders its words differently from the fragment's.
    NearFragment_MembersInjector.injectPresenter(instance, createMemberActHistoryPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberPayDetailFragment injectMemberPayDetailFragment(MemberPayDetailFragment instance) {
    // Builds three new mappers for this fragment alongside the presenter.
    NearFragment_MembersInjector.injectPresenter(instance, createMemberPayDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final OldMemberPayDetailFragment injectOldMemberPayDetailFragment(
      OldMemberPayDetailFragment instance) {
    // Uses the old detail mapper and its own inline take-order and order-status mappers.
    NearFragment_MembersInjector.injectPresenter(instance, createOldMemberPayDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final OldMemberPayFragment injectOldMemberPayFragment(OldMemberPayFragment instance) {
    // Builds a presenter with its own price mapper.
    NearFragment_MembersInjector.injectPresenter(instance, createOldMemberPayPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberRightDetailFragment injectMemberRightDetailFragment(
      MemberRightDetailFragment instance) {
    // Like the card fragment, this injection also calls the downloader provider through a nested
    // DownloadPromotionPresenter.
    NearFragment_MembersInjector.injectPresenter(instance, createMemberRightDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberRightCreateFragment injectMemberRightCreateFragment(
      MemberRightCreateFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createMemberRightCreatePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberRightGuideFragment injectMemberRightGuideFragment(MemberRightGuideFragment instance) {
    // The right-guide fragment's presenter gets its own member mapper, separate from any
    // right-detail presenter.
    NearFragment_MembersInjector.injectPresenter(instance, createMemberRightGuidePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MemberCheapCodeFragment injectMemberCheapCodeFragment(MemberCheapCodeFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createMemberCheapCodePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final NotifyCouponCreateFragment injectNotifyCouponCreateFragment(
      NotifyCouponCreateFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createNotifyCouponCreatePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final NotifyCouponPreviewFragment injectNotifyCouponPreviewFragment(
      NotifyCouponPreviewFragment instance) {
    // The preview fragment is paired with NotifyCouponPrePresenter, built from the context, notify
    // repository and executors.
    NearFragment_MembersInjector.injectPresenter(instance, createNotifyCouponPrePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final NotifyCreateGuideFragment injectNotifyCreateGuideFragment(
      NotifyCreateGuideFragment instance) {
    NearFragment_MembersInjector.injectPresenter(instance, createNotifyCreateGuidePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final NotifyCouponListFragment injectNotifyCouponListFragment(NotifyCouponListFragment instance) {
    // This injection builds the four-object graph counted at createNotifyCouponListPresenter.
    NearFragment_MembersInjector.injectPresenter(instance, createNotifyCouponListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final NotifyCouponDetailFragment injectNotifyCouponDetailFragment(
      NotifyCouponDetailFragment instance) {
    // Receives a detail presenter backed by the notify repository.
    NearFragment_MembersInjector.injectPresenter(instance, createNotifyCouponDetailPresenter());
    return instance;
  }

  /**
   * The overload is chosen by the static type of the argument at compile time. Each override only
   * forwards to its injectXxx helper and discards the returned fragment.
   */
  @Override
  public void inject(MemberCardCreateFragment fragment) {
    injectMemberCardCreateFragment(fragment);
  }

  @Override
  public void inject(MemberCardPreviewFragment fragment) {
    injectMemberCardPreviewFragment(fragment);
  }

  @Override
  public void inject(MemberCardFragment fragment) {
    injectMemberCardFragment(fragment);
  }

  @Override
  public void inject(MemberCardCreateGuideFragment fragment) {
    injectMemberCardCreateGuideFragment(fragment);
  }

  @Override
  public void inject(MemberTimeExtendFragment fragment) {
    injectMemberTimeExtendFragment(fragment);
  }

  @Override
  public void inject(MemberHistoryActFragment fragment) {
    injectMemberHistoryActFragment(fragment);
  }

  @Override
  public void inject(MemberCardStopFragment fragment) {
    injectMemberCardStopFragment(fragment);
  }

  @Override
  public void inject(MemberPayFragment fragment) {
    injectMemberPayFragment(fragment);
  }

  @Override
  public void inject(PurchaseHistoryFragment purchaseHistoryFragment) {
    injectPurchaseHistoryFragment(purchaseHistoryFragment);
  }

  @Override
  public void inject(MemberPayResultFragment memberPayResultFragment) {
    injectMemberPayResultFragment(memberPayResultFragment);
  }

  @Override
  public void inject(MemberCheapCodeFragment memberCheapCodeFragment) {
    injectMemberCheapCodeFragment(memberCheapCodeFragment);
  }

  @Override
  public void inject(MemberPayDetailFragment memberPayDetailFragment) {
    injectMemberPayDetailFragment(memberPayDetailFragment);
  }

  @Override
  public void inject(CouponOpenServiceGuideFragment fragment) {
    injectCouponOpenServiceGuideFragment(fragment);
  }

  @Override
  public void inject(NotifyCouponListFragment couponListFragment) {
    injectNotifyCouponListFragment(couponListFragment);
  }

  @Override
  public void inject(NotifyCouponCreateFragment couponCreateFragment) {
    injectNotifyCouponCreateFragment(couponCreateFragment);
  }

  @Override
  public void inject(NotifyCouponPreviewFragment couponPreviewFragment) {
    injectNotifyCouponPreviewFragment(couponPreviewFragment);
  }

  @Override
  public void inject(NotifyCouponDetailFragment notifyCouponDetailFragment) {
    injectNotifyCouponDetailFragment(notifyCouponDetailFragment);
  }

  @Override
  public void inject(NotifyCreateGuideFragment notifyCreateGuideFragment) {
    injectNotifyCreateGuideFragment(notifyCreateGuideFragment);
  }

  @Override
  public void inject(SpecialSaleCreateFragment saleCreateFragment) {
    injectSpecialSaleCreateFragment(saleCreateFragment);
  }

  @Override
  public void inject(SpecialSaleEditFragment saleEditFragment) {
    // Forwarding here fills both presenter slots described at injectSpecialSaleEditFragment.
    injectSpecialSaleEditFragment(saleEditFragment);
  }

  @Override
  public void inject(OldMemberPayResultFragment fragment) {
    injectOldMemberPayResultFragment(fragment);
  }

  @Override
  public void inject(OldMemberPayDetailFragment fragment) {
    injectOldMemberPayDetailFragment(fragment);
  }

  @Override
  public void inject(OldMemberPayFragment fragment) {
    injectOldMemberPayFragment(fragment);
  }

  @Override
  public void inject(MemberRightGuideFragment fragment) {
    injectMemberRightGuideFragment(fragment);
  }

  @Override
  public void inject(MemberRightCreateFragment fragment) {
    injectMemberRightCreateFragment(fragment);
  }

  @Override
  public void inject(MemberRightDetailFragment fragment) {
    // The last override follows the same pattern: it forwards to the right-detail helper and
    // ignores the returned fragment.
    injectMemberRightDetailFragment(fragment);
  }

  /**
   * Collects the two required inputs for the component. Each setter overwrites its field, so
   * calling it again replaces the earlier value, and each returns this builder for chaining.
   */
  public static final class Builder {
    /**
     * Stays null until activityModule(...) is called; build() refuses to continue while it is
     * null.
     */
    public ActivityModule activityModule;

    /**
     * Stays null until applicationComponent(...) is called; build() checks it second.
     */
    public ApplicationComponent applicationComponent;

    /**
     * The public no-argument constructor lets callers write new Builder() as well as calling
     * builder().
     */
    public Builder() {
    }

    public Builder activityModule(ActivityModule activityModuleParam) {
      // checkNotNull throws a NullPointerException at set time, so a null module is reported at
      // this call rather than later in build().
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    /**
     * Accepts a MemberModule only so that this setter can still be called. The argument is
     * null-checked and not stored, so it never reaches build() or the constructor.
     */
    @Deprecated
    public Builder memberModule(MemberModule memberModuleParam) {
      Preconditions.checkNotNull(memberModuleParam);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      // Rejects null immediately with a NullPointerException, in the same way as
      // activityModule(...).
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    /**
     * Both checks must pass before construction. checkBuilderRequirement throws an
     * IllegalStateException that names the missing class. For example, a builder given only
     * applicationComponent(...) fails on the ActivityModule check and never reaches the second
     * one.
     */
    public MemberComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Returns the interface type, so callers see only the inject(...) overloads and not the
      // public create and injectXxx helpers.
      return new DaggerMemberComponent(activityModule, applicationComponent);
    }
  }
}
