/*
 * Supplies SpecialSalePreOrDetailPresenter instances through Dagger's Factory interface. It holds
 * one Provider for each constructor dependency and resolves them only when get is called. The
 * constructor just stores the providers, so each get asks every provider again and returns a new
 * presenter. create wraps a set of providers in a factory. newInstance builds a presenter directly
 * from values that are already resolved.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("unchecked")
public final class SpecialSalePreOrDetailPresenter_Factory implements Factory<SpecialSalePreOrDetailPresenter> {
  /**
   * The providers are kept in the same order as the presenter constructor's parameters.
   */
  public final Provider<Context> contextProvider;

  public final Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public final Provider<SpecialSaleModelMapper> specialSaleModelMapperProvider;

  public final Provider<StateChangeListenerManager> stateChangeListenerManagerProvider;

  public SpecialSalePreOrDetailPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SpecialSaleModelMapper> specialSaleModelMapperProvider,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    this.contextProvider = contextProvider;
    this.memberNotifyRepoProvider = memberNotifyRepoProvider;
    this.executorTransformerProvider = executorTransformerProvider;
    this.specialSaleModelMapperProvider = specialSaleModelMapperProvider;
    this.stateChangeListenerManagerProvider = stateChangeListenerManagerProvider;
  }

  @Override
  public SpecialSalePreOrDetailPresenter get() {
    // Arguments must follow the constructor order: context, repository, transformer, mapper,
    // listener manager. All five types differ, so a mismatch fails to compile.
    return new SpecialSalePreOrDetailPresenter(
        contextProvider.get(),
        memberNotifyRepoProvider.get(),
        executorTransformerProvider.get(),
        specialSaleModelMapperProvider.get(),
        stateChangeListenerManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, for callers that need a factory object rather than a
   * presenter.
   */
  public static SpecialSalePreOrDetailPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SpecialSaleModelMapper> specialSaleModelMapperProvider,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    return new SpecialSalePreOrDetailPresenter_Factory(
        contextProvider,
        memberNotifyRepoProvider,
        executorTransformerProvider,
        specialSaleModelMapperProvider,
        stateChangeListenerManagerProvider);
  }

  /** Proxies {@link SpecialSalePreOrDetailPresenter#SpecialSalePreOrDetailPresenter(Context, MemberNotifyRepo, ExecutorTransformer, SpecialSaleModelMapper, StateChangeListenerManager)}. */
  public static SpecialSalePreOrDetailPresenter newInstance(
      Context context,
      MemberNotifyRepo memberNotifyRepo,
      ExecutorTransformer executorTransformer,
      SpecialSaleModelMapper modelMapper,
      StateChangeListenerManager stateChangeListenerManager) {
    return new SpecialSalePreOrDetailPresenter(
        context,
        memberNotifyRepo,
        executorTransformer,
        modelMapper,
        stateChangeListenerManager);
  }
}
