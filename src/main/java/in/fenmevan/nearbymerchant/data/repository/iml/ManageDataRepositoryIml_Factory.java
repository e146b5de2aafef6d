/*
 * Supplies ManageDataRepositoryIml instances to Dagger through its Factory interface, built from a
 * Context provider.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ManageDataRepositoryIml_Factory implements Factory<ManageDataRepositoryIml> {
  public final Provider<Context> contextProvider;

  public ManageDataRepositoryIml_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ManageDataRepositoryIml get() {
    // Reads the context from the provider on every call and constructs a new repository, so this
    // factory caches nothing; newInstance does the same for a context already in hand.
    return newInstance(contextProvider.get());
  }

  public static ManageDataRepositoryIml_Factory create(Provider<Context> contextProvider) {
    return new ManageDataRepositoryIml_Factory(contextProvider);
  }

  public static ManageDataRepositoryIml newInstance(Context context) {
    return new ManageDataRepositoryIml(context);
  }
}
