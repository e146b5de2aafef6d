/*
 * Sets MemberRedeemPresenter's two injected fields, managerDataRepo and mMapper, on an existing
 * instance. injectMembers reads both providers and calls the static setters in that order. The
 * presenter factory also calls the same static setters directly with ready values.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemListModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberRedeemPresenter_MembersInjector implements MembersInjector<MemberRedeemPresenter> {
  private final Provider<MemberManagerDataRepo> managerDataRepoProvider;

  private final Provider<MemberRedeemListModelMapper> mapperProvider;

  public MemberRedeemPresenter_MembersInjector(
      Provider<MemberManagerDataRepo> managerDataRepoProvider,
      Provider<MemberRedeemListModelMapper> mapperProvider) {
    this.managerDataRepoProvider = managerDataRepoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void injectMembers(MemberRedeemPresenter instance) {
    // Each call reads both providers again, so injecting twice may assign new objects.
    injectManagerDataRepo(instance, managerDataRepoProvider.get());
    injectMMapper(instance, mapperProvider.get());
  }

  public static MembersInjector<MemberRedeemPresenter> create(
      Provider<MemberManagerDataRepo> managerDataRepoProvider,
      Provider<MemberRedeemListModelMapper> mapperProvider) {
    return new MemberRedeemPresenter_MembersInjector(managerDataRepoProvider, mapperProvider);
  }

  /**
   * Writes the field directly, which requires the field to stay non-private and this class to stay
   * in the presenter's package.
   */
  @InjectedFieldSignature("in.fenmevan.nearbymerchant.presenter.member.MemberRedeemPresenter.managerDataRepo")
  public static void injectManagerDataRepo(MemberRedeemPresenter instance,
      MemberManagerDataRepo managerDataRepo) {
    instance.managerDataRepo = managerDataRepo;
  }

  /**
   * Replaces any mapper already set; calling it twice keeps only the last value.
   */
  @InjectedFieldSignature("in.fenmevan.nearbymerchant.presenter.member.MemberRedeemPresenter.mMapper")
  public static void injectMMapper(MemberRedeemPresenter instance,
      MemberRedeemListModelMapper mMapper) {
    instance.mMapper = mMapper;
  }
}
