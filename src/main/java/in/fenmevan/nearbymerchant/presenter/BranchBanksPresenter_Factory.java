/*
 * Supplies BranchBanksPresenter instances for Dagger from providers of the context, the user
 * repository and the executor transformer. create keeps the providers. get resolves them on each
 * call and hands them to newInstance, which invokes the injected constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BranchBanksPresenter_Factory implements Factory<BranchBanksPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> repositoryProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public BranchBanksPresenter_Factory(Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public BranchBanksPresenter get() {
    // Every call resolves the providers again and builds a fresh presenter, which still needs
    // setView and setInteraction before use.
    return newInstance(contextProvider.get(), repositoryProvider.get(), transformerProvider.get());
  }

  public static BranchBanksPresenter_Factory create(Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new BranchBanksPresenter_Factory(contextProvider, repositoryProvider, transformerProvider);
  }

  // Parameter order follows the BranchBanksPresenter constructor, so changing that constructor
  // means changing this signature too.
  public static BranchBanksPresenter newInstance(Context context, UserDataRepository repository, ExecutorTransformer transformer) {
    return new BranchBanksPresenter(context, repository, transformer);
  }
}
