/*
 * Creates OldMemberPayPresenter for dependency injection. It keeps one provider for each
 * constructor argument, and each get asks all of them for values and builds a new presenter.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModelMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OldMemberPayPresenter_Factory implements Factory<OldMemberPayPresenter> {
  // The providers follow the presenter constructor's argument order, which get relies on.
  public final Provider<Context> contextProvider;

  public final Provider<MemberManagerDataRepo> repoProvider;

  public final Provider<UserDataRepository> userRepoProvider;

  public final Provider<OldMemberPayPriceModelMapper> priceMapperProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public OldMemberPayPresenter_Factory(Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider, Provider<UserDataRepository> userRepoProvider,
      Provider<OldMemberPayPriceModelMapper> priceMapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.userRepoProvider = userRepoProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.transformerProvider = transformerProvider;
  }

  // Calls each of the five providers once and passes the values to newInstance, so every call
  // returns a new presenter.
  @Override
  public OldMemberPayPresenter get() {
    return newInstance(contextProvider.get(), repoProvider.get(), userRepoProvider.get(), priceMapperProvider.get(), transformerProvider.get());
  }

  // Wraps the given providers in a new factory without calling any of them.
  public static OldMemberPayPresenter_Factory create(Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<OldMemberPayPriceModelMapper> priceMapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new OldMemberPayPresenter_Factory(contextProvider, repoProvider, userRepoProvider, priceMapperProvider, transformerProvider);
  }

  // Builds a presenter directly from ready values, in the injected constructor's order.
  public static OldMemberPayPresenter newInstance(Context context,
      MemberManagerDataRepo memberDataRepo, UserDataRepository userDataRepo,
      OldMemberPayPriceModelMapper priceModelMapper, ExecutorTransformer transformer) {
    return new OldMemberPayPresenter(context, memberDataRepo, userDataRepo, priceModelMapper, transformer);
  }
}
