/*
 * Dagger factory for UploadManager: each get() reads a Context from the provider and returns a new
 * manager through the Context constructor, so instances are not reused. create wraps a provider,
 * and newInstance builds directly from a Context.
 */
package in.fenmevan.nearbymerchant.upload;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UploadManager_Factory implements Factory<UploadManager> {
  private final Provider<Context> contextProvider;

  public UploadManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadManager get() {
    return newInstance(contextProvider.get());
  }

  public static UploadManager_Factory create(Provider<Context> contextProvider) {
    return new UploadManager_Factory(contextProvider);
  }

  public static UploadManager newInstance(Context context) {
    return new UploadManager(context);
  }
}
