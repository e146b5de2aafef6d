/*
 * Builds PurchaseHistoryPresenter instances for Dagger from four providers: a member repository,
 * an executor transformer, a model mapper and a Context. The static create method wraps the
 * providers in a factory. On each get call, the factory pulls one value from every provider and
 * hands them to newInstance, which calls the presenter's constructor. The factory keeps no
 * presenter of its own, so every get produces a fresh presenter.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.PurchaseHistoryModelMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseHistoryPresenter_Factory implements Factory<PurchaseHistoryPresenter> {
  // Supplies the repository argument. It is read anew on each get, so whether the same repository
  // is shared depends on how its binding is scoped.
  public final Provider<MemberManagerDataRepo> repoProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<PurchaseHistoryModelMapper> mapperProvider;

  public final Provider<Context> contextProvider;

  public PurchaseHistoryPresenter_Factory(Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<PurchaseHistoryModelMapper> mapperProvider,
      Provider<Context> contextProvider) {
    this.repoProvider = repoProvider;
    this.transformerProvider = transformerProvider;
    this.mapperProvider = mapperProvider;
    this.contextProvider = contextProvider;
  }

  // Resolves the providers in constructor order (repository, transformer, mapper, context).
  // Reordering these calls would pass arguments to the wrong parameters only if the types matched,
  // which they do not, so the compiler guards the order.
  @Override
  public PurchaseHistoryPresenter get() {
    return newInstance(repoProvider.get(), transformerProvider.get(), mapperProvider.get(), contextProvider.get());
  }

  // Static entry point used instead of the constructor. It stores the providers without resolving
  // any of them.
  public static PurchaseHistoryPresenter_Factory create(Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<PurchaseHistoryModelMapper> mapperProvider,
      Provider<Context> contextProvider) {
    return new PurchaseHistoryPresenter_Factory(repoProvider, transformerProvider, mapperProvider, contextProvider);
  }

  /** Proxies {@link PurchaseHistoryPresenter#PurchaseHistoryPresenter(MemberManagerDataRepo, ExecutorTransformer, PurchaseHistoryModelMapper, Context)}. */
  public static PurchaseHistoryPresenter newInstance(MemberManagerDataRepo repo,
      ExecutorTransformer transformer,
      PurchaseHistoryModelMapper mapper,
      Context context) {
    return new PurchaseHistoryPresenter(repo, transformer, mapper, context);
  }
}
