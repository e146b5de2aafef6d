/*
 * Declares the Dagger component that fills the @Inject fields of the app's screens. Each inject
 * method takes one screen object and injects its members from ActivityModule, from UserModule, and
 * from whatever ApplicationComponent exposes. A screen builds one component with an ActivityModule
 * wrapping its Activity, then calls inject on itself before it uses any injected field. Screens
 * not listed here cannot be injected by this component.
 */
package in.fenmevan.nearbymerchant.di.components;

import com.cyrabex.essential.di.PerActivity;

import dagger.Component;

import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.trade.fragment.ShopChooseFragment;
import in.fenmevan.nearbymerchant.trade.fragment.TradeFilterFragment;
import in.fenmevan.nearbymerchant.trade.fragment.TradeStatisticsFragment;
import in.fenmevan.nearbymerchant.ui.activity.me.MerchantQrcodeScanActivity;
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
import in.fenmevan.nearbymerchant.ui.fragment.register.BranchBanksFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.HeadBanksFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.IdCardImageUploadFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.PhoneVerifyFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.RegisterResultFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.ShopImageUploadFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.ShopInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.UserInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticeListFragment;

/**
 * PerActivity scope means the Activity binding from ActivityModule is created once per component
 * instance, so screens that share one component share that Activity; build a new component for
 * each Activity. ApplicationComponent is a dependency, not a parent, so only the bindings it
 * exposes through provision methods can be reached here.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, UserModule.class})
public interface UserComponent {
    // Dagger picks the injector by the exact static parameter type. A subclass passed here gets
    // only the fields declared in ShopChooseFragment and its supertypes; a subclass with its own
    // @Inject fields needs its own method.
    void inject(ShopChooseFragment fragment);

    void inject(TradeFilterFragment fragment);

    void inject(TradeStatisticsFragment fragment);

    // This one takes an activity rather than a fragment, but injection works the same way.
    // ActivityModule has no no-argument constructor, so an instance must still be supplied when
    // the component is built.
    void inject(MerchantQrcodeScanActivity activity);

    void inject(BankCardChangeAccountFragment fragment);

    void inject(BankCardChangeInfoFragment fragment);

    void inject(BankCardChangeValidateUserFragment fragment);

    void inject(BankCardFragment fragment);

    void inject(CascadeChooseFragment fragment);

    void inject(LanguageSetFragment fragment);

    void inject(LoginFragment fragment);

    void inject(MerchantQrcodeScanFragment fragment);

    void inject(NearProtocolFragment fragment);

    void inject(SettingFragment fragment);

    void inject(ShopEditFragment fragment);

    void inject(ShopInfoUpdateFragment fragment);

    void inject(ShopTypeFragment fragment);

    void inject(SignInfoFragment fragment);

    void inject(MemberDetailFragment memberDetailFragment);

    void inject(MemberListFragment memberListFragment);

    void inject(MemberScanFragment memberScanFragment);

    void inject(MemberSearchFragment memberSearchFragment);

    // The parameter name plays no part in binding; only the type MemberServiceFragment matters.
    void inject(MemberServiceFragment memberOpenServiceDialogFragment);

    void inject(NotifyFragment fragment);

    void inject(BranchBanksFragment fragment);

    void inject(HeadBanksFragment fragment);

    void inject(IdCardImageUploadFragment fragment);

    void inject(PhoneVerifyFragment fragment);

    void inject(RegisterResultFragment fragment);

    void inject(ShopImageUploadFragment fragment);

    void inject(ShopInfoFragment fragment);

    void inject(UserInfoFragment fragment);

    void inject(ShopNoticeCreateFragment fragment);

    // A new screen needs a method like this one. Without it there is no matching overload for that
    // type, and its @Inject fields stay unset.
    void inject(ShopNoticeListFragment fragment);
}
