/*
 * Assigns the two @Inject fields of MemberExchangePresenter, managerDataRepo and mMapper, on an
 * instance that already exists. injectMembers draws one value from each provider and passes it to
 * the static setters, which the factory also calls directly after construction. The
 * @InjectedFieldSignature annotations name the field each setter writes.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberExchangePresenter_MembersInjector
    implements MembersInjector<MemberExchangePresenter> {
  public final Provider<MemberManagerDataRepo> managerDataRepoProvider;

  public final Provider<MemberExchangeListModelMapper> mapperProvider;

  public MemberExchangePresenter_MembersInjector(
      Provider<MemberManagerDataRepo> managerDataRepoProvider,
      Provider<MemberExchangeListModelMapper> mapperProvider) {
    this.managerDataRepoProvider = managerDataRepoProvider;
    this.mapperProvider = mapperProvider;
  }

  public static MembersInjector<MemberExchangePresenter> create(
      Provider<MemberManagerDataRepo> managerDataRepoProvider,
      Provider<MemberExchangeListModelMapper> mapperProvider) {
    return new MemberExchangePresenter_MembersInjector(
        managerDataRepoProvider, mapperProvider);
  }

  @Override
  public void injectMembers(MemberExchangePresenter instance) {
    // The two assignments are independent of each other, so their order only matters relative to
    // the constructor, which runs earlier.
    injectManagerDataRepo(instance, managerDataRepoProvider.get());
    injectMMapper(instance, mapperProvider.get());
  }

  @InjectedFieldSignature("in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter.managerDataRepo")
  public static void injectManagerDataRepo(MemberExchangePresenter instance,
      MemberManagerDataRepo managerDataRepo) {
    // Replaces whatever repository the constructor stored in this field.
    instance.managerDataRepo = managerDataRepo;
  }

  @InjectedFieldSignature("in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter.mMapper")
  public static void injectMMapper(MemberExchangePresenter instance,
      MemberExchangeListModelMapper mMapper) {
    // toListModel relies on this field, so list results can't be mapped until it is set.
    instance.mMapper = mMapper;
  }
}
