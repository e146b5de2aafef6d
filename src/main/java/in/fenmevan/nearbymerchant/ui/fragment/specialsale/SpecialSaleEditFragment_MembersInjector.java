/*
 * Fills the two injected fields of SpecialSaleEditFragment from two providers. injectMembers asks
 * each provider for an instance on every call. The create presenter goes into the inherited
 * presenter field through the base fragment's injector, and the edit presenter goes into
 * editPresenter through the static helper.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import com.cyrabex.essential.ui.NearFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleCreatePresenter;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleEditPresenter;

import javax.inject.Provider;

@DaggerGenerated
public final class SpecialSaleEditFragment_MembersInjector implements MembersInjector<SpecialSaleEditFragment> {
  /**
   * Supplies the SpecialSaleCreatePresenter for the inherited presenter field that
   * SpecialSaleEditFragment uses for images and previews.
   */
  public final Provider<SpecialSaleCreatePresenter> presenterProvider;

  public final Provider<SpecialSaleEditPresenter> editPresenterProvider;

  public SpecialSaleEditFragment_MembersInjector(
      Provider<SpecialSaleCreatePresenter> presenterProvider,
      Provider<SpecialSaleEditPresenter> editPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.editPresenterProvider = editPresenterProvider;
  }

  /**
   * Static factory with the same two providers as the constructor, so callers can get a
   * MembersInjector without naming this class.
   */
  public static MembersInjector<SpecialSaleEditFragment> create(
      Provider<SpecialSaleCreatePresenter> presenterProvider,
      Provider<SpecialSaleEditPresenter> editPresenterProvider) {
    return new SpecialSaleEditFragment_MembersInjector(presenterProvider, editPresenterProvider);
  }

  @Override
  public void injectMembers(SpecialSaleEditFragment instance) {
    // The parent's field is filled before the subclass field, and each provider's get() decides
    // whether the instance is new or shared.
    NearFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectEditPresenter(instance, editPresenterProvider.get());
  }

  /**
   * Direct field assignment, so the target field must stay public and non-final for this to
   * compile.
   */
  @InjectedFieldSignature("in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleEditFragment.editPresenter")
  public static void injectEditPresenter(SpecialSaleEditFragment instance,
      SpecialSaleEditPresenter editPresenter) {
    instance.editPresenter = editPresenter;
  }
}
