/*
 * Builds MePresenter for Dagger from seven providers, one for each constructor argument. get asks
 * every provider for a value and passes the values to newInstance in constructor order, so each
 * get call yields a new presenter. create and the constructor only store the providers and do not
 * call them.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractorFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class MePresenter_Factory implements Factory<MePresenter> {
  /**
   * Each provider field is read only in get, and whether it returns a shared or a new value is up
   * to whoever supplied it.
   */
  public final Provider<Context> contextProvider;

  public final Provider<SpManager> spManagerProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<MemberTimeExtendModelMapper> memberTimeExtendModelMapperProvider;

  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public final Provider<SwipingCardInteractorFactory> swipingCardInteractorFactoryProvider;

  public final Provider<MeTabMapper> meTabMapperProvider;

  public MePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<MemberTimeExtendModelMapper> memberTimeExtendModelMapperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<SwipingCardInteractorFactory> swipingCardInteractorFactoryProvider,
      Provider<MeTabMapper> meTabMapperProvider) {
    this.contextProvider = contextProvider;
    this.spManagerProvider = spManagerProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.memberTimeExtendModelMapperProvider = memberTimeExtendModelMapperProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.swipingCardInteractorFactoryProvider = swipingCardInteractorFactoryProvider;
    this.meTabMapperProvider = meTabMapperProvider;
  }

  /**
   * Resolves all seven providers on every call, in the order of MePresenter's constructor
   * parameters, and returns a new presenter without keeping a reference to it.
   */
  @Override
  public MePresenter get() {
    return newInstance(
        contextProvider.get(),
        spManagerProvider.get(),
        executorTransformerProvider.get(),
        memberTimeExtendModelMapperProvider.get(),
        userDataRepositoryProvider.get(),
        swipingCardInteractorFactoryProvider.get(),
        meTabMapperProvider.get());
  }

  /**
   * Static entry point used instead of the constructor. It performs no lookups, so the providers
   * are first called when get runs.
   */
  public static MePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<MemberTimeExtendModelMapper> memberTimeExtendModelMapperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<SwipingCardInteractorFactory> swipingCardInteractorFactoryProvider,
      Provider<MeTabMapper> meTabMapperProvider) {
    return new MePresenter_Factory(
        contextProvider,
        spManagerProvider,
        executorTransformerProvider,
        memberTimeExtendModelMapperProvider,
        userDataRepositoryProvider,
        swipingCardInteractorFactoryProvider,
        meTabMapperProvider);
  }

  /**
   * Construction path that skips the providers: it takes values that are already resolved and
   * forwards them unchanged to the injected constructor.
   */
  public static MePresenter newInstance(
      Context context,
      SpManager spManager,
      ExecutorTransformer transformer,
      MemberTimeExtendModelMapper memberTimeExtendModelMapper,
      UserDataRepository userDataRepository,
      SwipingCardInteractorFactory swipingCardInteractorFactory,
      MeTabMapper meTabMapper) {
    return new MePresenter(context, spManager, transformer, memberTimeExtendModelMapper, userDataRepository, swipingCardInteractorFactory, meTabMapper);
  }
}
