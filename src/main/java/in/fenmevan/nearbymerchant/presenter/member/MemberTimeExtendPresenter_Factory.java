/*
 * Dagger factory for MemberTimeExtendPresenter, holding one provider for each constructor
 * argument. get resolves all four providers and passes them to newInstance, so each get call
 * builds a new presenter with freshly provided dependencies. create is the static entry point and
 * only stores the providers, resolving none of them until get is called. newInstance calls the
 * constructor directly and can be used without any providers.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberTimeExtendPresenter_Factory
    implements Factory<MemberTimeExtendPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> userRepositoryProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<MemberTimeExtendModelMapper> mapperProvider;

  public MemberTimeExtendPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberTimeExtendModelMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.transformerProvider = transformerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MemberTimeExtendPresenter get() {
    // The providers are resolved in the constructor's parameter order: context, repository,
    // transformer, mapper. Reordering the parameters would require changing this call to match.
    return newInstance(
        contextProvider.get(), userRepositoryProvider.get(), transformerProvider.get(), mapperProvider.get());
  }

  public static MemberTimeExtendPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberTimeExtendModelMapper> mapperProvider) {
    // The providers are kept as given; none is resolved here.
    return new MemberTimeExtendPresenter_Factory(
        contextProvider, userRepositoryProvider, transformerProvider, mapperProvider);
  }

  /**
   * Proxies {@link MemberTimeExtendPresenter#MemberTimeExtendPresenter(Context, UserDataRepository,
   * ExecutorTransformer, MemberTimeExtendModelMapper)}.
   */
  public static MemberTimeExtendPresenter newInstance(
      Context context,
      UserDataRepository userRepository,
      ExecutorTransformer transformer,
      MemberTimeExtendModelMapper mapper) {
    // Takes already-built dependencies and builds the presenter immediately, with no provider
    // lookup.
    return new MemberTimeExtendPresenter(context, userRepository, transformer, mapper);
  }
}
