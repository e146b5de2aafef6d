/*
 * Dagger factory for DownloadPromotionPresenter. get() takes the context, transformer and
 * downloader from their providers and builds the presenter through newInstance. create builds the
 * factory from providers, and newInstance builds a presenter from plain values.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadPromotionPresenter_Factory implements Factory<DownloadPromotionPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public final Provider<FileDownLoader> downloaderProvider;

  public DownloadPromotionPresenter_Factory(Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<FileDownLoader> downloaderProvider) {
    this.contextProvider = contextProvider;
    this.transformerProvider = transformerProvider;
    this.downloaderProvider = downloaderProvider;
  }

  // The downloader provider is read on each call, so whether presenters share one FileDownLoader
  // depends on the scope of its binding.
  @Override
  public DownloadPromotionPresenter get() {
    return newInstance(contextProvider.get(), transformerProvider.get(), downloaderProvider.get());
  }

  public static DownloadPromotionPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<FileDownLoader> downloaderProvider) {
    return new DownloadPromotionPresenter_Factory(contextProvider, transformerProvider, downloaderProvider);
  }

  public static DownloadPromotionPresenter newInstance(Context context, ExecutorTransformer transformer,
      FileDownLoader loader) {
    return new DownloadPromotionPresenter(context, transformer, loader);
  }
}
