/*
 * Dagger factory for DownloadQrcodePresenter: it holds one provider for the Context and one for
 * the FileDownLoader, and get reads both and passes them to newInstance, which calls the injected
 * constructor. Each get call builds a new presenter. create wraps a pair of providers in a
 * factory, and newInstance builds a presenter directly from plain values.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.FileDownLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadQrcodePresenter_Factory implements Factory<DownloadQrcodePresenter> {
  public final Provider<Context> contextProvider;
  public final Provider<FileDownLoader> fileDownLoaderProvider;

  public DownloadQrcodePresenter_Factory(Provider<Context> contextProvider, Provider<FileDownLoader> fileDownLoaderProvider) {
    this.contextProvider = contextProvider;
    this.fileDownLoaderProvider = fileDownLoaderProvider;
  }

  @Override
  public DownloadQrcodePresenter get() {
    return newInstance(contextProvider.get(), fileDownLoaderProvider.get());
  }

  public static DownloadQrcodePresenter_Factory create(Provider<Context> contextProvider, Provider<FileDownLoader> fileDownLoaderProvider) {
    return new DownloadQrcodePresenter_Factory(contextProvider, fileDownLoaderProvider);
  }

  public static DownloadQrcodePresenter newInstance(Context context, FileDownLoader fileDownLoader) {
    return new DownloadQrcodePresenter(context, fileDownLoader);
  }
}
