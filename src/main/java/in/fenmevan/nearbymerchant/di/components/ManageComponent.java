/*
 * Declares a second Dagger graph, built from ManageModule and ActivityModule over
 * ApplicationComponent, whose inject methods fill the @Inject members of goods, coupon,
 * special-sale, member, operator, shop and notice fragments. Each of its targets is also declared
 * by MainComponent, so the same fragment class gets its dependencies from whichever component
 * object its host builds and calls. Both graphs therefore have to satisfy every member the
 * fragment requests. @PerActivity bindings are single per component instance, so no object is
 * shared between a MainComponent and a ManageComponent, even for the same fragment type.
 */
package in.fenmevan.nearbymerchant.di.components;

import com.cyrabex.essential.di.PerActivity;
import dagger.Component;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModelMapper;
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
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.presenter.ActivityEditPresenter;
import in.fenmevan.nearbymerchant.presenter.ActivityManagePresenter;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;
import in.fenmevan.nearbymerchant.presenter.DownloadQrcodePresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsEditPresenter;
import in.fenmevan.nearbymerchant.presenter.GoodsManagePresenter;
import in.fenmevan.nearbymerchant.presenter.SpecialSaleRedeemPresenter;
import in.fenmevan.nearbymerchant.presenter.WebLogicPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponActivityListPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponDetailInfoPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponPreviewPresenter;
import in.fenmevan.nearbymerchant.presenter.coupon.NewCustomersPresenter;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsPresenter;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypeChoosePresenter;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypePresenter;
import in.fenmevan.nearbymerchant.presenter.goods.NewGoodsEditPresenter;
import in.fenmevan.nearbymerchant.presenter.login.LoginLogicPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRedeemPresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberRightPrePresenter;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.AddOpPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.ChangeAccountPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.OpDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.OpEditPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.OpListPresenter;
import in.fenmevan.nearbymerchant.presenter.operator.ShiftClassPresenter;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopDetailPresenter;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopListPresenter;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticePrePresenter;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleListPresenter;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSalePreOrDetailPresenter;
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
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSalePreOrDetailFragment;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ManageModule.class, ActivityModule.class})
public interface ManageComponent {
    // Members come from ManageModule here rather than MainModule, so a provider present in only
    // one module breaks the build for the other graph.
    void inject(ActivityManageFragment activityManageFragment);

    // The overload is picked by the argument's static type at the call site.
    void inject(GoodsChooseFragment goodsChooseFragment);

    // Injected fields must not be private, because generated code assigns them directly.
    void inject(GoodsManageFragment goodsManageFragment);

    // Fields stay null until this call has run.
    void inject(ActivityEditFragment activityEditFragment);

    // Shares @PerActivity objects with the other coupon screens only when the same component
    // object injects them.
    void inject(CouponActivityListFragment couponActivityListFragment);

    // Fields are filled supertype first, then the class's own, then @Inject methods run.
    void inject(CouponDetailInfoFragment couponDetailInfoFragment);

    // The parameter is typed CouponCreateFormFragment; its name has no effect on which overload
    // applies.
    void inject(CouponCreateFormFragment couponCreateFragment);

    // Unscoped bindings give NewCustomersFragment its own instances on each injection.
    void inject(NewCustomersFragment newCustomersFragment);

    // A missing binding is reported at compile time, not as a runtime null.
    void inject(CouponPreviewFragment couponPreviewFragment);

    // WebLogicFragment is declared here and in MainComponent.
    void inject(WebLogicFragment webLogicFragment);

    // Requesting a dependency absent from ManageModule, ActivityModule and ApplicationComponent
    // makes this graph fail to compile.
    void inject(GoodsEditFragment goodsEditFragment);

    // The notice preview reads its members from this component's graph only.
    void inject(ShopNoticePreFragment noticeFragment);

    // Kept separate from CouponCreateFormFragment's overload because Dagger injects exactly the
    // declared parameter type.
    void inject(CouponCreateFragment couponCreateFragment);

    // Calling again reassigns all injected members; scoped ones keep their instance.
    void inject(MemberRedeemFragment memberRedeemFragment);

    // Same graph as the scan variant, so scoped objects they both request are one instance.
    void inject(MemberExchangeFragment memberExchangeFragment);

    // A subclass passed here receives only MemberExchangeScanFragment's and its supertypes'
    // members.
    void inject(MemberExchangeScanFragment memberExchangeScanFragment);

    // The argument must be non-null, because generated injectors check it.
    void inject(SpecialSalePreOrDetailFragment specialSaleFragment);

    // Goods screens in this graph share scoped bindings per component object.
    void inject(GoodsFragment goodsFragment);

    // Fields must be visible to generated code in the same package or be non-private.
    void inject(NewGoodsEditFragment newGoodsEditFragment);

    // Resolved against ManageModule and ActivityModule only.
    void inject(GoodsTypeFragment goodsTypeFragment);

    // Declared in both graphs, so its dependencies are validated twice.
    void inject(GoodsTypeChooseFragment goodsTypeChooseFragment);

    // The redeem screens reach scoped objects through this component instance.
    void inject(SpecialSaleRedeemFragment specialSaleRedeemFragment);

    // Separate overload for the scan variant's own declared members.
    void inject(SpecialSaleRedeemScanFragment specialSaleRedeemScanFragment);

    // Unscoped dependencies are built per call.
    void inject(SpecialSaleListFragment specialSaleListFragment);

    // Also in MainComponent, so both graphs must supply its members.
    void inject(MemberRightPreFragment memberRightPreFragment);

    // Operator screens share @PerActivity objects when injected by one component object.
    void inject(OpListFragment opListFragment);

    // Injected members are null until this runs.
    void inject(AddOpFragment addOpFragment);

    // The build fails if any @Inject member of OpEditFragment lacks a binding here.
    void inject(OpEditFragment opEditFragment);

    // The overload is chosen by the argument's static type.
    void inject(OpDetailFragment opDetailFragment);

    // Shop screens resolve from ManageModule in this graph.
    void inject(ShopListFragment shopListFragment);

    // Scoped objects are shared with ShopListFragment through one component instance.
    void inject(ShopDetailFragment shopDetailFragment);

    // Fields are assigned before @Inject methods run.
    void inject(ShiftClassFragment shiftClassFragment);

    // The last target; MainComponent declares it too, so both graphs must satisfy it.
    void inject(ChangeAccountFragment changeAccountFragment);
}
