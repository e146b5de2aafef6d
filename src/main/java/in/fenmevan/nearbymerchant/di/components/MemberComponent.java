/*
 * Declares the Dagger graph for member-card, member-pay, member-rights, purchase-history,
 * coupon-notify and special-sale create and edit screens. It is built from ActivityModule and
 * MemberModule over the provision methods ApplicationComponent exposes. Each inject method fills
 * the @Inject members of a freshly created fragment, and @PerActivity bindings are shared only
 * among targets injected by the same component object. None of its targets is declared by
 * MainComponent, ManageComponent or PayComponent, so MemberModule alone, with ActivityModule and
 * ApplicationComponent, has to satisfy what these fragments request.
 */
package in.fenmevan.nearbymerchant.di.components;

import com.cyrabex.essential.di.PerActivity;
import dagger.Component;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberCardModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewModeMapper;
import in.fenmevan.nearbymerchant.model.member.MemberCardStopModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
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
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayResultPresenter;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponOpenServiceGuidePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberActHistoryPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreateGuidePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardPreviewPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardStopPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCheapCodePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayResultPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightGuidePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberTimeExtendPresenter;
import in.fenmevan.nearbymerchant.presenter.member.PurchaseHistoryPresenter;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponListPresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCouponPrePresenter;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCreateGuidePresenter;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleEditPresenter;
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

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, MemberModule.class})
public interface MemberComponent {
    // Fields stay null until this call, so it must precede their first use.
    void inject(MemberCardCreateFragment fragment);

    // The preview shares @PerActivity objects with the create screen only when the same component
    // object injects both.
    void inject(MemberCardPreviewFragment fragment);

    // The overload is chosen by the argument's static type at the call site.
    void inject(MemberCardFragment fragment);

    // Injected fields must not be private, because generated code assigns them directly.
    void inject(MemberCardCreateGuideFragment fragment);

    // Unscoped dependencies are created fresh for each injection.
    void inject(MemberTimeExtendFragment fragment);

    // Fields are filled supertype first, then own fields, then @Inject methods.
    void inject(MemberHistoryActFragment fragment);

    // A missing binding fails the build instead of leaving a null field.
    void inject(MemberCardStopFragment fragment);

    // The member-pay screens reach the same scoped objects through one component instance.
    void inject(MemberPayFragment fragment);

    // The argument must be non-null, because generated injectors check it.
    void inject(PurchaseHistoryFragment purchaseHistoryFragment);

    // Calling again reassigns every member; scoped ones keep their instance.
    void inject(MemberPayResultFragment memberPayResultFragment);

    // Resolved from MemberModule, ActivityModule or ApplicationComponent.
    void inject(MemberCheapCodeFragment memberCheapCodeFragment);

    // A subclass passed here gets only MemberPayDetailFragment's and its supertypes' members.
    void inject(MemberPayDetailFragment memberPayDetailFragment);

    // The coupon guide is injected from this member graph, not from MainComponent.
    void inject(CouponOpenServiceGuideFragment fragment);

    // The notify-coupon screens share scoped bindings per component object.
    void inject(NotifyCouponListFragment couponListFragment);

    // Dagger selects this overload by type; the parameter name does not matter.
    void inject(NotifyCouponCreateFragment couponCreateFragment);

    // Injected fields are null until this returns.
    void inject(NotifyCouponPreviewFragment couponPreviewFragment);

    // Each @Inject member needs a binding reachable in this graph.
    void inject(NotifyCouponDetailFragment notifyCouponDetailFragment);

    // Unscoped bindings give the guide its own instances.
    void inject(NotifyCreateGuideFragment notifyCreateGuideFragment);

    // Special-sale creation is injected here, while its list and detail screens are injected by
    // MainComponent and ManageComponent.
    void inject(SpecialSaleCreateFragment saleCreateFragment);

    // Edit and create screens share @PerActivity objects only through one component instance.
    void inject(SpecialSaleEditFragment saleEditFragment);

    // The older member-pay screens use the same graph as the newer ones.
    void inject(OldMemberPayResultFragment fragment);

    // The overload is picked by the argument's static type.
    void inject(OldMemberPayDetailFragment fragment);

    // Fields must not be private, because generated code writes them.
    void inject(OldMemberPayFragment fragment);

    // Member-rights screens share scoped objects per component object.
    void inject(MemberRightGuideFragment fragment);

    // Fields are assigned before @Inject methods run.
    void inject(MemberRightCreateFragment fragment);

    // The last target; a missing binding for it is a compile error.
    void inject(MemberRightDetailFragment fragment);
}
