/*
 * Builds WebLogicPresenter instances from three injected providers. Each get call pulls a fresh
 * Context, repository and downloader and constructs a new presenter, so nothing is reused between
 * calls. create wraps the providers into a factory, and newInstance constructs a presenter
 * directly from already-resolved values.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.FileDownLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.HybridUpdateDataRepo;

import javax.inject.Provider;

@DaggerGenerated
public final class WebLogicPresenter_Factory implements Factory<WebLogicPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<HybridUpdateDataRepo> repoProvider;

  public final Provider<FileDownLoader> fileDownLoaderProvider;

  public WebLogicPresenter_Factory(Provider<Context> contextProvider,
      Provider<HybridUpdateDataRepo> repoProvider, Provider<FileDownLoader> fileDownLoaderProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.fileDownLoaderProvider = fileDownLoaderProvider;
  }

  @Override
  public WebLogicPresenter get() {
    // Provider order must match the constructor's parameter order: context, repository, then
    // downloader.
    return newInstance(contextProvider.get(), repoProvider.get(), fileDownLoaderProvider.get());
  }

  public static WebLogicPresenter_Factory create(Provider<Context> contextProvider,
      Provider<HybridUpdateDataRepo> repoProvider, Provider<FileDownLoader> fileDownLoaderProvider) {
    return new WebLogicPresenter_Factory(contextProvider, repoProvider, fileDownLoaderProvider);
  }

  public static WebLogicPresenter newInstance(Context context, HybridUpdateDataRepo hybridUpdateRepo, FileDownLoader downLoader) {
    return new WebLogicPresenter(context, hybridUpdateRepo, downLoader);
  }
}
