/*
 * Supplies MemberCheapCodePresenter objects to Dagger from three providers, context, transformer
 * and repository, resolved again on every get(). The static create and newInstance helpers build
 * the factory or a presenter without an instance.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberCheapCodePresenter_Factory implements Factory<MemberCheapCodePresenter> {
  // The providers are held unresolved until get() asks for values.
  public final Provider<Context> contextProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<MemberManagerDataRepo> repoProvider;

  public MemberCheapCodePresenter_Factory(Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberManagerDataRepo> repoProvider) {
    this.contextProvider = contextProvider;
    this.transformerProvider = transformerProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public MemberCheapCodePresenter get() {
    // The order context, transformer, repo must match the presenter constructor.
    return newInstance(contextProvider.get(), transformerProvider.get(), repoProvider.get());
  }

  public static MemberCheapCodePresenter_Factory create(Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberManagerDataRepo> repoProvider) {
    return new MemberCheapCodePresenter_Factory(contextProvider, transformerProvider, repoProvider);
  }

  public static MemberCheapCodePresenter newInstance(Context context,
      ExecutorTransformer transformer, MemberManagerDataRepo repo) {
    // Uses the values exactly as the caller passes them; no provider is consulted.
    return new MemberCheapCodePresenter(context, transformer, repo);
  }
}
