/*
 * Dagger Factory for NotifyModelMapper. Calling get fetches a Context from the stored provider and
 * returns newInstance(context), a new mapper per call. The static create and newInstance methods
 * build the factory and the mapper respectively.
 */
package in.fenmevan.nearbymerchant.model.notify;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotifyModelMapper_Factory implements Factory<NotifyModelMapper> {
  public final Provider<Context> contextProvider;

  public NotifyModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotifyModelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static NotifyModelMapper_Factory create(Provider<Context> contextProvider) {
    return new NotifyModelMapper_Factory(contextProvider);
  }

  public static NotifyModelMapper newInstance(Context context) {
    return new NotifyModelMapper(context);
  }
}
